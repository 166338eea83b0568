/*
 * Adapts an untyped SQL cursor so that rows can be read as objects. Subclasses implement get by
 * reading the wrapped cursor's current row, and every other method passes straight through to the
 * wrapped cursor.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.sql.SQLCursor;

/**
 * A cursor that reads each row as a T. Positioning and column reads go to the wrapped cursor;
 * closing this cursor closes it.
 */
public abstract class TypedCursor<T> implements SQLCursor {
  private final SQLCursor cursor;

  protected TypedCursor(SQLCursor cursor) {
    this.cursor = cursor;
  }

  /** The current row as a T. */
  public abstract T get();

  /**
   * Moving changes the row that get reads, since both use the wrapped cursor's position.
   */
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

  /**
   * Returns the wrapped cursor's merged result, not a TypedCursor, so get is not available on it.
   */
  @Override public SQLCursor mergeWithCursors(SQLCursor... subordinates) {
    return cursor.mergeWithCursors(subordinates);
  }
}
