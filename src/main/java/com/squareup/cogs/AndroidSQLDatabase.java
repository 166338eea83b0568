/*
 * Adapts Android's SQLiteDatabase, SQLiteStatement and Cursor to the shared SQLDatabase,
 * SQLStatement and SQLCursor interfaces, so catalog code can run SQL without Android types. The
 * outer class forwards each transaction and SQL call to the wrapped database. It also wraps what
 * the database returns: compileStatement yields an AndroidSQLStatement and rawQuery an
 * AndroidSQLCursor, each forwarding its calls one to one. The wrappers hold nothing besides the
 * wrapped object, so transaction state, bindings and cursor position all live in the Android
 * objects.
 */
package com.squareup.cogs;

import android.database.Cursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatement;

/** The catalog's SQL interfaces over Android's SQLite. */
final class AndroidSQLDatabase implements SQLDatabase {
  private final SQLiteDatabase database;

  AndroidSQLDatabase(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Android's transaction rule applies: each begin needs a matching endTransaction, and the work
   * commits only if setTransactionSuccessful was called before that end; otherwise it rolls back.
   */
  @Override public void beginTransaction() {
    database.beginTransaction();
  }

  @Override public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  @Override public void endTransaction() {
    database.endTransaction();
  }

  @Override public void execSQL(String sql) {
    database.execSQL(sql);
  }

  /**
   * The Android cursor stays open until close() is called on the returned wrapper.
   */
  @Override public SQLCursor rawQuery(String sql, String[] selectionArgs) {
    return new AndroidSQLCursor(database.rawQuery(sql, selectionArgs));
  }

  @Override public SQLStatement compileStatement(String sql) {
    return new AndroidSQLStatement(database.compileStatement(sql));
  }

  private static final class AndroidSQLStatement implements SQLStatement {
    private final SQLiteStatement statement;

    AndroidSQLStatement(SQLiteStatement statement) {
      this.statement = statement;
    }

    /**
     * Indexes follow SQLite binding, where the first placeholder is 1.
     */
    @Override public void bindNull(int index) {
      statement.bindNull(index);
    }

    @Override public void bindLong(int index, long value) {
      statement.bindLong(index, value);
    }

    @Override public void bindString(int index, String value) {
      statement.bindString(index, value);
    }

    @Override public void bindBlob(int index, byte[] value) {
      statement.bindBlob(index, value);
    }

    @Override public void execute() {
      statement.execute();
    }

    @Override public int executeUpdateDelete() {
      return statement.executeUpdateDelete();
    }

    @Override public void close() {
      statement.close();
    }
  }

  /**
   * Package-visible rather than private, so other classes in this package can wrap an Android
   * Cursor; mergeWithCursors expects every cursor it merges to be of this class.
   */
  static final class AndroidSQLCursor implements SQLCursor {
    private final Cursor cursor;

    AndroidSQLCursor(Cursor cursor) {
      this.cursor = cursor;
    }

    @Override public boolean moveToFirst() {
      return cursor.moveToFirst();
    }

    @Override public boolean moveToNext() {
      return cursor.moveToNext();
    }

    @Override public boolean moveToPosition(int position) {
      return cursor.moveToPosition(position);
    }

    @Override public int getCount() {
      return cursor.getCount();
    }

    @Override public int getPosition() {
      return cursor.getPosition();
    }

    @Override public boolean isNull(int columnIndex) {
      return cursor.isNull(columnIndex);
    }

    @Override public String getString(int columnIndex) {
      return cursor.getString(columnIndex);
    }

    @Override public long getLong(int columnIndex) {
      return cursor.getLong(columnIndex);
    }

    @Override public int getInt(int columnIndex) {
      return cursor.getInt(columnIndex);
    }

    @Override public byte[] getBlob(int columnIndex) {
      return cursor.getBlob(columnIndex);
    }

    @Override public int getColumnIndex(String columnName) {
      return cursor.getColumnIndex(columnName);
    }

    @Override public void close() {
      cursor.close();
    }

    @Override public boolean isClosed() {
      return cursor.isClosed();
    }

    /** The subordinates must be cursors of this kind. */
    @Override public SQLCursor mergeWithCursors(SQLCursor... subordinates) {
      // There is one slot per subordinate plus one for this cursor. For example, two subordinates
      // make an array of three: this cursor's rows come first in the merge, then each
      // subordinate's rows in the order given.
      Cursor[] cursors = new Cursor[subordinates.length + 1];
      cursors[0] = cursor;
      for (int i = 0; i < subordinates.length; i++) {
        // A subordinate of another SQLCursor class fails this cast with a ClassCastException.
        cursors[i + 1] = ((AndroidSQLCursor) subordinates[i]).cursor;
      }
      // MergeCursor reads the cursors one after another as a single result, and closing it closes
      // every cursor it holds.
      return new AndroidSQLCursor(new MergeCursor(cursors));
    }
  }
}
