package com.squareup.shared.sql;

/** A compiled statement; placeholders are bound by their 1-based index. */
public interface SQLStatement {
  void bindNull(int index);

  void bindLong(int index, long value);

  void bindString(int index, String value);

  void bindBlob(int index, byte[] value);

  void execute();

  /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
  int executeUpdateDelete();

  void close();
}
