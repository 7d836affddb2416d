package com.selvibex.hgj.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the cart database. CarDao creates its table itself ("if not exists") on every
 * construction, so onCreate has nothing to add.
 */
public class CarSqlHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "shopping_car.db";
    private static final int VERSION = 1;

    public CarSqlHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
