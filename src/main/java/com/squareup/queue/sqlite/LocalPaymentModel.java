/*
 * Describes the local_payments_tasks table behind the local payment queue and the SQL run against
 * it. Factory builds the read queries, each paired with a mapper that turns cursor rows into the
 * caller's model through its Creator. InsertEntry and the delete statements are compiled against a
 * given database and bound before they run. The queue is ordered by _id: firstEntry reads the
 * lowest _id and DeleteFirstEntry removes that same row, so reading the head and then deleting it
 * pops one entry.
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
 * Represents a row in the `local_payments_tasks` table used by the SQLite-backed local payment task queue. The head of
 * the queue is the row with the lowest _id.
 */
public interface LocalPaymentModel {
  /**
   * The queries below spell the table and column names out inline, so changing a constant here
   * changes no SQL.
   */
  @Deprecated
  String TABLE_NAME = "local_payments_tasks";

  @Deprecated
  String _ID = "_id";

  /**
   * Alias for ROWID.
   */
  Long _id();

  @Deprecated
  String ENTRY_ID = "entry_id";

  /**
   * Identifier associated with the local payment task represented by this entry.
   */
  String entry_id();

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  /**
   * Timestamp of the local payment task, in milliseconds since epoch.
   */
  long timestamp_ms();

  @Deprecated
  String DATA = "data";

  /**
   * Binary representation of the local payment task.
   */
  byte[] data();

  /**
   * The CHECK rejects any insert whose timestamp_ms is negative. Every column but _id is NOT NULL,
   * so a row needs an entry_id, a time and data.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE local_payments_tasks (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  -- Identifier associated with the local payment task represented by this entry.\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the local payment task, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the local payment task.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  /**
   * _id is boxed because the mapper passes null when the column is NULL.
   */
  interface Creator<T extends LocalPaymentModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Mapper<T extends LocalPaymentModel> implements RowMapper<T> {
    private final Factory<T> modelFactory;

    public Mapper(Factory<T> modelFactory) {
      this.modelFactory = modelFactory;
    }

    /** Reads the columns by position, in the order of CREATE_TABLE. */
    @Override public T map(Cursor cursor) {
      // _id is tested for NULL first so that a null stays null instead of being read as a number;
      // the other three columns are NOT NULL and are read directly.
      return modelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class Factory<T extends LocalPaymentModel> {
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
          + "FROM local_payments_tasks";

      // The TableSet tags the query with the table it reads.
      return new SqlDelightQuery(sql, new TableSet("local_payments_tasks"));
    }

    /**
     * The number of entries written at or before timestamp_ms.
     */
    public SqlDelightQuery ripenedCount(long timestamp_ms) {
      // The cutoff is inclusive. For example, with rows at 1000, 2000 and 3000 ms,
      // ripenedCount(2000) counts 2.
      return new RipenedCountQuery(timestamp_ms);
    }

    private final class RipenedCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      /*package*/RipenedCountQuery(long timestamp_ms) {
        super(""
            + "SELECT COUNT(*)\n"
            + "FROM local_payments_tasks\n"
            + "WHERE timestamp_ms <= ?1", new TableSet("local_payments_tasks"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        // Binds the cutoff into ?1 each time the query is run.
        statement.bindLong(1, timestamp_ms);
      }
    }

    /**
     * The head of the queue: the row with the lowest _id.
     */
    public SqlDelightQuery firstEntry() {
      // On an empty table MIN(_id) is NULL, the comparison matches nothing, and no row comes back.
      String sql = ""
          + "SELECT *\n"
          + "FROM local_payments_tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM local_payments_tasks )";

      return new SqlDelightQuery(sql, new TableSet("local_payments_tasks"));
    }

    /**
     * The newest row of entry_id.
     */
    public SqlDelightQuery getEntry(String entry_id) {
      // If one entry_id has several rows, the one with the largest timestamp_ms is returned. If no
      // row has that id, no row comes back.
      return new GetEntryQuery(entry_id);
    }

    private final class GetEntryQuery extends SqlDelightQuery {
      private final String entry_id;

      /*package*/GetEntryQuery(String entry_id) {
        super(""
            + "SELECT *\n"
            + "FROM local_payments_tasks\n"
            + "WHERE entry_id = ?1\n"
            + "ORDER BY timestamp_ms DESC\n"
            + "LIMIT 1", new TableSet("local_payments_tasks"));
        this.entry_id = entry_id;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, entry_id);
      }
    }

    /**
     * Every entry, in queue order.
     */
    public SqlDelightQuery allEntries() {
      // Ascending _id is the same order in which firstEntry and DeleteFirstEntry consume rows.
      String sql = ""
          + "SELECT *\n"
          + "FROM local_payments_tasks\n"
          + "ORDER BY _id ASC";

      return new SqlDelightQuery(sql, new TableSet("local_payments_tasks"));
    }

    /**
     * COUNT(*) always yields exactly one row, and its only column is read here.
     */
    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        @Override public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> ripenedCountMapper() {
      return new RowMapper<Long>() {
        @Override public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    /**
     * These three queries all select whole rows, so each of them uses the same column-order
     * Mapper.
     */
    public Mapper<T> firstEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> getEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<T>(this);
    }
  }

  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      // _id is left out of the column list, so SQLite assigns the rowid on insert.
      super("local_payments_tasks", database.compileStatement(""
          + "INSERT INTO local_payments_tasks (entry_id, timestamp_ms, data)\n"
          + "VALUES (?, ?, ?)"));
    }

    /**
     * Positions 1 to 3 follow the INSERT's column list and must be bound before the statement is
     * executed.
     */
    public void bind(String entry_id, long timestamp_ms, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms);
      bindBlob(3, data);
    }
  }

  /**
   * Deletes the row that firstEntry returns. On an empty table it deletes nothing.
   */
  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      super("local_payments_tasks", database.compileStatement(""
          + "DELETE FROM local_payments_tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM local_payments_tasks )"));
    }
  }

  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      // WHERE 1 matches every row, which empties the queue but keeps the table.
      super("local_payments_tasks", database.compileStatement(""
          + "DELETE FROM local_payments_tasks\n"
          + "WHERE 1"));
    }
  }
}
