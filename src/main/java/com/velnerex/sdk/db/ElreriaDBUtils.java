package com.velnerex.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnerex.basic.bean.LiveWords;

import java.util.ArrayList;
import java.util.List;

public class ElreriaDBUtils {


    public static void insert(Context context, LiveWords liveWord) {
        ElreriaSQLiteOpenHelper elreriaSQLiteOpenHelper = new ElreriaSQLiteOpenHelper(context);
        SQLiteDatabase db = elreriaSQLiteOpenHelper.getWritableDatabase();

// Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_DEVICE_ID, liveWord.getDeviceid());
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_USER_ID, liveWord.getUserid());
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_READ, liveWord.isRead() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_RECEIVE, liveWord.isReceive() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_SEND, liveWord.isSend() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_CONTENT, liveWord.getContent());
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_IS_AUDIO, liveWord.isAudio() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_TIME, liveWord.getTime());

// Insert the new row
        db.insert(ElreriaDBConstant.ElreriaWechatEntry.TABLE_NAME, null, values);
        elreriaSQLiteOpenHelper.close();
    }

    public static void updata(Context context, LiveWords liveWord, String[] condition) {
        ElreriaSQLiteOpenHelper elreriaSQLiteOpenHelper = new ElreriaSQLiteOpenHelper(context);
        SQLiteDatabase db = elreriaSQLiteOpenHelper.getWritableDatabase();

// Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_DEVICE_ID, liveWord.getDeviceid());
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_USER_ID, liveWord.getUserid());
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_READ, liveWord.isRead() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_RECEIVE, liveWord.isReceive() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_SEND, liveWord.isSend() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_CONTENT, liveWord.getContent());
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_IS_AUDIO, liveWord.isAudio() ? 1 : 0);
        values.put(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_TIME, liveWord.getTime());

// Which row to update, based on the time
        String selection = ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_TIME + " = ?";

        db.update(
                ElreriaDBConstant.ElreriaWechatEntry.TABLE_NAME,
                values,
                selection,
                condition);
        elreriaSQLiteOpenHelper.close();
    }

    public static List<LiveWords> queryAll(Context context, String userId, String deviceId) {
        if (userId == null) {
            return null;
        }
        if (deviceId == null) {
            return null;
        }
        List<LiveWords> list = new ArrayList<>();
        ElreriaSQLiteOpenHelper elreriaSQLiteOpenHelper = new ElreriaSQLiteOpenHelper(context);
        SQLiteDatabase db = elreriaSQLiteOpenHelper.getReadableDatabase();

        String selection = ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_USER_ID + " = ? and " + ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_DEVICE_ID + " = ?";

        String[] selectionArgs = {userId, deviceId};
        Cursor cursor = db.query(ElreriaDBConstant.ElreriaWechatEntry.TABLE_NAME, null, selection, selectionArgs, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                String userid = cursor.getString(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_USER_ID));
                String deviceid = cursor.getString(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_DEVICE_ID));
                boolean read = cursor.getInt(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_READ)) > 0;
                boolean receive = cursor.getInt(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_RECEIVE)) > 0;
                boolean send = cursor.getInt(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_SEND)) > 0;
                long time = cursor.getLong(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_TIME));
                String content = cursor.getString(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_CONTENT));
                boolean isaudio = cursor.getInt(cursor.getColumnIndexOrThrow(ElreriaDBConstant.ElreriaWechatEntry.COLUMN_NAME_IS_AUDIO)) > 0;
                list.add(new LiveWords(userid, deviceid, read, receive, send,time,content, isaudio));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

}
