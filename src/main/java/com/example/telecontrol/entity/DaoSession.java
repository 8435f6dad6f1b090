/*
 * Holds one HistroyBeanDao per session, built from a copy of the master's configuration with the
 * requested identity scope.
 */
package com.example.telecontrol.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * What greenDAO's generator emits for the session, written by hand.
 */
public class DaoSession extends AbstractDaoSession {
    private final HistroyBeanDao histroyBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Works on a clone, so the identity scope set here stays with this session and does not
        // change the master's shared configuration.
        DaoConfig config = daoConfigMap.get(HistroyBeanDao.class).clone();
        config.initIdentityScope(type);
        histroyBeanDao = new HistroyBeanDao(config, this);
        // Registering the DAO lets the session's generic entity methods route HistroyBean objects
        // to this DAO.
        registerDao(HistroyBean.class, histroyBeanDao);
    }

    public HistroyBeanDao getHistroyBeanDao() {
        return histroyBeanDao;
    }
}
