/*
 * Describes the `stored_payments` table and its SQL, in the same shape as the store-and-forward
 * model. `entry_id` may repeat across rows, which adds queries that collapse repeats: a
 * distinct-id count, one row per id, and the list of distinct ids. Table rows are built through
 * `Mapper` and the factory's `Creator`, while grouped rows use `AllDistinctEntriesMapper` with a
 * creator passed in by the caller. Both read columns by position 0 to 3 in the order `_id`,
 * `entry_id`, `timestamp_ms`, `data`.
 */
package com.squareup.queue.sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;
import shadow.com.squareup.sqldelight.prerelease.internal.TableSet;

public interface StoredPaymentsModel {
  @Deprecated
  String TABLE_NAME = "stored_payments";

  @Deprecated
  String _ID = "_id";

  /**
   * Alias for ROWID.
   */
  Long _id();

  @Deprecated
  String ENTRY_ID = "entry_id";

  /**
   * Identifier associated with the stored payment represented by this entry. Possibly non-unique.
   */
  String entry_id();

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  /**
   * Timestamp of the stored payment, in milliseconds since epoch.
   */
  long timestamp_ms();

  @Deprecated
  String DATA = "data";

  /**
   * Binary representation of the stored payment.
   */
  byte[] data();

  /**
   * `_id` is the rowid alias, so inserts that omit it are assigned one. `entry_id` has no UNIQUE
   * constraint, and negative timestamps are rejected by the CHECK.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE stored_payments (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  -- Identifier associated with the stored payment represented by this entry. Possibly "
      + "non-unique.\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the stored payment, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the stored payment.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  interface Creator<T extends StoredPaymentsModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Mapper<T extends StoredPaymentsModel> implements RowMapper<T> {
    private final Factory<T> storedPaymentsModelFactory;

    public Mapper(Factory<T> storedPaymentsModelFactory) {
      this.storedPaymentsModelFactory = storedPaymentsModelFactory;
    }

    @Override public T map(Cursor cursor) {
      return storedPaymentsModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class Factory<T extends StoredPaymentsModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery count() {
      String sql = ""
          + "SELECT COUNT(*)\n"
          + "FROM stored_payments";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    /**
     * Counts ids, not rows. For example, rows with ids a, a, b give 2 here but 3 from `count`.
     */
    public SqlDelightQuery distinctCount() {
      String sql = ""
          + "SELECT COUNT(DISTINCT entry_id)\n"
          + "FROM stored_payments";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    /**
     * Chooses by smallest `_id`, matching the row that `DeleteFirstEntry` removes.
     */
    public SqlDelightQuery firstEntry() {
      String sql = ""
          + "SELECT *\n"
          + "FROM stored_payments\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM stored_payments )";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    public SqlDelightQuery getEntry(String entry_id) {
      return new GetEntryQuery(entry_id);
    }

    private final class GetEntryQuery extends SqlDelightQuery {
      private final String entry_id;

      /*package*/GetEntryQuery(String entry_id) {
        // Of several rows sharing the id, returns the one with the latest timestamp.
        super(""
            + "SELECT *\n"
            + "FROM stored_payments\n"
            + "WHERE entry_id = ?1\n"
            + "ORDER BY timestamp_ms DESC\n"
            + "LIMIT 1", new TableSet("stored_payments"));
        this.entry_id = entry_id;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, entry_id);
      }
    }

    /**
     * Can return several rows when timestamps tie for the minimum.
     */
    public SqlDelightQuery oldestEntry() {
      String sql = ""
          + "SELECT *\n"
          + "FROM stored_payments\n"
          + "WHERE timestamp_ms = ( SELECT MIN(timestamp_ms) FROM stored_payments )";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    /**
     * Yields one row per `entry_id`. Because MAX is the only aggregate, SQLite takes the bare
     * columns `_id` and `data` from the row holding that maximum. For example, rows a@100, a@300
     * and b@200 give a@300 then b@200.
     */
    public SqlDelightQuery allDistinctEntries() {
      String sql = ""
          + "SELECT _id, entry_id, MAX(timestamp_ms) AS timestamp_ms, data\n"
          + "FROM stored_payments\n"
          + "GROUP BY entry_id\n"
          + "ORDER BY timestamp_ms DESC";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    /**
     * Oldest first, unlike the distinct listing, which is newest first.
     */
    public SqlDelightQuery allEntries() {
      String sql = ""
          + "SELECT *\n"
          + "FROM stored_payments\n"
          + "ORDER BY timestamp_ms ASC";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    /**
     * The parentheses only group the column; DISTINCT applies to the whole result row.
     */
    public SqlDelightQuery allDistinctEntryIds() {
      String sql = ""
          + "SELECT DISTINCT(entry_id)\n"
          + "FROM stored_payments";

      return new SqlDelightQuery(sql, new TableSet("stored_payments"));
    }

    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        @Override public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> distinctCountMapper() {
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

    public Mapper<T> oldestEntryMapper() {
      return new Mapper<T>(this);
    }

    /**
     * Grouped rows get their own mapper and creator, so they can be built as a type separate from
     * the table model.
     */
    public <R extends AllDistinctEntriesModel> AllDistinctEntriesMapper<R> allDistinctEntriesMapper(
        AllDistinctEntriesCreator<R> creator) {
      return new AllDistinctEntriesMapper<R>(creator);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<T>(this);
    }

    public RowMapper<String> allDistinctEntryIdsMapper() {
      return new RowMapper<String>() {
        @Override public String map(Cursor cursor) {
          return cursor.getString(0);
        }
      };
    }
  }

  final class AllDistinctEntriesMapper<T extends AllDistinctEntriesModel>
      implements RowMapper<T> {
    private final AllDistinctEntriesCreator<T> creator;

    public AllDistinctEntriesMapper(
        AllDistinctEntriesCreator<T> creator) {
      this.creator = creator;
    }

    /**
     * Column 2 is the `MAX(timestamp_ms)` alias, so each mapped row carries the latest timestamp
     * for its id.
     */
    @Override public T map(Cursor cursor) {
      return creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  interface AllDistinctEntriesCreator<T extends AllDistinctEntriesModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  /**
   * Has the same accessors as the table model, but stays separate so grouped results are not
   * confused with single table rows.
   */
  interface AllDistinctEntriesModel {
    Long _id();

    String entry_id();

    long timestamp_ms();

    byte[] data();
  }

  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      // `_id` is omitted so SQLite assigns it.
      super("stored_payments", database.compileStatement(""
          + "INSERT INTO stored_payments (entry_id, timestamp_ms, data)\n"
          + "VALUES (?, ?, ?)"));
    }

    /**
     * Indexes are 1-based and follow the three ? placeholders in order.
     */
    public void bind(String entry_id, long timestamp_ms, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms);
      bindBlob(3, data);
    }
  }

  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      // On an empty table the subquery yields NULL and nothing is deleted.
      super("stored_payments", database.compileStatement(""
          + "DELETE FROM stored_payments\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM stored_payments )"));
    }
  }

  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      // `WHERE 1` matches every row, so the table is emptied.
      super("stored_payments", database.compileStatement(""
          + "DELETE FROM stored_payments\n"
          + "WHERE 1"));
    }
  }
}
