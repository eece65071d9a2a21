/*
 * Maps HomeServiceListEntity objects to a seven-column table and back. Each row holds a shortcut
 * with its name and icon resource names, jump target, sort position and user id. The Properties
 * ordinals 0 to 6 fix the column order: bindValues writes ordinal n at SQLite position n+1, and
 * readEntity reads it at cursor index offset+n. Insert writes the new row id back into the entity
 * so later updates and deletes match the row.
 */
package com.obvitec.cpt.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_SERVICE_LIST_ENTITY": the home service shortcuts of each user (HomeServiceListEntity).
 * Written by hand in the form greenDAO's generator uses.
 */
public class HomeServiceListEntityDao extends AbstractDao<HomeServiceListEntity, Long> {

    public static final String TABLENAME = "HOME_SERVICE_LIST_ENTITY";

    /**
     * Properties of entity HomeServiceListEntity; use them in query builder conditions.
     */
    public static class Properties {
        /**
         * Property ordinals double as cursor indexes in readEntity, so a new column goes at the
         * end with the next ordinal, and createTable, both bindValues and both readEntity must
         * follow it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property ServiceNameRes = new Property(2, String.class, "serviceNameRes", false, "SERVICE_NAME_RES");
        public final static Property ServiceIconRes = new Property(3, String.class, "serviceIconRes", false, "SERVICE_ICON_RES");
        public final static Property JumpUrl = new Property(4, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property UserSort = new Property(5, int.class, "userSort", false, "USER_SORT");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
    }

    public HomeServiceListEntityDao(DaoConfig config) {
        super(config);
    }

    public HomeServiceListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating over an existing table is an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_SORT is the only NOT NULL column, matching the primitive int in the entity; _id,
        // being INTEGER PRIMARY KEY, gets a SQLite-assigned rowid when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_SERVICE_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT ," + // 1: key
                "\"SERVICE_NAME_RES\" TEXT ," + // 2: serviceNameRes
                "\"SERVICE_ICON_RES\" TEXT ," + // 3: serviceIconRes
                "\"JUMP_URL\" TEXT ," + // 4: jumpUrl
                "\"USER_SORT\" INTEGER NOT NULL ," + // 5: userSort
                "\"USER_ID\" TEXT);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_SERVICE_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeServiceListEntity entity) {
        // Clears bindings left from the statement's last use, so a null field here stays NULL
        // instead of keeping an earlier entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String serviceNameRes = entity.getServiceNameRes();
        if (serviceNameRes != null) {
            stmt.bindString(3, serviceNameRes);
        }
        String serviceIconRes = entity.getServiceIconRes();
        if (serviceIconRes != null) {
            stmt.bindString(4, serviceIconRes);
        }
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(5, jumpUrl);
        }
        // userSort is always bound; the int is widened to long, so a sort of 3 is stored as
        // INTEGER 3.
        stmt.bindLong(6, entity.getUserSort());
        // userId goes to position 7 even when jumpUrl was null, because each value has a fixed
        // position rather than a running counter.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeServiceListEntity entity) {
        // Mirrors the DatabaseStatement overload for direct SQLiteStatement use; keep both in
        // step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String serviceNameRes = entity.getServiceNameRes();
        if (serviceNameRes != null) {
            stmt.bindString(3, serviceNameRes);
        }
        String serviceIconRes = entity.getServiceIconRes();
        if (serviceIconRes != null) {
            stmt.bindString(4, serviceIconRes);
        }
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(5, jumpUrl);
        }
        stmt.bindLong(6, entity.getUserSort());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeServiceListEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity from the row, reading cursor columns in Properties order. With offset
        // 0, jumpUrl comes from index 4 and userSort from index 5, which is read without an isNull
        // check because the column is NOT NULL.
        return new HomeServiceListEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, HomeServiceListEntity entity, int offset) {
        // Overwrites every field of the given object, id included, from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServiceNameRes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServiceIconRes(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJumpUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserSort(cursor.getInt(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeServiceListEntity entity, long rowId) {
        // Copies the SQLite row id into the entity so it now counts as stored for hasKey and
        // getKey.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeServiceListEntity entity) {
        // Returns null for a null entity as well as for one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeServiceListEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, so update and the update branch of save are allowed for this entity.
        return true;
    }
}
