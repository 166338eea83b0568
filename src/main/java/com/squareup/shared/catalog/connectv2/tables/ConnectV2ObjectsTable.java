/*
 * Stores serialized catalog objects in one SQL table, one row per object id, with the object's
 * numeric type and a sort string beside the blob. The Query enum builds every SQL string once from
 * a PhraseLite template, filling in the table and column names. The table methods pick a Query,
 * fill any %types% or %ids% group to match the size of the argument collection, pass the values as
 * string arguments or bound values, and return a cursor or run the statement. create must run
 * before any other method, since every other statement reads or writes the table it makes.
 */
package com.squareup.shared.catalog.connectv2.tables;

import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.utils.LanguageUtils;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;
import java.util.Iterator;

public class ConnectV2ObjectsTable {
  public static final String NAME = "connectv2_objects";

  public static final String COLUMN_ID = "connectv2_object_id";
  public static final String COLUMN_OBJECT = "connectv2_object_blob";

  static final String COLUMN_OBJECT_TYPE = "connectv2_object_type";
  static final String COLUMN_SORT_TEXT = "connectv2_sort_text";

  /**
   * Created on the first call to instance() and returned unchanged by every later call.
   */
  private static ConnectV2ObjectsTable INSTANCE;

  public static ConnectV2ObjectsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ConnectV2ObjectsTable();
    }
    return INSTANCE;
  }

  /**
   * Each type becomes its decimal string because rawQuery takes String arguments. For example,
   * types {3, 7} give the arguments ["3", "7"], and %types% is replaced by a group of two
   * placeholders from Queries.groupPlaceholder. All the placeholders test the same column, so the
   * collection's iteration order does not change the count.
   */
  public int countObjectsWithTypes(SQLDatabase database, Collection<Long> types) {
    String query = Query.COUNT_OBJECTS_BY_TYPES.getQuery();

    String[] types_array = new String[types.size()];
    int i = 0;
    for (long type : types) {
      types_array[i] = Long.toString(type);
      i++;
    }
    query = query.replace("%types%",
        Queries.groupPlaceholder(types.size()));
    SQLCursor c = database.rawQuery(query, types_array);

    return Queries.intFromCountCursor(c);
  }

  /**
   * The table is made first because the index is built on its columns. Neither statement says IF
   * NOT EXISTS, so this must run only once per database. The index on (type, sort text NOCASE)
   * matches the WHERE and ORDER BY of the type selects.
   */
  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
    database.execSQL(Query.CREATE_TYPE_AND_SORT_TEXT_INDEX.getQuery());
  }

  /**
   * Matches on id alone, whatever the row's type; an id with no row deletes nothing.
   */
  public void delete(SQLDatabase database, String objectId) {
    SQLStatementBuilder.forStatement(database, Query.DELETE.getQuery())
        .bindString(objectId)
        .execute();
  }

  public void deleteAllObjectsWithType(SQLDatabase database, long type) {
    SQLStatementBuilder.forStatement(database, Query.DELETE_BY_TYPE.getQuery())
        .bindLong(type)
        .execute();
  }

  /**
   * The stored sort text is the result of LanguageUtils.normalize, not the value passed in. INSERT
   * OR REPLACE overwrites every column of any row with the same id, so a later call can change an
   * object's type. The binds follow the column order written in INSERT_OR_REPLACE.
   */
  public void insertOrReplace(SQLDatabase database, String objectId, long objectType,
      String objectSortText,
      byte[] object) {
    objectSortText = LanguageUtils.normalize(objectSortText);
    SQLStatementBuilder.forStatement(database, Query.INSERT_OR_REPLACE.getQuery())
        .bindString(objectId)
        .bindLong(objectType)
        .bindString(objectSortText)
        .bindBlob(object)
        .execute();
  }

  /**
   * Both the id and the type must match, so an id stored under a different type gives an empty
   * cursor.
   */
  public SQLCursor selectObjectById(SQLDatabase database, String objectId, long objectType) {
    String[] params = new String[]{objectId, Long.toString(objectType)};
    return database.rawQuery(Query.SELECT_OBJECT_BY_ID.getQuery(), params);
  }

  /**
   * The single argument is the type as a decimal string; rows come back ordered by sort text,
   * ignoring case.
   */
  public SQLCursor selectObjectsByType(SQLDatabase database, long objectType) {
    String[] type_array = new String[1];
    type_array[0] = Long.toString(objectType);
    return database.rawQuery(Query.SELECT_OBJECTS_BY_TYPE.getQuery(), type_array);
  }

  /**
   * Builds the argument array and the placeholder group in the same way as countObjectsWithTypes,
   * then returns type and blob rows ordered by sort text.
   */
  public SQLCursor selectObjectsByTypes(SQLDatabase database, Collection<Long> types) {
    String query = Query.SELECT_OBJECTS_BY_TYPES.getQuery();

    String[] types_array = new String[types.size()];
    int i = 0;
    for (long type : types) {
      types_array[i] = Long.toString(type);
      i++;
    }
    query = query.replace("%types%", Queries.groupPlaceholder(types.size()));
    return database.rawQuery(query, types_array);
  }

  /**
   * The query has no ORDER BY, so rows come back in no promised order. The third selected column
   * is the id, which lets the caller pair each blob with the id it asked for.
   */
  public SQLCursor selectObjectsByIds(SQLDatabase database, Collection<String> objectIds) {
    String query = Query.SELECT_IDS_AND_OBJECTS_BY_IDS.getQuery();

    String[] objectIdsArray = objectIds.toArray(new String[objectIds.size()]);
    query = query.replace("%ids%", Queries.groupPlaceholder(objectIds.size()));
    return database.rawQuery(query, objectIdsArray);
  }

  public SQLCursor selectObjectsByIdsAndType(SQLDatabase database, Collection<String> objectIds,
      long type) {
    String query = Query.SELECT_IDS_AND_OBJECTS_BY_IDS_AND_TYPE.getQuery();

    // The ids fill the IN group, the type binds the last placeholder.
    String[] objectIdsArray = new String[objectIds.size() + 1];
    int i = 0;
    for (String objectId : objectIds) {
      objectIdsArray[i] = objectId;
      i++;
    }
    // After the loop, i equals objectIds.size(), so the type takes the last slot. For example, ids
    // {"a", "b"} with type 7 give ["a", "b", "7"], while the group is sized 2, not 3, because the
    // type has its own trailing placeholder.
    objectIdsArray[i] = Long.toString(type);

    query = query.replace("%ids%", Queries.groupPlaceholder(objectIds.size()));
    return database.rawQuery(query, objectIdsArray);
  }

  /**
   * Each constant holds finished SQL built while the class initializes. The %types% and %ids%
   * markers sit outside PhraseLite's braces and stay in the text, so the table methods can replace
   * them once the argument count is known.
   */
  public enum Query implements HasQuery {
    CREATE(PhraseLite.from("CREATE TABLE {table} ("

        // Simple primary key.
        + "{object_id} TEXT PRIMARY KEY,"

        // So objects can be looked up by type, for filtering when doing list queries.
        + "{object_type} INTEGER, "

        // We store a string used for sorting objects within type.
        + "{sort_text} TEXT, "

        // The serialized catalog object.
        + "{object_blob} BLOB)")

        .put("table", NAME)
        .put("object_id", COLUMN_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .put("object_blob", COLUMN_OBJECT)
        .format()
        .toString()),

    /**
     * The filter on type and the case-ignoring order on sort text follow the column order of the
     * index made by CREATE_TYPE_AND_SORT_TEXT_INDEX.
     */
    SELECT_OBJECTS_BY_TYPE(PhraseLite.from("SELECT {object_type}, {object_blob} FROM {table} "
            + "WHERE {object_type} = ? "
            + "ORDER BY {sort_text} COLLATE NOCASE ASC")
            .put("object_blob", COLUMN_OBJECT)
            .put("table", NAME)
            .put("object_type", COLUMN_OBJECT_TYPE)
            .put("sort_text", COLUMN_SORT_TEXT)
            .format()
            .toString()),

    SELECT_OBJECTS_BY_TYPES(PhraseLite.from("SELECT {object_type}, {object_blob} FROM {table} "
            + "WHERE {object_type} "
            + "IN (%types%) "
            + "ORDER BY {sort_text} COLLATE NOCASE ASC")
            .put("object_blob", COLUMN_OBJECT)
            .put("table", NAME)
            .put("object_type", COLUMN_OBJECT_TYPE)
            .put("sort_text", COLUMN_SORT_TEXT)
            .format()
            .toString()),

    SELECT_OBJECT_BY_ID(PhraseLite.from("SELECT {object_type}, {object_blob} FROM "
            + "{table} WHERE "
            + "{object_id} = ? AND "
            + "{object_type} = ?")
            .put("object_type", COLUMN_OBJECT_TYPE)
            .put("object_blob", COLUMN_OBJECT)
            .put("table", NAME)
            .put("object_id", COLUMN_ID)
            .format()
            .toString()),

    /**
     * Has no type filter, so it returns objects of any type whose ids are listed.
     */
    SELECT_IDS_AND_OBJECTS_BY_IDS(
        PhraseLite.from("SELECT {object_type}, {object_blob}, {object_id} FROM "
            + "{table} WHERE "
            + "{object_id} IN (%ids%)")
            .put("table", NAME)
            .put("object_id", COLUMN_ID)
            .put("object_blob", COLUMN_OBJECT)
            .put("object_type", COLUMN_OBJECT_TYPE)
            .format()
            .toString()),

    /**
     * The type placeholder comes after the IN group, which is why the matching method appends the
     * type last.
     */
    SELECT_IDS_AND_OBJECTS_BY_IDS_AND_TYPE(
        PhraseLite.from("SELECT {object_type}, {object_blob}, {object_id} FROM "
            + "{table} WHERE "
            + "{object_id} IN (%ids%) "
            + "AND {object_type} = ?")
            .put("table", NAME)
            .put("object_id", COLUMN_ID)
            .put("object_blob", COLUMN_OBJECT)
            .put("object_type", COLUMN_OBJECT_TYPE)
            .format()
            .toString()),

    COUNT_OBJECTS_BY_TYPES(PhraseLite.from("SELECT count(*) FROM {table} "
            + "WHERE {object_type} in (%types%)")
            .put("table", NAME)
            .put("object_type", COLUMN_OBJECT_TYPE)
            .format()
            .toString()),

    INSERT_OR_REPLACE(
        PhraseLite.from("INSERT OR REPLACE INTO {table} "
            + "({object_id}, {object_type}, {sort_text}, {object_blob}) VALUES (?, ?, ?, ?)")
            .put("table", NAME)
            .put("object_type", COLUMN_OBJECT_TYPE)
            .put("object_id", COLUMN_ID)
            .put("sort_text", COLUMN_SORT_TEXT)
            .put("object_blob", COLUMN_OBJECT)
            .format()
            .toString()),

    DELETE(PhraseLite.from("DELETE from {table} WHERE {object_id} = ?")
        .put("table", NAME)
        .put("object_id", COLUMN_ID)
        .format()
        .toString()),

    DELETE_BY_TYPE(PhraseLite.from("DELETE from {table} WHERE {object_type} = ?")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .format()
        .toString()),

    CREATE_TYPE_AND_SORT_TEXT_INDEX(PhraseLite.from(
        "CREATE INDEX {idx} ON {table} ({object_type}, {sort_text} COLLATE NOCASE ASC)")
        .put("idx", "idx_connectv2_object_type_and_sort_text")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .format()
        .toString());

    private final String query;

    private Query(String query) {
      this.query = query;
    }

    @Override public String getQuery() {
      return query;
    }
  }
}
