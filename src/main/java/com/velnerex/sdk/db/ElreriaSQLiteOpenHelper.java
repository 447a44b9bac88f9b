package com.velnerex.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ElreriaSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String COMMA_SEP = ",";
    private static final String VAR_CHAR_TYPE_32 = " VARCHAR(32)";
    private static final String VAR_CHAR_TYPE_30 = " VARCHAR(30)";
    private static final String VAR_CHAR_TYPE_20 = " VARCHAR(20)";
    private static final String VAR_CHAR_TYPE_100 = " VARCHAR(100)";
    private static final String VAR_CHAR_TYPE_10 = " VARCHAR(10)";
    private static final String CHAR_TYPE_1 = " CHAR(1)";
    private static final String INTEGER = " INTEGER";
    private static final String TEXT_TYPE = " TEXT";
    private static final String VAR_CHAR_TYPE_1 = " VARCHAR(1)";
    private static final String VAR_CHAR_TYPE_5 = " VARCHAR(5)";
    private static final String INT = " int";
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + ElreriaDBConstant.ElreriaWechatEntry.TABLE_NAME + " (" +
                    ElreriaDBConstant.ElreriaWechatEntry._ID + INTEGER + " PRIMARY KEY" + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_USER_ID + TEXT_TYPE + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_DEVICE_ID + TEXT_TYPE + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_READ + INT + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_RECEIVE + INT + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_SEND + INT + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_IS_AUDIO + INT + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_CONTENT + TEXT_TYPE + COMMA_SEP +
                    ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_TIME + INTEGER + " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + ElreriaDBConstant.ElreriaWechatEntry.TABLE_NAME;

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "medianwin.db";


    public ElreriaSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public ElreriaSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On upgrade, discard the data and start over
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

}
