package com.squareup.shared.sql;

/** Opens the catalog's database, creating its tables the first time. */
public interface DatabaseHelper {
  SQLDatabase getReadableDatabase();

  SQLDatabase getWritableDatabase();

  void close();
}
