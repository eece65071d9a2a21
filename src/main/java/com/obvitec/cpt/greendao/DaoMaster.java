/*
 * Ties the three cache tables to one schema version. The constructor registers each DAO class so
 * its config lands in daoConfigMap, newSession hands that map to a DaoSession, and OpenHelper
 * builds the tables when the database file is first created. createAllTables and dropAllTables
 * must list the same DAOs as the constructor registers.
 */
package com.obvitec.cpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema (version 1): knows the DAO classes and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; raising it makes an existing database go through
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ExchangeRateEntityDao.createTable(db, ifNotExists);
        HomeServiceListEntityDao.createTable(db, ifNotExists);
        QuotesColumnEntityDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ExchangeRateEntityDao.dropTable(db, ifExists);
        HomeServiceListEntityDao.dropTable(db, ifExists);
        QuotesColumnEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * DaoSession looks up each of these classes in daoConfigMap and clones the result, so a DAO
     * left out here makes session creation fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ExchangeRateEntityDao.class);
        registerDaoClass(HomeServiceListEntityDao.class);
        registerDaoClass(QuotesColumnEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so repeated loads of one row within the session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; subclasses decide how to upgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a new database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }
}
