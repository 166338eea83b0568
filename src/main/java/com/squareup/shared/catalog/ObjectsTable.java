/*
 * Defines the SQLite table of COGS catalog objects and each statement run against it. Each Query
 * constant fills in its table and column names once, when the enum loads, through PhraseLite. The
 * methods bind caller values by position and either execute a write or hand back a raw cursor for
 * the caller to read and close. Statements over a caller-sized collection swap a %…% marker for a
 * placeholder group just before running. Listing statements order by sort text case-insensitively,
 * the order the type-and-sort index is built in.
 */
package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;
import java.util.List;

/**
 * The COGS catalog objects, each stored as its encoded ObjectWrapper keyed by id, with its type,
 * merchant catalog token, item type (items only) and sort text in columns of their own.
 */
public class ObjectsTable {
  /**
   * ReferencesTable's queries also name this table and its columns, in order to join references to
   * object rows.
   */
  public static final String NAME = "catalog_objects";

  public static final String COLUMN_ID = "object_id";
  public static final String COLUMN_TOKEN = "merchant_catalog_object_token";
  public static final String COLUMN_OBJECT_TYPE = "object_type";
  public static final String COLUMN_ITEM_TYPE = "item_type";
  public static final String COLUMN_SORT_TEXT = "sort_text";
  /**
   * Statements that select only this column suit CatalogObjectCursor, which decodes column 0. The
   * id- and token-pair selects put the blob in column 1 instead.
   */
  public static final String COLUMN_OBJECT = "object_blob";

  private static ObjectsTable INSTANCE;

