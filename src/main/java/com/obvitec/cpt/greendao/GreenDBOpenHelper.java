package com.obvitec.cpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database. The tables hold only caches (rates, column and shortcut settings), so an
 * upgrade drops and recreates them.
 */
public class GreenDBOpenHelper extends DaoMaster.OpenHelper {

    public GreenDBOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
