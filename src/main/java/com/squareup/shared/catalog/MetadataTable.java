/*
 * Keeps catalog sync state in a one-row SQL table: session id, client sequence, applied server
 * version, last sync time, and several boolean flags. create builds the table and inserts its only
 * row. Each update rewrites one column with no WHERE clause, and each read takes the first row the
 * SELECT returns, so create must run before any other call. Booleans are stored as 0/1 integers
 * and the timestamp as text. The feature flags are written and rebuilt through CogsMigrationFlags
 * and CatalogFeatureFlags.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.TimeUtils;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Date;

/**
 * Stores metadata for the current catalog session.
 */
public class MetadataTable {
  /**
   * Created lazily on first use. The class keeps no other state, so every caller shares the same
   * prebuilt SQL strings.
   */
  private static MetadataTable INSTANCE = null;

  public static MetadataTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new MetadataTable();
    }
    return INSTANCE;
  }

  public static final String NAME = "catalog_metadata";

  public static final String COLUMN_SESSION_ID = "session_id";
  public static final String COLUMN_CLIENT_STATE_SEQ = "seq";
  public static final String COLUMN_COGS_APPLIED_SERVER_VERSION = "cogs_server_version";
  public static final String COLUMN_LAST_SYNC_TIMESTAMP = "last_sync_timestamp";
  public static final String COLUMN_VERSION_SYNC_INCOMPLETE = "version_sync_incomplete";
  public static final String COLUMN_SHOULD_USE_CONNECT_CATEGORIES = "should_use_connect_categories";
  public static final String COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS =
      "should_use_alternate_sort_for_items";
  public static final String COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES = "should_rebuild_synthetic_tables";

  /**
   * The UPDATE statements used below have no WHERE clause and change nothing on an empty table, so
   * the initial row inserted here is what makes later writes take effect.
   */
  public void create(SQLDatabase db) {
    db.execSQL(Query.CREATE.getQuery());
    db.execSQL(Query.INSERT_INITIAL_ROW.getQuery());
  }

  public void updateSessionId(long sessionId, SQLDatabase db) {
    writeLong(sessionId, COLUMN_SESSION_ID, db);
  }

  /**
   * Returns null both for the SQL NULL that the initial row stores and when no row exists. This
   * matches the first-time-sync default that CatalogStore describes for readSessionId.
   */
  public Long selectSessionId(SQLDatabase db) {
    return readJavaLong(COLUMN_SESSION_ID, db);
  }

  public void updateCogsAppliedServerVersion(long appliedServerVersion, SQLDatabase db) {
    writeLong(appliedServerVersion, COLUMN_COGS_APPLIED_SERVER_VERSION, db);
  }

  /**
   * readLong turns a missing row or NULL into 0, so a fresh store reports version 0.
   */
  public long selectCogsAppliedServerVersion(SQLDatabase db) {
    return readLong(COLUMN_COGS_APPLIED_SERVER_VERSION, db);
  }

  public void updateSyncIncomplete(boolean incomplete, SQLDatabase db) {
    writeLong(incomplete ? 1 : 0, COLUMN_VERSION_SYNC_INCOMPLETE, db);
  }

  /**
   * Only a stored value of exactly 1 reads as true; 0, NULL (read as 0) or any other number reads
   * as false.
   */
  public boolean selectSyncIncomplete(SQLDatabase db) {
    long value = readLong(COLUMN_VERSION_SYNC_INCOMPLETE, db);
    return value == 1;
  }

  /**
   * The value is kept as text from TimeUtils.asIso8601, and selectSyncTimestamp parses it back
   * with tryParseIso8601Date.
   */
  public void updateSyncTimestamp(Date timestamp, SQLDatabase db) {
    String dateString = TimeUtils.asIso8601(timestamp);
    writeString(dateString, COLUMN_LAST_SYNC_TIMESTAMP, db);
  }

  public Date selectSyncTimestamp(SQLDatabase db) {
    String dateString = readString(COLUMN_LAST_SYNC_TIMESTAMP, db);
    return TimeUtils.tryParseIso8601Date(dateString);
  }

  public void updateClientStateSeq(long seq, SQLDatabase db) {
    writeLong(seq, COLUMN_CLIENT_STATE_SEQ, db);
  }

  public long selectClientStateSeq(SQLDatabase db) {
    return readLong(COLUMN_CLIENT_STATE_SEQ, db);
  }

  /**
   * Only shouldUseConnectCategories is persisted, since it is the only field CogsMigrationFlags
   * carries.
   */
  public void updateMigrationFlags(CogsMigrationFlags migrationFlags, SQLDatabase db) {
    writeLong(migrationFlags.shouldUseConnectCategories ? 1 : 0, COLUMN_SHOULD_USE_CONNECT_CATEGORIES,
        db);
  }

  /**
   * Rebuilds the flags object from the stored 0/1 column rather than caching it.
   */
  public CogsMigrationFlags migrationFlags (SQLDatabase db) {
    boolean shouldUseConnectCategories = selectShouldUseConnectCategories(db);

    return new CogsMigrationFlags(shouldUseConnectCategories);
  }

  public boolean selectShouldUseConnectCategories(SQLDatabase db) {
    long value = readLong(COLUMN_SHOULD_USE_CONNECT_CATEGORIES, db);
    return value == 1;
  }

  /**
   * Updates both the CogsMigrationFlags and the CatalogFeatureFlags objects
   */
  public void updateCatalogFeatureFlags(
    CatalogFeatureFlags catalogFeatureFlags, SQLDatabase db) {
    // Runs two separate UPDATE statements, one per column; catalogFeatureFlags reads the same two
    // columns back.
    updateMigrationFlags(catalogFeatureFlags.cogsMigrationFlags, db);
    writeLong(catalogFeatureFlags.useAlternateSortNameForItems ? 1 : 0,
      COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS, db);
  }

  /**
   * Returns a CatalogFeatureFlags object
   */
  public CatalogFeatureFlags catalogFeatureFlags(SQLDatabase db) {
    // The reverse of updateCatalogFeatureFlags: each column reads as true only when it holds 1.
    CogsMigrationFlags migrationFlags = migrationFlags(db);
    boolean useAlternateSortNameForItems = selectShouldUseAlternateSortForItems(db);

    return new CatalogFeatureFlags(migrationFlags, useAlternateSortNameForItems);
  }

  public boolean selectShouldUseAlternateSortForItems(SQLDatabase db) {
    long shouldUseValue = readLong(COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS, db);
    return shouldUseValue == 1;
  }

  public void writeShouldRebuildSyntheticTables(boolean shouldRebuild, SQLDatabase db) {
    writeLong(shouldRebuild ? 1 : 0, COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES, db);
  }

  public boolean selectShouldRebuildSyntheticTables(SQLDatabase db) {
    long value = readLong(COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES, db);
    return value == 1;
  }

  /////// Utils

  private void writeLong(long seq, String seqProperty, SQLDatabase db) {
    SQLStatementBuilder.forStatement(db, String.format(Query.UPDATE_COLUMN.getQuery(),
        seqProperty))
        .bindLong(seq)
        .execute();
  }

  /**
   * A missing row or NULL becomes 0, so counters start at 0 and flag columns read as false.
   */
  private long readLong(String seqProperty, SQLDatabase db) {
    Long value = readJavaLong(seqProperty, db);

    if (value == null) {
      return 0;
    } else {
      return value;
    }
  }

  /**
   * SELECT_COLUMN has no WHERE or ORDER BY, so the value comes from the first row the cursor
   * returns, which is the single row that create inserts. An empty table and a NULL cell both give
   * null.
   */
  private Long readJavaLong(String seqProperty, SQLDatabase db) {
    SQLCursor cursor = db.rawQuery(
        String.format(Query.SELECT_COLUMN.getQuery(), seqProperty),
        null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      if (cursor.isNull(0)) {
        return null;
      }
      return new Long(cursor.getLong(0));
    } finally {
      // Closing in finally releases the cursor on the early null returns and when a getter throws.
      cursor.close();
    }
  }

  private void writeString(String seq, String seqProperty, SQLDatabase db) {
    SQLStatementBuilder.forStatement(db, String.format(Query.UPDATE_COLUMN.getQuery(),
        seqProperty))
        .bindString(seq)
        .execute();
  }

  /**
   * Same pattern as readJavaLong, but returns the raw string. A missing row or NULL gives null,
   * which selectSyncTimestamp then hands to the parser.
   */
  private String readString(String seqProperty, SQLDatabase db) {
    SQLCursor cursor = db.rawQuery(
        String.format(Query.SELECT_COLUMN.getQuery(), seqProperty),
        null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      if (cursor.isNull(0)) {
        return null;
      }
      return cursor.getString(0);
    } finally {
      cursor.close();
    }
  }

  /**
   * Each constant formats its SQL once, when the enum is initialised. PhraseLite fills the {name}
   * placeholders, and the %s in UPDATE_COLUMN and SELECT_COLUMN is left for String.format to fill
   * with a column name on each call.
   */
  public enum Query implements HasQuery {
    CREATE(PhraseLite.from("CREATE TABLE {table} ({session_id} INTEGER, {seq} INTEGER, {cogs_server_version} "
        + "INTEGER, {timestamp} STRING, {sync_incomplete} INTEGER, "
        + "{should_use_connect_categories} INTEGER, {should_use_alternate_sort_for_items} INTEGER, "
        + "{should_rebuild_synthetic_tables} INTEGER)")
        .put("table", NAME)
        .put("session_id", COLUMN_SESSION_ID)
        .put("seq", COLUMN_CLIENT_STATE_SEQ)
        .put("cogs_server_version", COLUMN_COGS_APPLIED_SERVER_VERSION)
        .put("timestamp", COLUMN_LAST_SYNC_TIMESTAMP)
        .put("sync_incomplete", COLUMN_VERSION_SYNC_INCOMPLETE)
        .put("should_use_connect_categories", COLUMN_SHOULD_USE_CONNECT_CATEGORIES)
        .put("should_use_alternate_sort_for_items", COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS)
        .put("should_rebuild_synthetic_tables", COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES)
        .format().toString()),
    /**
     * Columns and VALUES line up in order. Session id and timestamp start as NULL and every
     * counter and flag starts at 0, so a fresh store reads seq 0, server version 0 and all flags
     * false.
     */
    INSERT_INITIAL_ROW(PhraseLite.from(
        "INSERT INTO {table} ({session_id}, {seq}, {cogs_server_version}, {timestamp}, "
            + "{sync_incomplete}, {should_use_connect_categories}, {should_use_alternate_sort_for_items}, {should_rebuild_synthetic_tables}) VALUES (null, 0, 0, null, 0, 0, 0, 0)")
             .put("table", NAME)
             .put("session_id", COLUMN_SESSION_ID)
             .put("seq", COLUMN_CLIENT_STATE_SEQ)
             .put("cogs_server_version", COLUMN_COGS_APPLIED_SERVER_VERSION)
             .put("timestamp", COLUMN_LAST_SYNC_TIMESTAMP)
             .put("sync_incomplete", COLUMN_VERSION_SYNC_INCOMPLETE)
             .put("should_use_connect_categories", COLUMN_SHOULD_USE_CONNECT_CATEGORIES)
             .put("should_use_alternate_sort_for_items", COLUMN_SHOULD_USE_ALTERNATE_SORT_FOR_ITEMS)
             .put("should_rebuild_synthetic_tables", COLUMN_SHOULD_REBUILD_SYNTHETIC_TABLES)
             .format().toString()),
    UPDATE_COLUMN(PhraseLite.from("UPDATE {table} SET %s = ?")
        .put("table", NAME)
        .format().toString()),
    SELECT_COLUMN(PhraseLite.from("SELECT %s FROM {table}")
        .put("table", NAME)
        .format().toString());

    private final String query;

    Query(String query) {
      this.query = query;
    }

    @Override public String getQuery() {
      return query;
    }
  }
}
