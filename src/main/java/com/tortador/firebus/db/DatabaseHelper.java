/*
 * Process-wide SQLite helper for firebus.db at schema version 1. getHelper creates it lazily and
 * hands out the one instance, and onCreate builds the CityHis and TimeHis tables the first time
 * the file is made.
 */
package com.tortador.firebus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.tortador.firebus.bean.CityHis;
import com.tortador.firebus.bean.TimeHis;

import java.sql.SQLException;

/**
 * One shared helper for the history database, holding the CityHis and TimeHis tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "firebus.db";
    /**
     * TestSupport.freshDatabase clears this by reflection, so renaming the field breaks the tests.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the static instance
            // never holds an activity in memory.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CityHis.class);
            TableUtils.createTable(connectionSource, TimeHis.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