  /** Holds no state, so one instance serves every database. */
  public static ObjectsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ObjectsTable();
    }
    return INSTANCE;
  }

  /**
   * The table must exist before its indexes can be built on it, hence this order. Plain CREATE
   * TABLE errors on a database that already holds the table.
   */
  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
    database.execSQL(Query.CREATE_TYPE_AND_SORT_TEXT_INDEX.getQuery());
    database.execSQL(Query.CREATE_TOKEN_INDEX.getQuery());
  }

  /** The id is the primary key, so an object stored again replaces its row. */
  public void insertOrReplace(SQLDatabase database, String id, String token, int objectType,
      Integer itemType, String sortText, byte[] object) {
    // The binds must follow the column order of INSERT_OR_REPLACE: id, token, object type, item
    // type, sort text, then blob.
    SQLStatementBuilder.forStatement(database, Query.INSERT_OR_REPLACE.getQuery())
        .bindString(id)
        .bindString(token)
        .bindInt(objectType)
        .bindInt(itemType)
        .bindString(sortText)
        .bindBlob(object)
        .execute();
  }

  /**
   * Touches only this table; rows in catalog_references that name this id are left as they are.
   */
  public void delete(SQLDatabase database, String id) {
    SQLStatementBuilder.forStatement(database, Query.DELETE.getQuery())
        .bindString(id)
        .execute();
  }

  /** One row, or none, holding the object blob. */
  public SQLCursor selectObjectById(SQLDatabase database, String id) {
    // The id is the primary key, so the cursor holds at most one row.
    return database.rawQuery(Query.SELECT_OBJECT_BY_ID.getQuery(), new String[] {id});
  }

  /** The rows with this token, holding the object blob. */
  public SQLCursor selectObjectByToken(SQLDatabase database, String token) {
    return database.rawQuery(Query.SELECT_OBJECT_BY_TOKEN.getQuery(), new String[] {token});
  }

  /** Rows of token and object blob for the objects with these tokens. */
  public SQLCursor selectObjectByTokens(SQLDatabase database, Collection<String> tokens) {
    // With three tokens, for example, the IN list gets a group of three placeholders and the array
    // binds the tokens in iteration order. Rows come back unordered, with the token in column 0
    // and the blob in column 1.
    String query = Query.SELECT_TOKENS_AND_OBJECTS_BY_TOKENS.getQuery()
        .replace("%tokens%", Queries.groupPlaceholder(tokens.size()));
    return database.rawQuery(query, tokens.toArray(new String[0]));
  }

  /** Rows of id and object blob for the objects with these ids. */
  public SQLCursor selectObjectsByIds(SQLDatabase database, Collection<String> ids) {
    // Works like selectObjectByTokens, keyed on the primary key: the id is in column 0 and the
    // blob in column 1.
    String query = Query.SELECT_IDS_AND_OBJECTS_BY_IDS.getQuery()
        .replace("%ids%", Queries.groupPlaceholder(ids.size()));
    return database.rawQuery(query, ids.toArray(new String[0]));
  }

  /** The object blobs of one type, in case-insensitive sort text order. */
  public SQLCursor selectObjectsByType(SQLDatabase database, int objectType) {
    // rawQuery binds strings only, so the type goes in as decimal text; an objectType of 7 binds
    // "7".
    return database.rawQuery(Query.SELECT_OBJECTS_BY_TYPE.getQuery(),
        new String[] {Integer.toString(objectType)});
  }

  /**
   * The ids of the objects of one type, in sort text order; with item types given, only items of
   * those types.
   */
  public SQLCursor selectObjectIds(SQLDatabase database, int objectType,
      List<Item.Type> itemTypes) {
    // A null or empty list means no item-type filter, which also keeps an empty IN () out of the
    // statement.
    if (itemTypes == null || itemTypes.isEmpty()) {
      return database.rawQuery(Query.SELECT_IDS_BY_TYPE.getQuery(),
          new String[] {Integer.toString(objectType)});
    }
    // The object type fills the one ? ahead of %item_types%, and the item types bind after it.
    return Queries.rawQueryWithItemTypes(database, Query.SELECT_IDS_BY_TYPE_AND_ITEM_TYPES.getQuery(),
        itemTypes, Integer.toString(objectType));
  }

  /** Every object blob. */
  public SQLCursor readAllObjects(SQLDatabase database) {
    // Takes no bind arguments and has no ORDER BY, so rows come back in whatever order SQLite
    // scans them.
    return database.rawQuery(Query.SELECT_ALL_OBJECTS.getQuery(), null);
  }

  public int countAllObjects(SQLDatabase database) {
    // count(*) always yields a single row, 0 for an empty table.
    return Queries.intFromCountCursor(database.rawQuery(Query.COUNT_ALL.getQuery(), null));
  }

  public int countObjectsWithType(SQLDatabase database, int objectType) {
    return Queries.intFromCountCursor(database.rawQuery(Query.COUNT_BY_TYPE.getQuery(),
        new String[] {Integer.toString(objectType)}));
  }

  /**
   * Counts only rows whose object type is ITEM, bound first, and whose item type is in the list.
   */
  public int countItemsWithTypes(SQLDatabase database, List<Item.Type> itemTypes) {
    return Queries.intFromCountCursor(Queries.rawQueryWithItemTypes(database,
        Query.COUNT_ITEMS_WITH_TYPES.getQuery(), itemTypes, Integer.toString(Type.ITEM.getValue())));
  }

  /**
   * Each constant's text is formatted once, when the enum loads; getQuery returns that same string
   * on every call.
   */
  public enum Query implements HasQuery {
    /**
     * The id primary key is what lets INSERT OR REPLACE overwrite an object that is stored again.
     * The other columns copy fields of the blob, so rows can be filtered and sorted without
     * decoding it.
     */
    CREATE(PhraseLite.from("CREATE TABLE {table} ("
        + "{id} TEXT PRIMARY KEY, "
        + "{token} TEXT, "
        + "{object_type} INTEGER, "
        + "{item_type} INTEGER, "
        + "{sort_text} TEXT, "
        + "{object} BLOB)")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .put("token", COLUMN_TOKEN)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    /**
     * Object type first, then case-insensitive sort text: the same as the WHERE and ORDER BY of
     * the type listings, so SQLite can return those rows in index order.
     */
    CREATE_TYPE_AND_SORT_TEXT_INDEX(PhraseLite.from(
        "CREATE INDEX idx_catalog_objects_type_sort ON {table} "
            + "({object_type}, {sort_text} COLLATE NOCASE ASC)")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .format().toString()),

    CREATE_TOKEN_INDEX(PhraseLite.from(
        "CREATE INDEX idx_catalog_objects_token ON {table} ({token})")
        .put("table", NAME)
        .put("token", COLUMN_TOKEN)
        .format().toString()),

    /**
     * On an id conflict SQLite deletes the old row and inserts a new one, so every column is
     * rewritten from the bound values.
     */
    INSERT_OR_REPLACE(PhraseLite.from("INSERT OR REPLACE INTO {table} "
        + "({id}, {token}, {object_type}, {item_type}, {sort_text}, {object}) "
        + "VALUES (?, ?, ?, ?, ?, ?)")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .put("token", COLUMN_TOKEN)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    DELETE(PhraseLite.from("DELETE FROM {table} WHERE {id} = ?")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .format().toString()),

    SELECT_OBJECT_BY_ID(PhraseLite.from("SELECT {object} FROM {table} WHERE {id} = ?")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    SELECT_OBJECT_BY_TOKEN(PhraseLite.from("SELECT {object} FROM {table} WHERE {token} = ?")
        .put("table", NAME)
        .put("token", COLUMN_TOKEN)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    /**
     * %tokens% is not a PhraseLite key; it is still in the finished text and is replaced at call
     * time in selectObjectByTokens.
     */
    SELECT_TOKENS_AND_OBJECTS_BY_TOKENS(PhraseLite.from(
        "SELECT {token}, {object} FROM {table} WHERE {token} IN (%tokens%)")
        .put("table", NAME)
        .put("token", COLUMN_TOKEN)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    SELECT_IDS_AND_OBJECTS_BY_IDS(PhraseLite.from(
        "SELECT {id}, {object} FROM {table} WHERE {id} IN (%ids%)")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    /**
     * The NOCASE collation here must match the index's; if only one of the two changes, the index
     * can no longer serve this sort.
     */
    SELECT_OBJECTS_BY_TYPE(PhraseLite.from("SELECT {object} FROM {table} "
        + "WHERE {object_type} = ? ORDER BY {sort_text} COLLATE NOCASE ASC")
        .put("table", NAME)
        .put("object", COLUMN_OBJECT)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .format().toString()),

    SELECT_IDS_BY_TYPE(PhraseLite.from("SELECT {id} FROM {table} "
        + "WHERE {object_type} = ? ORDER BY {sort_text} COLLATE NOCASE ASC")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .format().toString()),

    /** The item types fill %item_types%, after the object type. */
    SELECT_IDS_BY_TYPE_AND_ITEM_TYPES(PhraseLite.from("SELECT {id} FROM {table} "
        + "WHERE {object_type} = ? AND {item_type} IN (%item_types%) "
        + "ORDER BY {sort_text} COLLATE NOCASE ASC")
        .put("table", NAME)
        .put("id", COLUMN_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
        .put("sort_text", COLUMN_SORT_TEXT)
        .format().toString()),

    SELECT_ALL_OBJECTS(PhraseLite.from("SELECT {object} FROM {table}")
        .put("table", NAME)
        .put("object", COLUMN_OBJECT)
        .format().toString()),

    COUNT_ALL(PhraseLite.from("SELECT count(*) FROM {table}")
        .put("table", NAME)
        .format().toString()),

    COUNT_BY_TYPE(PhraseLite.from("SELECT count(*) FROM {table} WHERE {object_type} = ?")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .format().toString()),

    /**
     * Filters the same way as SELECT_IDS_BY_TYPE_AND_ITEM_TYPES but leaves out the ORDER BY, which
     * a count does not need.
     */
    COUNT_ITEMS_WITH_TYPES(PhraseLite.from("SELECT count(*) FROM {table} "
        + "WHERE {object_type} = ? AND {item_type} IN (%item_types%)")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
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
