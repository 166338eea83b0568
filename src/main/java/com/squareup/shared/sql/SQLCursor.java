package com.squareup.shared.sql;

/** The rows of a query, read one position at a time. Column indexes are 0-based. */
public interface SQLCursor {
  boolean moveToFirst();

  boolean moveToNext();

  boolean moveToPosition(int position);

  int getCount();

  /** The current position, -1 before the first row. */
  int getPosition();

  boolean isNull(int columnIndex);

  String getString(int columnIndex);

  long getLong(int columnIndex);

  int getInt(int columnIndex);

  byte[] getBlob(int columnIndex);

  /** The index of the named column, or -1 when the query has no such column. */
  int getColumnIndex(String columnName);

  void close();

  boolean isClosed();

  /** A cursor over this cursor's rows followed by the rows of each subordinate, in order. */
  SQLCursor mergeWithCursors(SQLCursor... subordinates);
}
