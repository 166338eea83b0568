/*
 * Describes the `store_and_forward` table and the SQL that reads and writes it. `Factory` builds
 * the read queries, each tagged with a `TableSet` naming this table. The compiled statements
 * insert a row, delete the lowest-`_id` row, or clear the table. `Mapper` turns a cursor row into
 * the caller's model type through a `Creator`. It reads columns by position 0 to 3, so every
 * `SELECT *` it maps relies on `CREATE_TABLE` keeping the order `_id`, `entry_id`, `timestamp_ms`,
 * `data`.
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
 * Represents a row in the `store_and_forward` table used by the SQLite-backed store-and-forward
 * queue.
 */
public interface StoreAndForwardModel {
  @Deprecated
  String TABLE_NAME = "store_and_forward";

  @Deprecated
  String _ID = "_id";

  /**
   * Alias for ROWID.
   */
  Long _id();

  @Deprecated
  String ENTRY_ID = "entry_id";

  /**
   * Identifier associated with the store and forward task represented by this entry.
   */
  String entry_id();

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  /**
   * Timestamp of the store and forward task, in milliseconds since epoch.
   */
  long timestamp_ms();

  @Deprecated
  String DATA = "data";

  /**
   * Binary representation of the store and forward task.
   */
  byte[] data();

  /**
   * `_id INTEGER PRIMARY KEY` makes `_id` SQLite's rowid alias, so an insert that omits it gets
   * one assigned. The CHECK makes SQLite reject negative timestamps.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE store_and_forward (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  -- Identifier associated with the store and forward task represented by this entry.\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the store and forward task, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the store and forward task.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  /**
   * Lets callers choose the concrete row class that `Mapper` builds.
   */
  interface Creator<T extends StoreAndForwardModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Mapper<T extends StoreAndForwardModel> implements RowMapper<T> {
    private final Factory<T> storeAndForwardModelFactory;

    public Mapper(Factory<T> storeAndForwardModelFactory) {
      this.storeAndForwardModelFactory = storeAndForwardModelFactory;
    }

    /**
     * Only `_id` is null-checked because it is a boxed `Long`; the other three columns are NOT
     * NULL in the schema.
     */
    @Override public T map(Cursor cursor) {
      return storeAndForwardModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class Factory<T extends StoreAndForwardModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery count() {
      String sql = ""
          + "SELECT COUNT(*)\n"
          + "FROM store_and_forward";

      return new SqlDelightQuery(sql, new TableSet("store_and_forward"));
    }

    /**
     * Counts rows at or before the given time. With a cutoff of 1000, rows at 900 and 1000 count
     * but a row at 1001 does not.
     */
    public SqlDelightQuery ripenedCount(long timestamp_ms) {
      return new RipenedCountQuery(timestamp_ms);
    }

    private final class RipenedCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      /*package*/RipenedCountQuery(long timestamp_ms) {
        super(""
            + "SELECT COUNT(*)\n"
            + "FROM store_and_forward\n"
            + "WHERE timestamp_ms <= ?1", new TableSet("store_and_forward"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        // The index 1 matches the `?1` placeholder in the SQL above.
        statement.bindLong(1, timestamp_ms);
      }
    }

    /**
     * Picks by smallest `_id`, the same row `DeleteFirstEntry` removes. This can differ from
     * `oldestEntry`, which picks by timestamp.
     */
    public SqlDelightQuery firstEntry() {
      String sql = ""
          + "SELECT *\n"
          + "FROM store_and_forward\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM store_and_forward )";

      return new SqlDelightQuery(sql, new TableSet("store_and_forward"));
    }

    public SqlDelightQuery getEntry(String entry_id) {
      return new GetEntryQuery(entry_id);
    }

    private final class GetEntryQuery extends SqlDelightQuery {
      private final String entry_id;

      /*package*/GetEntryQuery(String entry_id) {
        // Several rows may share an `entry_id`; the one with the largest timestamp is returned.
        super(""
            + "SELECT *\n"
            + "FROM store_and_forward\n"
            + "WHERE entry_id = ?1\n"
            + "ORDER BY timestamp_ms DESC\n"
            + "LIMIT 1", new TableSet("store_and_forward"));
        this.entry_id = entry_id;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, entry_id);
      }
    }

    /**
     * Returns every row whose timestamp ties for the minimum, so it can yield more than one row.
     * An empty table yields none.
     */
    public SqlDelightQuery oldestEntry() {
      String sql = ""
          + "SELECT *\n"
          + "FROM store_and_forward\n"
          + "WHERE timestamp_ms = ( SELECT MIN(timestamp_ms) FROM store_and_forward )";

      return new SqlDelightQuery(sql, new TableSet("store_and_forward"));
    }

    /**
     * Newest first by timestamp.
     */
    public SqlDelightQuery allEntries() {
      String sql = ""
          + "SELECT *\n"
          + "FROM store_and_forward\n"
          + "ORDER BY timestamp_ms DESC";

      return new SqlDelightQuery(sql, new TableSet("store_and_forward"));
    }

    /**
     * Reads column 0, the single COUNT(*) value.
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
     * All four entry mappers are identical; each wraps this factory so rows are built with its
     * creator.
     */
    public Mapper<T> firstEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> getEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> oldestEntryMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<T>(this);
    }
  }

  /**
   * `_id` is left out of the column list so SQLite assigns it.
   */
  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      super("store_and_forward", database.compileStatement(""
          + "INSERT INTO store_and_forward (entry_id, timestamp_ms, data)\n"
          + "VALUES (?, ?, ?)"));
    }

    /**
     * Indexes are 1-based and follow the order of the three ? placeholders.
     */
    public void bind(String entry_id, long timestamp_ms, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms);
      bindBlob(3, data);
    }
  }

  /**
   * Removes the row `firstEntry` returns. On an empty table the subquery yields NULL and no row is
   * deleted.
   */
  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      super("store_and_forward", database.compileStatement(""
          + "DELETE FROM store_and_forward\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM store_and_forward )"));
    }
  }

  /**
   * `WHERE 1` is always true, so every row is removed.
   */
  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      super("store_and_forward", database.compileStatement(""
          + "DELETE FROM store_and_forward\n"
          + "WHERE 1"));
    }
  }
}
