package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The references between COGS objects: one row for each id an object (the referrer) refers to
 * (the referent). Types are kept both as proto type values and as model type values; a referent
 * known by its Connect V2 token keeps the token too.
 */
public class ReferencesTable {
  public static final String NAME = "catalog_references";

  public static final String COLUMN_REFERRER_TYPE = "referrer_type";
  public static final String COLUMN_REFERRER_MODEL_TYPE = "referrer_model_type";
  public static final String COLUMN_REFERRER_ID = "referrer_id";
  public static final String COLUMN_REFERENT_TYPE = "referent_type";
  public static final String COLUMN_REFERENT_MODEL_TYPE = "referent_model_type";
  public static final String COLUMN_REFERENT_ID = "referent_id";
  public static final String COLUMN_REFERENT_TOKEN = "referent_token";

  private static ReferencesTable INSTANCE;

  /** Holds no state, so one instance serves every database. */
  public static ReferencesTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ReferencesTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
    database.execSQL(Query.CREATE_REFERRER_INDEX.getQuery());
    database.execSQL(Query.CREATE_REFERENT_INDEX.getQuery());
    database.execSQL(Query.CREATE_REFERENT_TOKEN_INDEX.getQuery());
  }

  public void write(SQLDatabase database, int referrerType, int referrerModelType,
      String referrerId, int referentType, int referentModelType, String referentId,
      String referentToken) {
    SQLStatementBuilder.forStatement(database, Query.INSERT.getQuery())
        .bindInt(referrerType)
        .bindInt(referrerModelType)
        .bindString(referrerId)
        .bindInt(referentType)
        .bindInt(referentModelType)
        .bindString(referentId)
        .bindString(referentToken)
        .execute();
  }

  /** Removes the references the given object holds. */
  public void deleteAllReferences(SQLDatabase database, String referrerId) {
    SQLStatementBuilder.forStatement(database, Query.DELETE_BY_REFERRER.getQuery())
        .bindString(referrerId)
        .execute();
  }

  /** How many objects of the referrer type refer to the referent. */
  public int countReferrers(SQLDatabase database, int referrerType, int referentType,
      String referentId) {
    return Queries.intFromCountCursor(database.rawQuery(Query.COUNT_REFERRERS.getQuery(),
        new String[] {Integer.toString(referrerType), Integer.toString(referentType), referentId}));
  }

  /** The id of a referent of the given type that the referrer refers to, or null. */
  public String findFirstReferentId(SQLDatabase database, int referrerType, int referentType,
      String referrerId) {
    SQLCursor cursor = database.rawQuery(Query.FIRST_REFERENT_ID.getQuery(),
        new String[] {Integer.toString(referrerType), Integer.toString(referentType), referrerId});
    try {
      return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  /**
   * The blobs of the objects of the referrer type that refer to any of the referents, each once,
   * in sort text order.
   */
  public SQLCursor findReferrers(SQLDatabase database, int referrerType, int referentType,
      List<String> referentIds) {
    String query = Query.FIND_REFERRERS.getQuery()
        .replace("%ids%", Queries.groupPlaceholder(referentIds.size()));
    List<String> params = new ArrayList<>();
    params.add(Integer.toString(referrerType));
    params.add(Integer.toString(referentType));
    params.addAll(referentIds);
    return database.rawQuery(query, params.toArray(new String[0]));
  }

  /** Like findReferrers, in model types, matching the referents' Connect V2 tokens. */
  public SQLCursor findReferrersForConnectReferents(SQLDatabase database, int referrerModelType,
      int referentModelType, List<String> referentTokens) {
    String query = Query.FIND_REFERRERS_OF_TOKENS.getQuery()
        .replace("%ids%", Queries.groupPlaceholder(referentTokens.size()));
    List<String> params = new ArrayList<>();
    params.add(Integer.toString(referrerModelType));
    params.add(Integer.toString(referentModelType));
    params.addAll(referentTokens);
    return database.rawQuery(query, params.toArray(new String[0]));
  }

  /**
   * Rows of proto type and id of the objects of the given model types that refer to the object
   * of the model type with the given id.
   */
  public SQLCursor findAllReferrerIds(SQLDatabase database, int modelType,
      List<Integer> relatedModelTypes, String objectId) {
    return referencesQuery(database, Query.FIND_REFERRER_IDS, modelType, relatedModelTypes,
        objectId);
  }

  /** Like findAllReferrerIds, for a referent known by its Connect V2 token. */
  public SQLCursor findAllReferrerIdsForConnectReferent(SQLDatabase database, int modelType,
      List<Integer> relatedModelTypes, String objectToken) {
    return referencesQuery(database, Query.FIND_REFERRER_IDS_OF_TOKEN, modelType,
        relatedModelTypes, objectToken);
  }

  /**
   * Rows of proto type, id and token of the objects of the given model types that the object of
   * the model type with the given id refers to.
   */
  public SQLCursor findAllReferentIds(SQLDatabase database, int modelType,
      List<Integer> relatedModelTypes, String objectId) {
    return referencesQuery(database, Query.FIND_REFERENT_IDS, modelType, relatedModelTypes,
        objectId);
  }

  /**
   * Rows of proto type and id of the objects of the given proto types that refer to the object;
   * when there are none, of those the object refers to.
   */
  public SQLCursor findAllIdsForRelationship(SQLDatabase database, int type,
      List<Integer> relatedTypes, String objectId) {
    String group = Queries.groupPlaceholder(relatedTypes.size());
    String query = Query.FIND_IDS_IN_EITHER_DIRECTION.getQuery().replace("%types%", group);
    List<String> params = new ArrayList<>();
    // Referrers, then referents, then the referrer check that the referents are guarded by.
    for (int i = 0; i < 3; i++) {
      params.add(objectId);
      params.add(Integer.toString(type));
      for (Integer relatedType : relatedTypes) {
        params.add(Integer.toString(relatedType));
      }
    }
    return database.rawQuery(query, params.toArray(new String[0]));
  }

  /**
   * Every object of the referent type, in sort text order, each with the join object that relates
   * it to the object the lookup starts from: rows of referent blob, join id and join blob, the
   * last two NULL when there is no such join.
   */
  public SQLCursor resolveOuter(SQLDatabase database, int joinType, int referrerType,
      String fromId, int referentType) {
    return database.rawQuery(Query.RESOLVE_OUTER.getQuery(), new String[] {
        Integer.toString(joinType), Integer.toString(referrerType), fromId,
        Integer.toString(joinType), Integer.toString(referentType),
        Integer.toString(referentType)});
  }

  /**
   * The blobs of the referents that join objects relate to the object the lookup starts from, in
   * sort text order; with item types given, only items of those types.
   */
  public SQLCursor resolve(SQLDatabase database, int joinType, int referentType,
      int referrerType, String fromId, List<Item.Type> itemTypes) {
    String[] args = {Integer.toString(joinType), Integer.toString(referrerType), fromId,
        Integer.toString(joinType), Integer.toString(referentType)};
    if (itemTypes == null) {
      return database.rawQuery(Query.RESOLVE.getQuery(), args);
    }
    return Queries.rawQueryWithItemTypes(database, Query.RESOLVE_ITEMS_WITH_TYPES.getQuery(),
        itemTypes, args);
  }

  /** How many items of the given types join objects relate to the object the lookup starts from. */
  public int countRelatedItems(SQLDatabase database, int joinType, int referentType,
      int referrerType, String fromId, List<Item.Type> itemTypes) {
    return Queries.intFromCountCursor(Queries.rawQueryWithItemTypes(database,
        Query.COUNT_RELATED_ITEMS.getQuery(), itemTypes, Integer.toString(joinType),
        Integer.toString(referrerType), fromId, Integer.toString(joinType),
        Integer.toString(referentType)));
  }

  /**
   * The blobs of the join objects that relate the object the lookup starts from to any of the
   * given ids.
   */
  public SQLCursor resolveMembershipsWithPossibleIds(SQLDatabase database, int joinType,
      String fromId, Collection<String> possibleIds) {
    String query = Query.RESOLVE_MEMBERSHIPS.getQuery()
        .replace("%ids%", Queries.groupPlaceholder(possibleIds.size()));
    List<String> params = new ArrayList<>();
    params.add(Integer.toString(joinType));
    params.add(fromId);
    params.add(Integer.toString(joinType));
    params.addAll(possibleIds);
    return database.rawQuery(query, params.toArray(new String[0]));
  }

  /**
   * The ids, among the given ones, of the referents that join objects relate to the object the
   * lookup starts from.
   */
  public SQLCursor resolveRelatedIdsWithPossibleIds(SQLDatabase database, int referentType,
      int referrerType, String fromId, Collection<String> possibleIds) {
    String query = Query.RESOLVE_RELATED_IDS_AMONG.getQuery()
        .replace("%ids%", Queries.groupPlaceholder(possibleIds.size()));
    List<String> params = new ArrayList<>();
    params.add(Integer.toString(referrerType));
    params.add(fromId);
    params.add(Integer.toString(referentType));
    params.addAll(possibleIds);
    return database.rawQuery(query, params.toArray(new String[0]));
  }

  /** The ids of the referents that join objects relate to the object the lookup starts from. */
  public SQLCursor resolveIdsForRelationship(SQLDatabase database, int referentType,
      int referrerType, String fromId) {
    return database.rawQuery(Query.RESOLVE_RELATED_IDS.getQuery(), new String[] {
        Integer.toString(referrerType), fromId, Integer.toString(referentType)});
  }

  private SQLCursor referencesQuery(SQLDatabase database, Query query, int modelType,
      List<Integer> relatedModelTypes, String objectId) {
    String sql = query.getQuery()
        .replace("%types%", Queries.groupPlaceholder(relatedModelTypes.size()));
    List<String> params = new ArrayList<>();
    params.add(Integer.toString(modelType));
    params.add(objectId);
    for (Integer relatedType : relatedModelTypes) {
      params.add(Integer.toString(relatedType));
    }
    return database.rawQuery(sql, params.toArray(new String[0]));
  }

  private static PhraseLite phrase(String pattern) {
    PhraseLite phrase = PhraseLite.from(pattern);
    for (String[] name : new String[][] {
        {"table", NAME},
        {"objects", ObjectsTable.NAME},
        {"object_id", ObjectsTable.COLUMN_ID},
        {"object_blob", ObjectsTable.COLUMN_OBJECT},
        {"object_type", ObjectsTable.COLUMN_OBJECT_TYPE},
        {"item_type", ObjectsTable.COLUMN_ITEM_TYPE},
        {"sort_text", ObjectsTable.COLUMN_SORT_TEXT},
        {"referrer_type", COLUMN_REFERRER_TYPE},
        {"referrer_model_type", COLUMN_REFERRER_MODEL_TYPE},
        {"referrer_id", COLUMN_REFERRER_ID},
        {"referent_type", COLUMN_REFERENT_TYPE},
        {"referent_model_type", COLUMN_REFERENT_MODEL_TYPE},
        {"referent_id", COLUMN_REFERENT_ID},
        {"referent_token", COLUMN_REFERENT_TOKEN}}) {
      if (pattern.contains("{" + name[0] + "}")) {
        phrase.put(name[0], name[1]);
      }
    }
    return phrase;
  }

  /** The join rows that tie the lookup's start object (r1) to its referents (r2). */
  private static final String JOINED = "{table} r1 JOIN {table} r2 ON r2.{referrer_id} = r1.{referrer_id} "
      + "WHERE r1.{referrer_type} = ? AND r1.{referent_type} = ? AND r1.{referent_id} = ? "
      + "AND r2.{referrer_type} = ? AND r2.{referent_type} = ?";

  public enum Query implements HasQuery {
    CREATE("CREATE TABLE {table} ({referrer_type} INTEGER, {referrer_model_type} INTEGER, "
        + "{referrer_id} TEXT, {referent_type} INTEGER, {referent_model_type} INTEGER, "
        + "{referent_id} TEXT, {referent_token} TEXT)"),

    CREATE_REFERRER_INDEX("CREATE INDEX idx_catalog_references_referrer ON {table} "
        + "({referrer_id})"),

    CREATE_REFERENT_INDEX("CREATE INDEX idx_catalog_references_referent ON {table} "
        + "({referent_id}, {referrer_type})"),

    CREATE_REFERENT_TOKEN_INDEX("CREATE INDEX idx_catalog_references_referent_token ON {table} "
        + "({referent_token})"),

    INSERT("INSERT INTO {table} ({referrer_type}, {referrer_model_type}, {referrer_id}, "
        + "{referent_type}, {referent_model_type}, {referent_id}, {referent_token}) "
        + "VALUES (?, ?, ?, ?, ?, ?, ?)"),

    DELETE_BY_REFERRER("DELETE FROM {table} WHERE {referrer_id} = ?"),

    COUNT_REFERRERS("SELECT count(DISTINCT {referrer_id}) FROM {table} "
        + "WHERE {referrer_type} = ? AND {referent_type} = ? AND {referent_id} = ?"),

    FIRST_REFERENT_ID("SELECT {referent_id} FROM {table} "
        + "WHERE {referrer_type} = ? AND {referent_type} = ? AND {referrer_id} = ? LIMIT 1"),

    FIND_REFERRERS("SELECT o.{object_blob} FROM {table} r "
        + "JOIN {objects} o ON o.{object_id} = r.{referrer_id} "
        + "WHERE r.{referrer_type} = ? AND r.{referent_type} = ? AND r.{referent_id} IN (%ids%) "
        + "GROUP BY o.{object_id} ORDER BY o.{sort_text} COLLATE NOCASE ASC"),

    FIND_REFERRERS_OF_TOKENS("SELECT o.{object_blob} FROM {table} r "
        + "JOIN {objects} o ON o.{object_id} = r.{referrer_id} "
        + "WHERE r.{referrer_model_type} = ? AND r.{referent_model_type} = ? "
        + "AND r.{referent_token} IN (%ids%) "
        + "GROUP BY o.{object_id} ORDER BY o.{sort_text} COLLATE NOCASE ASC"),

    FIND_REFERRER_IDS("SELECT DISTINCT {referrer_type}, {referrer_id} FROM {table} "
        + "WHERE {referent_model_type} = ? AND {referent_id} = ? "
        + "AND {referrer_model_type} IN (%types%)"),

    FIND_REFERRER_IDS_OF_TOKEN("SELECT DISTINCT {referrer_type}, {referrer_id} FROM {table} "
        + "WHERE {referent_model_type} = ? AND {referent_token} = ? "
        + "AND {referrer_model_type} IN (%types%)"),

    FIND_REFERENT_IDS("SELECT DISTINCT {referent_type}, {referent_id}, {referent_token} "
        + "FROM {table} WHERE {referrer_model_type} = ? AND {referrer_id} = ? "
        + "AND {referent_model_type} IN (%types%)"),

    FIND_IDS_IN_EITHER_DIRECTION("SELECT DISTINCT {referrer_type}, {referrer_id} FROM {table} "
        + "WHERE {referent_id} = ? AND {referent_type} = ? AND {referrer_type} IN (%types%) "
        + "UNION ALL "
        + "SELECT DISTINCT {referent_type}, {referent_id} FROM {table} "
        + "WHERE {referrer_id} = ? AND {referrer_type} = ? AND {referent_type} IN (%types%) "
        + "AND NOT EXISTS (SELECT 1 FROM {table} "
        + "WHERE {referent_id} = ? AND {referent_type} = ? AND {referrer_type} IN (%types%))"),

    RESOLVE_OUTER("SELECT o.{object_blob}, j.join_id, j.join_blob FROM {objects} o "
        + "LEFT OUTER JOIN (SELECT r2.{referent_id} AS target_id, jo.{object_id} AS join_id, "
        + "jo.{object_blob} AS join_blob FROM " + JOINED + " "
        + "JOIN {objects} jo ON jo.{object_id} = r1.{referrer_id}) j "
        + "ON j.target_id = o.{object_id} "
        + "WHERE o.{object_type} = ? ORDER BY o.{sort_text} COLLATE NOCASE ASC"),

    RESOLVE("SELECT o.{object_blob} FROM " + JOINED.replace("WHERE",
        "JOIN {objects} o ON o.{object_id} = r2.{referent_id} WHERE") + " "
        + "GROUP BY o.{object_id} ORDER BY o.{sort_text} COLLATE NOCASE ASC"),

    /** The item types fill %item_types%, after the lookup's arguments. */
    RESOLVE_ITEMS_WITH_TYPES("SELECT o.{object_blob} FROM " + JOINED.replace("WHERE",
        "JOIN {objects} o ON o.{object_id} = r2.{referent_id} WHERE") + " "
        + "AND o.{item_type} IN (%item_types%) "
        + "GROUP BY o.{object_id} ORDER BY o.{sort_text} COLLATE NOCASE ASC"),

    COUNT_RELATED_ITEMS("SELECT count(DISTINCT o.{object_id}) FROM " + JOINED.replace("WHERE",
        "JOIN {objects} o ON o.{object_id} = r2.{referent_id} WHERE") + " "
        + "AND o.{item_type} IN (%item_types%)"),

    RESOLVE_MEMBERSHIPS("SELECT jo.{object_blob} FROM {table} r1 "
        + "JOIN {table} r2 ON r2.{referrer_id} = r1.{referrer_id} "
        + "JOIN {objects} jo ON jo.{object_id} = r1.{referrer_id} "
        + "WHERE r1.{referrer_type} = ? AND r1.{referent_id} = ? "
        + "AND r2.{referrer_type} = ? AND r2.{referent_id} IN (%ids%) "
        + "GROUP BY jo.{object_id} ORDER BY jo.{sort_text} COLLATE NOCASE ASC"),

    RESOLVE_RELATED_IDS("SELECT DISTINCT r2.{referent_id} FROM {table} r1 "
        + "JOIN {table} r2 ON r2.{referrer_id} = r1.{referrer_id} "
        + "WHERE r1.{referent_type} = ? AND r1.{referent_id} = ? AND r2.{referent_type} = ?"),

    RESOLVE_RELATED_IDS_AMONG("SELECT DISTINCT r2.{referent_id} FROM {table} r1 "
        + "JOIN {table} r2 ON r2.{referrer_id} = r1.{referrer_id} "
        + "WHERE r1.{referent_type} = ? AND r1.{referent_id} = ? AND r2.{referent_type} = ? "
        + "AND r2.{referent_id} IN (%ids%)");

    private final String query;

    Query(String pattern) {
      this.query = phrase(pattern).format().toString();
    }

    @Override public String getQuery() {
      return query;
    }
  }
}
