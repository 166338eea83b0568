/*
 * Describes the pending_captures table behind the pending capture queue and the SQL run against
 * it. Factory makes the read queries and the matching mappers, which pass each row's four columns
 * to the caller's Creator. InsertEntry adds rows at the tail, and DeleteFirstEntry and
 * DeleteAllEntries remove rows, all compiled against a given database. The head is the lowest _id,
 * so firstEntry and DeleteFirstEntry always refer to the same row.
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
 * Represents a row in the `pending_captures` table used by the SQLite-backed pending capture queue. The head of
 * the queue is the row with the lowest _id.
 */
public interface PendingCapturesModel {
  /**
   * The SQL strings below write out the names themselves rather than using these constants.
   */
  @Deprecated
  String TABLE_NAME = "pending_captures";

  @Deprecated
  String _ID = "_id";

  /**
   * Alias for ROWID.
   */
  Long _id();

  @Deprecated
  String ENTRY_ID = "entry_id";

  /**
   * Identifier associated with the pending capture represented by this entry.
   */
  String entry_id();

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  /**
   * Timestamp of the pending capture, in milliseconds since epoch.
   */
  long timestamp_ms();

  @Deprecated
  String DATA = "data";

  /**
   * Binary representation of the pending capture.
   */
  byte[] data();

  /**
   * Inserting a negative timestamp_ms breaks the CHECK and fails. A null entry_id or data is
   * refused by NOT NULL.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE pending_captures (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  -- Identifier associated with the pending capture represented by this entry.\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the pending capture, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the pending capture.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  /**
   * _id comes in boxed so that a NULL column can arrive as null.
   */
  interface Creator<T extends PendingCapturesModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Mapper<T extends PendingCapturesModel> implements RowMapper<T> {
    private final Factory<T> modelFactory;

    public Mapper(Factory<T> modelFactory) {
      this.modelFactory = modelFactory;
    }

    /** Reads the columns by position, in the order of CREATE_TABLE. */
    @Override public T map(Cursor cursor) {
      // Only _id is tested for NULL, since the schema lets the other columns hold no NULL.
      return modelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class Factory<T extends PendingCapturesModel> {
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
          + "FROM pending_captures";

      // The query is tagged with the one table it reads.
      return new SqlDelightQuery(sql, new TableSet("pending_captures"));
    }

    /**
     * The number of entries written at or before timestamp_ms.
     */
    public SqlDelightQuery ripenedCount(long timestamp_ms) {
      // Rows whose time equals the cutoff are counted. For example, times 500, 900 and 1200 with a
      // cutoff of 900 give 2.
      return new RipenedCountQuery(timestamp_ms);
    }

    private final class RipenedCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      /*package*/RipenedCountQuery(long timestamp_ms) {
        super(""
            + "SELECT COUNT(*)\n"
            + "FROM pending_captures\n"
            + "WHERE timestamp_ms <= ?1", new TableSet("pending_captures"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        // ?1 is rebound from the stored field on every run.
        statement.bindLong(1, timestamp_ms);
      }
    }

    /**
     * The head of the queue: the row with the lowest _id.
     */
    public SqlDelightQuery firstEntry() {
      // An empty table makes the subquery NULL, so the result is empty rather than an error.
      String sql = ""
          + "SELECT *\n"
          + "FROM pending_captures\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM pending_captures )";

      return new SqlDelightQuery(sql, new TableSet("pending_captures"));
    }

    /**
     * The newest row of entry_id.
     */
    public SqlDelightQuery getEntry(String entry_id) {
      // Among rows sharing the entry_id, the latest timestamp_ms wins, and at most one row is
      // returned.
      return new GetEntryQuery(entry_id);
    }

    private final class GetEntryQuery extends SqlDelightQuery {
      private final String entry_id;

      /*package*/GetEntryQuery(String entry_id) {
        super(""
            + "SELECT *\n"
            + "FROM pending_captures\n"
            + "WHERE entry_id = ?1\n"
            + "ORDER BY timestamp_ms DESC\n"
            + "LIMIT 1", new TableSet("pending_captures"));
        this.entry_id = entry_id;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, entry_id);
      }
    }

    /**
     * The rows holding the oldest timestamp.
     */
    public SqlDelightQuery oldestEntry() {
      // Unlike firstEntry, this picks rows by time rather than by _id. Rows that tie on the
      // smallest timestamp are all returned, and an empty table returns none.
      String sql = ""
          + "SELECT *\n"
          + "FROM pending_captures\n"
          + "WHERE timestamp_ms = ( SELECT MIN(timestamp_ms) FROM pending_captures )";

      return new SqlDelightQuery(sql, new TableSet("pending_captures"));
    }

    /**
     * Every entry, in queue order.
     */
    public SqlDelightQuery allEntries() {
      String sql = ""
          + "SELECT *\n"
          + "FROM pending_captures\n"
          + "ORDER BY _id ASC";

      // Ascending _id puts the rows in the order the queue hands them out.
      return new SqlDelightQuery(sql, new TableSet("pending_captures"));
    }

    /**
     * COUNT(*) gives one row with the count in column 0.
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

    public Mapper<T> firstEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> getEntryMapper() {
      return new Mapper<T>(this);
    }

    /**
     * Full rows come back here as in the other row queries, so the same positional Mapper serves.
     */
    public Mapper<T> oldestEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<T>(this);
    }
  }

  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      // _id is omitted so that SQLite picks the rowid for the new row.
      super("pending_captures", database.compileStatement(""
          + "INSERT INTO pending_captures (entry_id, timestamp_ms, data)\n"
          + "VALUES (?, ?, ?)"));
    }

    /**
     * The bind order matches the INSERT's column list: id, then time, then bytes.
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
      super("pending_captures", database.compileStatement(""
          + "DELETE FROM pending_captures\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM pending_captures )"));
    }
  }

  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      // WHERE 1 is true for every row, so every capture is deleted and the table remains.
      super("pending_captures", database.compileStatement(""
          + "DELETE FROM pending_captures\n"
          + "WHERE 1"));
    }
  }
}
