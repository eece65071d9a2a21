/*
 * Maps ExchangeRateEntity objects to rows of a five-column table and back. Column positions are
 * fixed by the Properties ordinals 0 to 4. The bind methods write them at SQLite positions 1 to 5,
 * and the read methods take them at cursor index offset plus ordinal. After an insert the new row
 * id is written back into the entity, which lets later updates and deletes find the row.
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
 * DAO for table "EXCHANGE_RATE_ENTITY": exchange rates (ExchangeRateEntity).
 * Written by hand in the form greenDAO's generator uses.
 */
public class ExchangeRateEntityDao extends AbstractDao<ExchangeRateEntity, Long> {

    public static final String TABLENAME = "EXCHANGE_RATE_ENTITY";

    /**
     * Properties of entity ExchangeRateEntity; use them in query builder conditions.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the indexes used in bindValues
         * and readEntity; _id is the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Base = new Property(1, String.class, "base", false, "BASE");
        public final static Property Quote = new Property(2, String.class, "quote", false, "QUOTE");
        public final static Property OriginalRate = new Property(3, String.class, "originalRate", false, "ORIGINAL_RATE");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public ExchangeRateEntityDao(DaoConfig config) {
        super(config);
    }

    public ExchangeRateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting a null id lets SQLite
        // assign the next one; UPDATE_TIME is NOT NULL because the entity holds it as a primitive
        // long.
        db.execSQL("CREATE TABLE " + constraint + "\"EXCHANGE_RATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BASE\" TEXT ," + // 1: base
                "\"QUOTE\" TEXT ," + // 2: quote
                "\"ORIGINAL_RATE\" TEXT ," + // 3: originalRate
                "\"UPDATE_TIME\" INTEGER NOT NULL);"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCHANGE_RATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExchangeRateEntity entity) {
        // Statements are reused, so old bindings are cleared first; a null field is then simply
        // not bound and goes in as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String base = entity.getBase();
        if (base != null) {
            stmt.bindString(2, base);
        }
        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(3, quote);
        }
        String originalRate = entity.getOriginalRate();
        if (originalRate != null) {
            stmt.bindString(4, originalRate);
        }
        // Always bound, since a primitive long cannot be null; an entity built without a time
        // carries 0 here.
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExchangeRateEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the raw SQLiteStatement path; the
        // two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String base = entity.getBase();
        if (base != null) {
            stmt.bindString(2, base);
        }
        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(3, quote);
        }
        String originalRate = entity.getOriginalRate();
        if (originalRate != null) {
            stmt.bindString(4, originalRate);
        }
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 5 the key is read
        // from index 5 and updateTime from index 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExchangeRateEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull so SQL NULL becomes a Java null; UPDATE_TIME
        // is read directly because the table forbids NULL there.
        return new ExchangeRateEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, ExchangeRateEntity entity, int offset) {
        // Refills an existing object in the same column order, overwriting every field, including
        // id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBase(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginalRate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExchangeRateEntity entity, long rowId) {
        // Stores the SQLite row id as the entity's key; without it the entity would still look new
        // to hasKey.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExchangeRateEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExchangeRateEntity entity) {
        // A null id means the entity was never inserted, so greenDAO's save treats it as an insert
        // rather than an update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
