/*
 * Keeps a lookup table of pricing-rule validity in step with catalog changes. Each applied rule
 * replaces its rows: its old rows are deleted by id, then one row is written per time period it
 * lists, or one row with no period when it lists none. A deleted rule loses every row. The SQL is
 * built once, when the Query constants load, from the table and column names here.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.catalog.DeletedCatalogObjects;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.UpdatedCatalogObjects;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

/**
 * When each pricing rule is valid: its valid-from and valid-until dates as stored, and one row for
 * each time period it is valid in (a single row with no period when it lists none).
 */
public class PricingRuleLookupTable implements SyntheticTable {
  static final String NAME = "pricing_rule_lookup";
  /**
   * Stored with the table name; raising it makes the store drop this table and rebuild it from the
   * stored objects, so change it whenever the columns or row layout change.
   */
  static final long VERSION = 1;

  static final String COLUMN_RULE_ID = "rule_id";
  static final String COLUMN_VALID_FROM = "valid_from";
  static final String COLUMN_VALID_UNTIL = "valid_until";
  static final String COLUMN_TIME_PERIOD_ID = "time_period_id";

  @Override public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
    // The index serves the per-rule DELETE run on every update and delete.
    database.execSQL(Query.CREATE_RULE_ID_INDEX.getQuery());
  }

  @Override public void applyUpdates(SQLDatabase database, UpdatedCatalogObjects updatedObjects,
      boolean initialSync, boolean sortedByType) {
    for (CatalogPricingRule rule : updatedObjects.updatedPricingRulesById.values()) {
      // Deleting first makes re-applying a rule replace its rows instead of adding copies; a rule
      // whose periods shrank from three to one ends with one row.
      delete(database, rule.getId());
      if (rule.getValidity().isEmpty()) {
        // Without this row a rule with no periods would vanish from readAll; the reader counts
        // such a rule active whenever its dates match.
        insert(database, rule, null);
      }
      // A rule with periods P1 and P2 gets two rows, each repeating the rule id and both dates.
      for (String timePeriodId : rule.getValidity()) {
        insert(database, rule, timePeriodId);
      }
    }
  }

  @Override public void applyDeletes(SQLDatabase database, DeletedCatalogObjects deletedObjects) {
    for (String ruleId : deletedObjects.deletedPricingRuleIds) {
      // An id with no rows matches nothing, so deleting it does nothing.
      delete(database, ruleId);
    }
  }

  @Override public String tableName() {
    return NAME;
  }

  @Override public long tableVersion() {
    return VERSION;
  }

  /** Rows of rule id, valid from, valid until and time period id, by rule. */
  SQLCursor readAll(SQLDatabase database) {
    return database.rawQuery(Query.SELECT_ALL.getQuery(), null);
  }

  private void insert(SQLDatabase database, CatalogPricingRule rule, String timePeriodId) {
    SQLStatementBuilder.forStatement(database, Query.INSERT.getQuery())
        .bindString(rule.getId())
        .bindString(rule.getValidFrom())
        .bindString(rule.getValidUntil())
        .bindString(timePeriodId)
        .execute();
  }

  private void delete(SQLDatabase database, String ruleId) {
    SQLStatementBuilder.forStatement(database, Query.DELETE.getQuery())
        .bindString(ruleId)
        .execute();
  }

  public enum Query implements HasQuery {
    /**
     * Each constant fills its slots through PhraseLite when the enum loads; a misspelled or
     * missing key throws there, so a bad edit fails on first use of the class rather than when the
     * query runs.
     */
    CREATE(PhraseLite.from("CREATE TABLE {table} ({rule_id} TEXT, {valid_from} TEXT, "
        + "{valid_until} TEXT, {time_period_id} TEXT)")
        .put("table", NAME)
        .put("rule_id", COLUMN_RULE_ID)
        .put("valid_from", COLUMN_VALID_FROM)
        .put("valid_until", COLUMN_VALID_UNTIL)
        .put("time_period_id", COLUMN_TIME_PERIOD_ID)
        .format().toString()),
    CREATE_RULE_ID_INDEX(PhraseLite.from("CREATE INDEX {idx} ON {table} ({rule_id})")
        .put("idx", "idx_pricing_rule_lookup_rule_id")
        .put("table", NAME)
        .put("rule_id", COLUMN_RULE_ID)
        .format().toString()),
    INSERT(PhraseLite.from("INSERT INTO {table} ({rule_id}, {valid_from}, {valid_until}, "
        + "{time_period_id}) VALUES (?, ?, ?, ?)")
        .put("table", NAME)
        .put("rule_id", COLUMN_RULE_ID)
        .put("valid_from", COLUMN_VALID_FROM)
        .put("valid_until", COLUMN_VALID_UNTIL)
        .put("time_period_id", COLUMN_TIME_PERIOD_ID)
        .format().toString()),
    DELETE(PhraseLite.from("DELETE FROM {table} WHERE {rule_id} = ?")
        .put("table", NAME)
        .put("rule_id", COLUMN_RULE_ID)
        .format().toString()),
    /**
     * Ordering by rule id keeps the rows of a rule together and gives the reader its id order.
     */
    SELECT_ALL(PhraseLite.from("SELECT {rule_id}, {valid_from}, {valid_until}, {time_period_id} "
        + "FROM {table} ORDER BY {rule_id}")
        .put("table", NAME)
        .put("rule_id", COLUMN_RULE_ID)
        .put("valid_from", COLUMN_VALID_FROM)
        .put("valid_until", COLUMN_VALID_UNTIL)
        .put("time_period_id", COLUMN_TIME_PERIOD_ID)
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
