package com.squareup.shared.sql;

/**
 * A SQLite database as the shared catalog code sees it: raw queries with bound string arguments,
 * statements compiled for binding, and nested transactions.
 */
public interface SQLDatabase {
  void beginTransaction();

  /** Marks the innermost transaction successful, so endTransaction commits it. */
  void setTransactionSuccessful();

  /** Ends the innermost transaction, rolling it back unless it was marked successful. */
  void endTransaction();

  /** Runs one statement that returns no rows. */
  void execSQL(String sql);

  /** Runs a query; each "?" binds the matching entry of selectionArgs, which may be null. */
  SQLCursor rawQuery(String sql, String[] selectionArgs);

  /** Compiles a statement whose "?" placeholders are bound before it runs. */
  SQLStatement compileStatement(String sql);
}
