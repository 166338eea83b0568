/*
 * Keeps a one-column SQLite table of Connect V2 object type proto values: create builds it, insert
 * and delete add or drop one value, and readAllObjectTypes returns them all in ascending order.
 */
package com.squareup.shared.catalog.connectv2.tables;

import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

/** The Connect V2 object types the store has synced, as their proto values. */
public class SyncedObjectTypesTable {
  public static final String NAME = "connectv2_synced_object_types";

  public static final String COLUMN_OBJECT_TYPE = "object_type";

  private static SyncedObjectTypesTable INSTANCE;

  /**
   * Created on the first call and shared after that.
   */
  public static SyncedObjectTypesTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new SyncedObjectTypesTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
  }

  /** Records the type; a type recorded already stays recorded once. */
  public void insert(SQLDatabase database, int objectType) {
    SQLStatementBuilder.forStatement(database, Query.INSERT.getQuery())
        .bindInt(objectType)
        .execute();
  }

  public void delete(SQLDatabase database, int objectType) {
    SQLStatementBuilder.forStatement(database, Query.DELETE.getQuery())
        .bindInt(objectType)
        .execute();
  }

  /** One row a type, holding its proto value. */
  public SQLCursor readAllObjectTypes(SQLDatabase database) {
    // No selection arguments, since the query has no placeholders; the caller reads the single
    // column and closes the cursor.
    return database.rawQuery(Query.SELECT_ALL.getQuery(), null);
  }

  public enum Query implements HasQuery {
    /**
     * As the primary key, the type column holds each value at most once.
     */
    CREATE(PhraseLite.from("CREATE TABLE {table} ({type} INTEGER PRIMARY KEY)")
        .put("table", NAME)
        .put("type", COLUMN_OBJECT_TYPE)
        .format().toString()),
    /**
     * OR IGNORE makes inserting a value already present a no-op instead of a constraint failure.
     */
    INSERT(PhraseLite.from("INSERT OR IGNORE INTO {table} ({type}) VALUES (?)")
        .put("table", NAME)
        .put("type", COLUMN_OBJECT_TYPE)
        .format().toString()),
    /**
     * Deleting a value that is absent matches no row and changes nothing.
     */
    DELETE(PhraseLite.from("DELETE FROM {table} WHERE {type} = ?")
        .put("table", NAME)
        .put("type", COLUMN_OBJECT_TYPE)
        .format().toString()),
    /**
     * Ascending order, so values 7, 2 and 5 read back as 2, 5, 7.
     */
    SELECT_ALL(PhraseLite.from("SELECT {type} FROM {table} ORDER BY {type}")
        .put("table", NAME)
        .put("type", COLUMN_OBJECT_TYPE)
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
