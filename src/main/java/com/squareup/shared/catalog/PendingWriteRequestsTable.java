/*
 * Persists serialized pending write requests in one SQLite table of ID, request type and blob,
 * running the SQL held in the Query enum against a caller-supplied SQLDatabase. create must have
 * built the table before the other methods use it. enqueue inserts rows, with either a
 * caller-chosen ID or one above the current maximum found by readNextId, and delete removes rows
 * by ID. The readers return cursors in ascending ID order, and hasPendingRequests counts the rows.
 * The class holds no database state, so one shared instance from instance() serves every database.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

/** Interacts with the SQLite table responsible for persisting pending write requests to disk. */
public class PendingWriteRequestsTable {
  public static final String NAME = "pending_write_requests";

  public static final String COLUMN_ID = "id";
  public static final String COLUMN_REQUEST_TYPE = "request_type";
  public static final String COLUMN_REQUEST = "request";

  /**
   * Created on the first instance() call; since the object has no fields of its own, sharing it
   * across databases is harmless.
   */
  private static PendingWriteRequestsTable INSTANCE;

  public static PendingWriteRequestsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new PendingWriteRequestsTable();
    }
    return INSTANCE;
  }

  /**
   * The statement has no IF NOT EXISTS clause, so SQLite rejects it when the table already exists;
   * run it once per database.
   */
  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
  }

  /** Enqueues a serialized request to the table with the provided ID. */
  public void enqueue(
      final SQLDatabase database,
      final long id,
      final PendingRequestType requestType,
      final byte[] request) {

    // INSERT OR ABORT means a duplicate ID violates the primary key and aborts this statement
    // instead of replacing the stored row; the bind order must match the column list id,
    // request_type, request.
    SQLStatementBuilder.forStatement(database, Query.ENQUEUE.getQuery())
        .bindLong(id)
        .bindInt(requestType.value)
        .bindBlob(request)
        .execute();
  }

  /** Enqueues a serialized request to the table. An ID will be auto-generated. */
  public void enqueue(
      final SQLDatabase database, final PendingRequestType requestType, final byte[] request) {

    // Use this to generate the proper ID.
    final long id = readNextId(database);

    // The ID is read and then inserted by two separate statements; with stored IDs 3 and 7 the new
    // row gets 8.
    SQLStatementBuilder.forStatement(database, Query.ENQUEUE.getQuery())
        .bindLong(id)
        .bindInt(requestType.value)
        .bindBlob(request)
        .execute();
  }

  /** Deletes a queued request from the table. */
  public int delete(final SQLDatabase database, final long id) {
    // Because id is the primary key, the returned count is 0 when no row matches and 1 otherwise.
    return SQLStatementBuilder.forStatement(database, Query.DELETE.getQuery())
        .bindLong(id)
        .executeUpdateDelete();
  }

  /** Returns whether there are any pending requests in the queue. */
  public boolean hasPendingRequests(final SQLDatabase database) {
    SQLCursor cursor = null;
    try {
      cursor = database.rawQuery(Query.HAS_PUT_REQUESTS.getQuery(), null);

      // COUNT(*) yields one row even on an empty table, so the moveToFirst guard only covers a
      // cursor with no rows, which is also treated as no requests.
      return (cursor.moveToFirst() && cursor.getInt(0) > 0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** Returns the cursor over all rows in the table. */
  public SQLCursor readAll(final SQLDatabase database) {
    // The caller owns the returned cursor and must close it.
    return database.rawQuery(Query.READ_ALL.getQuery(), null);
  }

  /** Returns the cursor over all rows of a certain type in the table. */
  public SQLCursor readAllRequestsWithType(
      final SQLDatabase database, final PendingRequestType requestType) {
    // rawQuery takes string arguments, so the enum's integer value is passed as its decimal text.
    final String[] selectionArgs = {Integer.toString(requestType.value)};
    return database.rawQuery(Query.READ_ALL_WITH_TYPE.getQuery(), selectionArgs);
  }

  /**
   * Returns one more than the largest value of {@link #COLUMN_ID} in the database, or 1 if the
   * table is empty.
   */
  private long readNextId(final SQLDatabase database) {
    final SQLCursor cursor = database.rawQuery(Query.READ_MAX_ID.getQuery(), null);

    try {
      // MAX over an empty table still returns one row, holding NULL, which is why the isNull check
      // is what yields 1 for an empty table.
      if (!cursor.moveToFirst() || cursor.isNull(0)) {
        return 1;
      }

      // For example, a largest ID of 41 gives 42.
      return cursor.getLong(0) + 1;
    } finally {
      cursor.close();
    }
  }

  /**
   * Each constant's SQL is formatted once, when the enum is initialized, by substituting the table
   * and column constants into the braced placeholders.
   */
  public enum Query implements HasQuery {
    CREATE(
        PhraseLite.from("CREATE TABLE {table} ({id} INTEGER PRIMARY KEY, {request_type} INTEGER, "
                + "{request} BLOB)") //
            .put("table", NAME) //
            .put("id", COLUMN_ID) //
            .put("request_type", COLUMN_REQUEST_TYPE) //
            .put("request", COLUMN_REQUEST) //
            .format()
            .toString()),

    DELETE(
        PhraseLite.from("DELETE FROM {table} WHERE {id} = ?") //
            .put("table", NAME) //
            .put("id", COLUMN_ID) //
            .format()
            .toString()),

    ENQUEUE(
        PhraseLite.from("INSERT OR ABORT INTO {table} ({id}, {request_type}, {request}) "
                + "VALUES (?, ?, ?)") //
            .put("table", NAME) //
            .put("id", COLUMN_ID) //
            .put("request_type", COLUMN_REQUEST_TYPE) //
            .put("request", COLUMN_REQUEST) //
            .format()
            .toString()),

    HAS_PUT_REQUESTS(
        PhraseLite.from("SELECT COUNT(*) FROM {table}") //
            .put("table", NAME) //
            .format()
            .toString()),

    READ_ALL_WITH_TYPE(
        PhraseLite.from("SELECT {id}, {request_type}, {request} FROM {table} "
                + "WHERE {request_type} = ? ORDER BY {id} ASC") //
            .put("table", NAME) //
            .put("id", COLUMN_ID) //
            .put("request_type", COLUMN_REQUEST_TYPE) //
            .put("request", COLUMN_REQUEST) //
            .format()
            .toString()),

    READ_ALL(
        PhraseLite.from("SELECT {id}, {request_type}, {request} FROM {table} ORDER BY {id} ASC") //
            .put("table", NAME) //
            .put("id", COLUMN_ID) //
            .put("request_type", COLUMN_REQUEST_TYPE) //
            .put("request", COLUMN_REQUEST) //
            .format()
            .toString()),

    READ_MAX_ID(
        PhraseLite.from("SELECT MAX({id}) FROM {table}") //
            .put("table", NAME) //
            .put("id", COLUMN_ID) //
            .format()
            .toString());

    private final String query;

    Query(final String query) {
      this.query = query;
    }

    @Override
    public String getQuery() {
      return query;
    }
  }
}
