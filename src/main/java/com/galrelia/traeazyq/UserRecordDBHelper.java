package com.galrelia.traeazyq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores station pairs in UserRecord.db. The columns are named SATATION1 and STATON_NO1 in the
 * table, so every query must use exactly these spellings.
 */
public class UserRecordDBHelper extends SQLiteOpenHelper {
    public UserRecordDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "UserRecord.db", factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Create the data table
        String sqlstr = "CREATE TABLE UserRecord" +
                "( ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                " SATATION1 TEXT,STATON_NO1 TEXT," +
                " STATION2 TEXT, STATION_NO2 TEXT);";
        db.execSQL(sqlstr);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Update database struct
        db.execSQL("DROP TABLE IF EXISTS UserRecord;");
        // Any version change drops the table, losing all saved records, and then recreates it
        // empty.
        onCreate(db);
    }

    // add new row to UserRecord Table.
    // return rowID or -1 if fail
    public int insert_record(String station1, String station1_id, String station2, String station2_id){
        int rowID;


        // Duplicates are judged by the two station names only, ignoring row ID 1. A pair that
        // matches only row 1 is inserted again.
        if(!isExist(station1, station2)){
            // isExist() == false
            // record is not exist in database.
            ContentValues cv = new ContentValues();
            cv.put("SATATION1", station1);
            cv.put("STATON_NO1", station1_id);
            cv.put("STATION2", station2);
            cv.put("STATION_NO2", station2_id);
            SQLiteDatabase db = getWritableDatabase();
            // insertOrThrow throws SQLException on failure rather than returning -1, so -1 here
            // comes only from an existing pair. The long row ID is cast to int.
            rowID = (int) db.insertOrThrow("UserRecord", "", cv);
        }else{
            // isExist() == true
            // record is exist in database.
            rowID = -1;
        }
        return rowID;
    }

    // delete row from UserRecord table
    public void delete_record(String station1, String station2){
        // Row ID 1 is never deleted here, even when its stations match. Nothing happens if no row
        // matches.
        SQLiteDatabase db = getWritableDatabase();
        // delete where SATATION1='station1 argument' and STATION2 = 'station2 argument'
        db.delete("UserRecord", "SATATION1=? AND STATION2=? AND ID!=1",
                new String[]{String.valueOf(station1), String.valueOf(station2)});
    }

    // update a record by record ID
    public void update_record(int id, String station1, String station1_id, String station2, String station2_id){
        // Rewrites all four columns, and an id with no row changes nothing. String.valueOf turns a
        // null argument into the text "null", which is then stored.
        SQLiteDatabase db = getWritableDatabase();
        // update record set SATATION1='station1 arg', STATON_NO1='station1_id', STATION2='station2 arg'
        // ,STATION_NO2='station2_id' where ID='id arg'
        db.execSQL("UPDATE UserRecord" +
                " SET SATATION1=?, STATON_NO1=?" +
                ",STATION2=?,STATION_NO2=?" +
                " WHERE ID=?",
                new Object[]{String.valueOf(station1), String.valueOf(station1_id),
                        String.valueOf(station2), String.valueOf(station2_id), String.valueOf(id)});
    }

    // get a record by record ID
    public ContentValues get_record(int id){

        // select SATATION1, STATON_NO1, STATION2, STATION_NO2 from userRecord where ID='id arg'
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SATATION1,STATON_NO1,STATION2,STATION_NO2" +
                " FROM UserRecord where ID='"+id+"'", null);

        // When no row has this ID, the returned ContentValues is empty, so callers must check
        // size() before reading keys.
        ContentValues cv = new ContentValues();
        while(cursor.moveToNext()){
            cv.put("SATATION1", cursor.getString(0));
            cv.put("STATON_NO1", cursor.getString(1));
            cv.put("STATION2", cursor.getString(2));
            cv.put("STATION_NO2", cursor.getString(3));
        }
        cursor.close();
        return cv;
    }

    // get all record
    public ArrayList<ContentValues> get_record(){
        // select SATATION1, STATON_NO1, STATION2, STATION_NO2, ID from userRecord
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SATATION1,STATON_NO1,STATION2,STATION_NO2,ID" +
                " FROM UserRecord", null);

        ArrayList<ContentValues> cv_array = new ArrayList<ContentValues>();
        while(cursor.moveToNext()){
            ContentValues cv = new ContentValues();
            cv.put("SATATION1", cursor.getString(0));
            cv.put("STATON_NO1", cursor.getString(1));
            cv.put("STATION2", cursor.getString(2));
            cv.put("STATION_NO2", cursor.getString(3));
            // ID comes back as a string, not an integer.
            cv.put("ID", cursor.getString(4));
            cv_array.add(cv);
        }
        cursor.close();
        return cv_array;
    }

    // check this two station combanation exist or not
    public boolean isExist(String station1, String station2){
        SQLiteDatabase db = getReadableDatabase();
        // select id,station_no1...
        //        from user record
        //        where(station=USER_SATAION1 AND station2=user_station2 AND ID != 1)

        Cursor cursor = db.rawQuery("SELECT SATATION1,STATON_NO1,STATION2,STATION_NO2" +
                " FROM UserRecord WHERE SATATION1=? AND STATION2=? AND" +
                " ID!=1", new String[]{String.valueOf(station1), String.valueOf(station2)});
        ContentValues cv = new ContentValues();
        while(cursor.moveToNext()){
            cv.put("ID", cursor.getString(0));
        }
        cursor.close();
        // True when at least one row other than ID 1 has exactly this station1 and station2. The
        // comparison is case-sensitive under SQLite's default text comparison.
        return (cv.size() != 0);
    }
}
