/*
 * Maps QuotesColumnEntity objects to a five-column table and back; each row is a quotes list
 * column with its resource name, key, shown flag and position. The Properties ordinals 0 to 4 give
 * the column order: binding uses position ordinal+1 and reading uses cursor index offset+ordinal.
 * After an insert the row id is copied into the entity.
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
 * DAO for table "QUOTES_COLUMN_ENTITY": the quotes list columns (QuotesColumnEntity).
 * Written by hand in the form greenDAO's generator uses.
 */
public class QuotesColumnEntityDao extends AbstractDao<QuotesColumnEntity, Long> {

    public static final String TABLENAME = "QUOTES_COLUMN_ENTITY";

    /**
     * Properties of entity QuotesColumnEntity; use them in query builder conditions.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * Declared boolean but stored as INTEGER 0 or 1, since SQLite has no boolean type.
         */
        public final static Property IsInclude = new Property(3, boolean.class, "isInclude", false, "IS_INCLUDE");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
    }

    public QuotesColumnEntityDao(DaoConfig config) {
        super(config);
    }

    public QuotesColumnEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_INCLUDE and SORT are NOT NULL to match the entity's primitive boolean and int; a null
        // id on insert lets SQLite pick the rowid for _id.
        db.execSQL("CREATE TABLE " + constraint + "\"QUOTES_COLUMN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"CODE\" TEXT ," + // 2: code
                "\"IS_INCLUDE\" INTEGER NOT NULL ," + // 3: isInclude
                "\"SORT\" INTEGER NOT NULL);"); // 4: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUOTES_COLUMN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuotesColumnEntity entity) {
        // Bindings are cleared first because greenDAO reuses the statement; a null name or code is
        // then left unbound and stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        // true is written as 1 and false as 0; there is no null case since the field is primitive.
        stmt.bindLong(4, entity.isInclude() ? 1L : 0L);
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuotesColumnEntity entity) {
        // Same binding order as the DatabaseStatement overload, for the SQLiteStatement path.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.isInclude() ? 1L : 0L);
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuotesColumnEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+4; IS_INCLUDE comes back true for any non-zero value, so
        // a stored 1 gives true and 0 gives false.
        return new QuotesColumnEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, QuotesColumnEntity entity, int offset) {
        // Overwrites all fields of the passed object in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsInclude(cursor.getShort(offset + 3) != 0);
        entity.setSort(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuotesColumnEntity entity, long rowId) {
        // Writes the new row id into the entity so later updates and deletes match its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuotesColumnEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(QuotesColumnEntity entity) {
        // False until the entity has been inserted or given an id; greenDAO's save then inserts
        // instead of updating.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
