/*
 * Maps HistroyBean to the HISTROY_BEAN table. It creates the table, binds an entity's fields into
 * insert or update statements, rebuilds entities from cursor columns, and writes the generated row
 * id back onto the entity after an insert.
 */
package com.example.telecontrol.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What greenDAO's generator emits for HistroyBean, written by hand: the table HISTROY_BEAN.
 */
public class HistroyBeanDao extends AbstractDao<HistroyBean, Long> {
    public static final String TABLENAME = "HISTROY_BEAN";

    public static class Properties {
        /**
         * Ordinals 0, 1 and 2 match the column order in createTable, the bind indices 1 to 3, and
         * the cursor offsets from offset to offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }

    public HistroyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        // TYPE is NOT NULL because it comes from a primitive int; NAME may be null.
        db.execSQL("CREATE TABLE \"HISTROY_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,\"TYPE\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, HistroyBean entity) {
        // Clears old bindings first, so a reused statement cannot keep a previous entity's id or
        // name when this entity's value is null. An unbound id lets SQLite assign one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Type is always bound because an int cannot be null.
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistroyBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads the key column at offset, which is null for a row with no id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected HistroyBean readEntity(Cursor cursor, int offset) {
        HistroyBean entity = new HistroyBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HistroyBean entity, int offset) {
        // Reads three consecutive columns starting at offset, so the entity can also be read when
        // its columns do not start at index 0.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Reads without a null check because the column is NOT NULL.
        entity.setType(cursor.getInt(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(HistroyBean entity, long rowId) {
        // Copies the row id onto the entity, so a later update or delete can find it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HistroyBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(HistroyBean entity) {
        // hasKey is true once the entity has been inserted or loaded; a new entity has a null id.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
