/*
 * Implements `CashDrawerShiftStore` on one SQLite table. `rowOf` turns each shift into a row,
 * copying its id, state name and opening time into their own columns so queries can filter and
 * sort on them. Reads select only the proto column and hand it to `CashDrawerShiftCursor`.
 * Single-shift reads go through `first`, which closes its cursor. The open helper creates the
 * table on first use of the database.
 */
package com.squareup.cashmanagement;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.util.Times;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Keeps cash drawer shifts in a SQLite database in the user's directory: one row a shift, with its
 * client id, state and opening time as columns and the whole shift as its encoded proto.
 */
public class SqliteCashDrawerShiftStore implements CashDrawerShiftStore {
  /**
   * The file sits in `userDir`, so each user directory gets its own database.
   */
  private static final String DATABASE_NAME = "cash_drawer_shifts.db";
  /**
   * A higher number makes `SQLiteOpenHelper` call `onUpgrade` on databases already at version 1.
   */
  private static final int DATABASE_VERSION = 1;
  private static final String TABLE = "cash_drawer_shifts";
  /**
   * This is the primary key, so saving a shift with an id already stored replaces that row.
   */
  private static final String CLIENT_ID = "client_cash_drawer_shift_id";
  /**
   * Holds `State.name()`. Renaming a `State` constant would stop old rows from matching queries.
   */
  private static final String STATE = "state";
  /**
   * Epoch milliseconds, or 0 when the shift has no parseable opening time.
   */
  private static final String OPENED_AT = "opened_at";
  private static final String SHIFT = "shift";

  private final SQLiteOpenHelper helper;

  public SqliteCashDrawerShiftStore(Application context, File userDir) {
    helper = new SQLiteOpenHelper(context, new File(userDir, DATABASE_NAME).getPath(), null,
        DATABASE_VERSION) {
      @Override public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + CLIENT_ID + " TEXT PRIMARY KEY NOT NULL, "
            + STATE + " TEXT NOT NULL, " + OPENED_AT + " INTEGER NOT NULL, "
            + SHIFT + " BLOB NOT NULL)");
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  /**
   * Rows come newest first. The cursor is returned open, so the caller must close it.
   */
  @Override public CashDrawerShiftCursor getCashDrawerShifts(CashDrawerShift.State state) {
    return new CashDrawerShiftCursor(helper.getReadableDatabase().query(TABLE,
        new String[] { SHIFT }, STATE + " = ?", new String[] { state.name() }, null, null,
        OPENED_AT + " DESC"), SHIFT);
  }

  /**
   * Returns null when no row has this id; the primary key allows at most one.
   */
  @Override public CashDrawerShift getCashDrawerShift(String clientCashDrawerShiftId) {
    return first(new CashDrawerShiftCursor(helper.getReadableDatabase().query(TABLE,
        new String[] { SHIFT }, CLIENT_ID + " = ?", new String[] { clientCashDrawerShiftId },
        null, null, null), SHIFT));
  }

  /**
   * If several shifts are open, the most recently opened one is returned, because of the
   * descending sort. Returns null when none is open.
   */
  @Override public CashDrawerShift getOpenCashDrawerShift() {
    return first(getCashDrawerShifts(CashDrawerShift.State.OPEN));
  }

  /**
   * `CONFLICT_REPLACE` turns the insert into an upsert keyed on the client id.
   */
  @Override public void saveCashDrawerShift(CashDrawerShift shift) {
    helper.getWritableDatabase().insertWithOnConflict(TABLE, null, rowOf(shift),
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  /**
   * Deletes only rows in `state` opened strictly before the date. Rows stored with 0 as their time
   * match any later date. For example, closed shifts with 0 are dropped whenever closed shifts are
   * pruned.
   */
  @Override public void dropCashDrawerShifts(CashDrawerShift.State state, Date openedBefore) {
    helper.getWritableDatabase().delete(TABLE, STATE + " = ? AND " + OPENED_AT + " < ?",
        new String[] { state.name(), Long.toString(openedBefore.getTime()) });
  }

  /**
   * Empties the table and refills it in one transaction. An empty list leaves the table empty. If
   * the list repeats an id, the later shift replaces the earlier one.
   */
  @Override public void repopulateCashDrawerShifts(List<CashDrawerShift> shifts) {
    SQLiteDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      db.delete(TABLE, null, null);
      for (CashDrawerShift shift : shifts) {
        db.insertWithOnConflict(TABLE, null, rowOf(shift), SQLiteDatabase.CONFLICT_REPLACE);
      }
      // Without this call, `endTransaction` rolls back. An exception partway through the loop
      // therefore leaves the old rows untouched.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  private static ContentValues rowOf(CashDrawerShift shift) {
    ContentValues values = new ContentValues();
    values.put(CLIENT_ID, shift.client_cash_drawer_shift_id);
    values.put(STATE, shift.state.name());
    // A missing `opened_at`, or a string that won't parse as ISO-8601, leads to 0 below.
    Date opened = shift.opened_at == null ? null
        : Times.tryParseIso8601Date(shift.opened_at.date_string);
    values.put(OPENED_AT, opened == null ? 0L : opened.getTime());
    // The full shift is stored as Wire-encoded bytes, which the reads decode.
    values.put(SHIFT, CashDrawerShift.ADAPTER.encode(shift));
    return values;
  }

  /**
   * Returns the first row's shift or null, and closes the cursor even if reading throws.
   */
  private static CashDrawerShift first(CashDrawerShiftCursor cursor) {
    try {
      return cursor.moveToFirst() ? cursor.getCashDrawerShift() : null;
    } finally {
      cursor.close();
    }
  }
}
