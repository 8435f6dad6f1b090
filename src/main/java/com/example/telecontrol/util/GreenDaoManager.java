/*
 * Opens the database file telecontrol.db through DaoMaster.OpenHelper, creating its table on first
 * use, and keeps one session's HistroyBeanDao for loading every history row or inserting a new
 * one.
 */
package com.example.telecontrol.util;

import android.content.Context;

import com.example.telecontrol.entity.DaoMaster;
import com.example.telecontrol.entity.HistroyBean;
import com.example.telecontrol.entity.HistroyBeanDao;

import java.util.List;

/**
 * The history of matched remotes, kept in a greenDAO database.
 */
public class GreenDaoManager {
    private final HistroyBeanDao histroyBeanDao;

    public GreenDaoManager(Context context) {
        // Uses the application context, so the helper does not hold a reference to the calling
        // screen.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "telecontrol.db");
        histroyBeanDao = new DaoMaster(helper.getWritableDb()).newSession().getHistroyBeanDao();
    }

    public List<HistroyBean> queryHistroys() {
        return histroyBeanDao.loadAll();
    }

    /**
     * Returns the new row's id.
     */
    public long insertHistoryBean(HistroyBean bean) {
        // insert also sets the bean's id to the new row id.
        return histroyBeanDao.insert(bean);
    }
}
