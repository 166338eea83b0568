/*
 * Stores the name and version of each synthetic table in one SQL table. Callers take the shared
 * instance, run create once on a new database, then replace all rows with clearAllAndWriteVersions
 * and read them back with readAllVersions. Every statement comes from the Query constants, whose
 * SQL text is built once when the enum loads.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.synthetictables.SyntheticTable;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The name and version of each synthetic table the store has built. */
public class SyntheticVersionsTable {
  public static final String NAME = "synthetic_table_versions";

  public static final String COLUMN_TABLE_NAME = "table_name";
  public static final String COLUMN_VERSION = "version";

  private static SyntheticVersionsTable INSTANCE;

  /**
   * Created lazily on the first call; later calls return that same object.
   */
  public static SyntheticVersionsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new SyntheticVersionsTable();
    }
    return INSTANCE;
  }

  /**
   * The statement has no IF NOT EXISTS, so it must run only on a database that lacks this table.
   */
  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
  }

  /** Versions by table name, in the order the tables were written. */
  public Map<String, Long> readAllVersions(SQLDatabase database) {
    Map<String, Long> versions = new LinkedHashMap<>();
    SQLCursor cursor = database.rawQuery(Query.SELECT_ALL.getQuery(), null);
    try {
      while (cursor.moveToNext()) {
        // Columns 0 and 1 follow SELECT_ALL's name, version order.
        versions.put(cursor.getString(0), cursor.getLong(1));
      }
    } finally {
      cursor.close();
    }
    return versions;
  }

  /** Replaces the stored versions with those of the given tables. */
  public void clearAllAndWriteVersions(SQLDatabase database,
      Collection<SyntheticTable> syntheticTables) {
    // Deleting first drops the row of any table missing from the collection, and an empty
    // collection leaves no rows. Rows are then inserted in the collection's iteration order, which
    // readAllVersions gives back through rowid.
    database.execSQL(Query.DELETE_ALL.getQuery());
    for (SyntheticTable table : syntheticTables) {
      SQLStatementBuilder.forStatement(database, Query.INSERT.getQuery())
          .bindString(table.tableName())
          .bindLong(table.tableVersion())
          .execute();
    }
  }

  public enum Query implements HasQuery {
    CREATE(PhraseLite.from("CREATE TABLE {table} ({name} TEXT PRIMARY KEY, {version} INTEGER)")
        .put("table", NAME)
        .put("name", COLUMN_TABLE_NAME)
        .put("version", COLUMN_VERSION)
        .format().toString()),
    SELECT_ALL(PhraseLite.from("SELECT {name}, {version} FROM {table} ORDER BY rowid")
        .put("table", NAME)
        .put("name", COLUMN_TABLE_NAME)
        .put("version", COLUMN_VERSION)
        .format().toString()),
    DELETE_ALL(PhraseLite.from("DELETE FROM {table}")
        .put("table", NAME)
        .format().toString()),
    /**
     * OR REPLACE on the primary-key name means a name given twice keeps only its last version.
     */
    INSERT(PhraseLite.from("INSERT OR REPLACE INTO {table} ({name}, {version}) VALUES (?, ?)")
        .put("table", NAME)
        .put("name", COLUMN_TABLE_NAME)
        .put("version", COLUMN_VERSION)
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
