/*
 * Describes the SQLite tasks table behind the task queue and the SQL used on it. The constants and
 * CREATE_TABLE fix the five columns. Factory builds the read queries, each declaring the tasks
 * table it reads, and pairs each with a RowMapper. InsertEntry, DeleteFirstEntry and
 * DeleteAllEntries compile the writes against a given database. firstEntry and DeleteFirstEntry
 * use the same MIN(_id) subquery, so they agree on which row is the head.
 */
package com.squareup.queue.sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;
import shadow.com.squareup.sqldelight.prerelease.internal.TableSet;

/**
 * Represents a row in the `tasks` table used by the SQLite-backed task queue. The head of
 * the queue is the row with the lowest _id.
 */
public interface TasksModel {
  /**
   * These names must match the column names in CREATE_TABLE and in the SQL strings below; changing
   * one means changing the others.
   */
  @Deprecated
  String TABLE_NAME = "tasks";

  @Deprecated
  String _ID = "_id";

  /**
   * Alias for ROWID.
   */
  Long _id();

  @Deprecated
  String ENTRY_ID = "entry_id";

  /**
   * Identifier associated with the task represented by this entry.
   */
  String entry_id();

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  /**
   * Timestamp of the task, in milliseconds since epoch.
   */
  long timestamp_ms();

  @Deprecated
  String IS_LOCAL_PAYMENT = "is_local_payment";

  /**
   * 1 if the task represents a local payment, else 0.
   */
  long is_local_payment();

  @Deprecated
  String DATA = "data";

  /**
   * Binary representation of the task.
   */
  byte[] data();

  /**
   * _id INTEGER PRIMARY KEY aliases ROWID, and there is no AUTOINCREMENT. So an insert that omits
   * _id gets one more than the largest _id present, or 1 on an empty table. With rows 3, 4 and 5,
   * deleting 3 and inserting gives 6, while deleting all and inserting gives 1. Inserts that break
   * a CHECK, such as is_local_payment = 2, fail.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE tasks (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  -- Identifier associated with the task represented by this entry.\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the task, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- True (i.e., 1) if the task represents a local payment.\n"
      + "  is_local_payment INTEGER NOT NULL CHECK (is_local_payment IN (0, 1)),\n"
      + "\n"
      + "  -- Binary representation of the task.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  /**
   * Lets callers choose the row class that query results are built into.
   */
  interface Creator<T extends TasksModel> {
    T create(Long _id, String entry_id, long timestamp_ms, long is_local_payment, byte[] data);
  }

  final class Mapper<T extends TasksModel> implements RowMapper<T> {
    private final Factory<T> modelFactory;

    public Mapper(Factory<T> modelFactory) {
      this.modelFactory = modelFactory;
    }

