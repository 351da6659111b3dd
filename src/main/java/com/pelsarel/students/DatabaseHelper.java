/*
 * Keeps a local SQLite table of attendance rows, each holding a student's ids and name, the
 * present, absent and late flags, and the ids of period, subject, class and activity, all stored
 * as text. The table is created on the first call to getWritableDatabase. insertAttendance adds a
 * row, updateAttendance rewrites the three flags of the matching rows, and deleteAttendance
 * empties the table. A schema version change drops the table and builds it again, so stored rows
 * do not survive an upgrade.
 */
package com.pelsarel.students;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local "attendance" table: one row per student and period of the attendance being taken, with the
 * present, absent and late flags that are posted on submit.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    public static final String DATABASE_NAME = "students.db";
    public static final String TABLE_NAME = "attendance";

    public DatabaseHelper(Context context) {
        // Schema version 1. Raising this number makes onUpgrade run, and onUpgrade discards every
        // stored row.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns the id column. Every other column is text, so flags and ids are stored
        // and compared as strings.
        db.execSQL("create table " + TABLE_NAME + " (id integer primary key autoincrement, sid text, sregno text, sname text,"
                + " sispre text, sisabs text, screated text, sattid text, sislat text, perid text, subid text, claid text, actid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(db);
    }

    public void insertAttendance(String sid, String sregno, String sname, String sispre, String sisabs, String screated,
                                    String sattid, String sislat, String perid, String subid, String claid, String actid) {
        ContentValues values = new ContentValues();
        values.put("sid", sid);
        values.put("sregno", sregno);
        values.put("sname", sname);
        values.put("sispre", sispre);
        values.put("sisabs", sisabs);
        values.put("screated", screated);
        values.put("sattid", sattid);
        values.put("sislat", sislat);
        values.put("perid", perid);
        values.put("subid", subid);
        values.put("claid", claid);
        values.put("actid", actid);
        // The first getWritableDatabase call on a new database file runs onCreate, so the table
        // exists before this insert.
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Sets the flags of the student's row for that period and class.
     */
    public void updateAttendance(String sid, String sregno, String sispre, String sisabs, String sislat,
                                    String perid, String subid, String claid, String actid) {
        ContentValues values = new ContentValues();
        values.put("sispre", sispre);
        values.put("sisabs", sisabs);
        values.put("sislat", sislat);
        // Rows are matched on student, period and class. Every row that shares those three ids
        // gets the new flags, and a call that matches no row changes nothing.
        getWritableDatabase().update(TABLE_NAME, values, "sid = ? and perid = ? and claid = ?",
                new String[]{sid, perid, claid});
    }

    public void deleteAttendance() {
        // A null where clause removes every row in the table, whatever period or class it belongs
        // to.
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }
}
