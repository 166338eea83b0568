package com.squareup.shared.catalog.connectv2.tables;

import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

/**
 * The references held by Connect V2 objects, one row for each id an object refers to. Connect V2
 * objects report no references yet, so rows only ever leave with their objects.
 */
public class ConnectV2ReferencesTable {
  public static final String NAME = "connectv2_references";

  public static final String COLUMN_REFERRER_ID = "referrer_id";
  public static final String COLUMN_REFERENT_ID = "referent_id";

  private static ConnectV2ReferencesTable INSTANCE;

  public static ConnectV2ReferencesTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ConnectV2ReferencesTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
  }

  /** Removes the references the given object holds. */
  public void deleteAllReferences(SQLDatabase database, String referrerId) {
    SQLStatementBuilder.forStatement(database, Query.DELETE_BY_REFERRER.getQuery())
        .bindString(referrerId)
        .execute();
  }

  public enum Query implements HasQuery {
    CREATE(PhraseLite.from("CREATE TABLE {table} ({referrer_id} TEXT, {referent_id} TEXT)")
        .put("table", NAME)
        .put("referrer_id", COLUMN_REFERRER_ID)
        .put("referent_id", COLUMN_REFERENT_ID)
        .format().toString()),
    DELETE_BY_REFERRER(PhraseLite.from("DELETE FROM {table} WHERE {referrer_id} = ?")
        .put("table", NAME)
        .put("referrer_id", COLUMN_REFERRER_ID)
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