    /** Reads the columns by position, in the order of CREATE_TABLE. */
    @Override public T map(Cursor cursor) {
      // Only SELECT * queries fit here, since columns 0 to 4 must be the five table columns; a
      // COUNT result would not.
      return modelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getLong(3),
          cursor.getBlob(4)
      );
    }
  }

  final class Factory<T extends TasksModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * The number of entries.
     */
    public SqlDelightQuery count() {
      String sql = ""
          + "SELECT COUNT(*)\n"
          + "FROM tasks";

      // The TableSet names the table this query reads, the same for every query here.
      return new SqlDelightQuery(sql, new TableSet("tasks"));
    }

    /**
     * The number of entries that are local payments.
     */
    public SqlDelightQuery localPaymentsCount() {
      String sql = ""
          + "SELECT COUNT(*)\n"
          + "FROM tasks\n"
          + "WHERE is_local_payment = 1";

      return new SqlDelightQuery(sql, new TableSet("tasks"));
    }

    /**
     * The number of local payments written at or before timestamp_ms.
     */
    public SqlDelightQuery ripenedLocalPaymentsCount(long timestamp_ms) {
      // Example: local rows at 900, 1000 and 1100 with timestamp_ms 1000 give 2, as the bound is
      // inclusive.
      return new RipenedLocalPaymentsCountQuery(timestamp_ms);
    }

    private final class RipenedLocalPaymentsCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      /*package*/RipenedLocalPaymentsCountQuery(long timestamp_ms) {
        super(""
            + "SELECT COUNT(*)\n"
            + "FROM tasks\n"
            + "WHERE is_local_payment = 1 AND timestamp_ms <= ?1", new TableSet("tasks"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        // Binds the held timestamp to ?1, index 1 since SQLite binding counts from 1.
        statement.bindLong(1, timestamp_ms);
      }
    }

    /**
     * The head of the queue: the row with the lowest _id.
     */
    public SqlDelightQuery firstEntry() {
      // On an empty table MIN(_id) is NULL, and _id = NULL matches no row, so the result is empty
      // rather than an error.
      String sql = ""
          + "SELECT *\n"
          + "FROM tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM tasks )";

      return new SqlDelightQuery(sql, new TableSet("tasks"));
    }

    /**
     * The newest row of entry_id.
     */
    public SqlDelightQuery getEntry(String entry_id) {
      return new GetEntryQuery(entry_id);
    }

    private final class GetEntryQuery extends SqlDelightQuery {
      private final String entry_id;

      /*package*/GetEntryQuery(String entry_id) {
        // Rows with equal timestamp_ms tie, and SQL leaves open which of them LIMIT 1 keeps.
        super(""
            + "SELECT *\n"
            + "FROM tasks\n"
            + "WHERE entry_id = ?1\n"
            + "ORDER BY timestamp_ms DESC\n"
            + "LIMIT 1", new TableSet("tasks"));
        this.entry_id = entry_id;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, entry_id);
      }
    }

    /**
     * The local payments, in queue order.
     */
    public SqlDelightQuery allLocalPaymentEntries() {
      // Same order as firstEntry uses, so the first row here is the queue head when that head is a
      // local payment.
      String sql = ""
          + "SELECT *\n"
          + "FROM tasks\n"
          + "WHERE is_local_payment = 1\n"
          + "ORDER BY _id ASC";

      return new SqlDelightQuery(sql, new TableSet("tasks"));
    }

    /**
     * Every entry, in queue order.
     */
    public SqlDelightQuery allEntries() {
      String sql = ""
          + "SELECT *\n"
          + "FROM tasks\n"
          + "ORDER BY _id ASC";

      return new SqlDelightQuery(sql, new TableSet("tasks"));
    }

    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        // COUNT(*) returns one row holding a number, 0 on an empty table, so column 0 is never
        // null.
        @Override public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> localPaymentsCountMapper() {
      return new RowMapper<Long>() {
        @Override public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> ripenedLocalPaymentsCountMapper() {
      return new RowMapper<Long>() {
        @Override public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    /**
     * All four row mappers are the same Mapper, as each of their queries selects every column;
     * each call makes a new one.
     */
    public Mapper<T> firstEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> getEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> allLocalPaymentEntriesMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<T>(this);
    }
  }

  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      // _id is left out so SQLite assigns it, which places the new row last in queue order.
      super("tasks", database.compileStatement(""
          + "INSERT INTO tasks (entry_id, timestamp_ms, is_local_payment, data)\n"
          + "VALUES (?, ?, ?, ?)"));
    }

    /**
     * Arguments go to placeholders 1 to 4 in the order of the column list above.
     */
    public void bind(String entry_id, long timestamp_ms, long is_local_payment, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms);
      bindLong(3, is_local_payment);
      bindBlob(4, data);
    }
  }

  /**
   * Deletes the row that firstEntry returns. On an empty table it deletes nothing.
   */
  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      super("tasks", database.compileStatement(""
          + "DELETE FROM tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM tasks )"));
    }
  }

  /**
   * Empties the table; the next insert then gets _id 1 again, under the ROWID rule noted at
   * CREATE_TABLE.
   */
  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      super("tasks", database.compileStatement(""
          + "DELETE FROM tasks\n"
          + "WHERE 1"));
    }
  }
}
