/*
 * Answers which pricing rules are active in a span, from the rows PricingRuleLookupTable keeps and
 * the stored time periods. onRegistered must run before any query, since the helper is set only
 * there. A query makes one pass over the lookup rows to filter rules by date and collect their
 * period ids. It then reads the periods of the surviving rules in one batch and keeps each rule
 * with no periods or with a period occurring in the span.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.catalog.SqliteCatalogStore;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.ical.rrule.RecurrenceRuleConverter;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** Finds the pricing rules valid at some time in a span. */
public class PricingRuleLookupTableReader implements SyntheticTableReader {
  private final PricingRuleLookupTable table;
  private DatabaseHelper helper;

  public PricingRuleLookupTableReader(PricingRuleLookupTable table) {
    this.table = table;
  }

  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }

  @Override public List<SyntheticTable> sourceTables() {
    return Collections.<SyntheticTable>singletonList(table);
  }

  /**
   * The ids of the rules valid at some instant from start to end: the span meets the rule's
   * valid-from to valid-until dates (read in the time zone), and, when the rule lists time
   * periods, an occurrence of one of them that is stored. Rules come in id order.
   */
  public Set<String> activeRuleIdsForRange(TimeZone timeZone, Date start, Date end) {
    SQLDatabase database = helper.getReadableDatabase();
    Map<String, Set<String>> periodIdsByRule = new LinkedHashMap<>();
    Set<String> validRules = new LinkedHashSet<>();
    SQLCursor cursor = table.readAll(database);
    try {
      while (cursor.moveToNext()) {
        String ruleId = cursor.getString(0);
        // Dates repeat on every row of a rule, so they are checked once, on its first row; the map
        // also records that the rule was seen.
        if (!periodIdsByRule.containsKey(ruleId)) {
          periodIdsByRule.put(ruleId, new LinkedHashSet<String>());
          String validFrom = cursor.isNull(1) ? null : cursor.getString(1);
          String validUntil = cursor.isNull(2) ? null : cursor.getString(2);
          if (isWithinDates(validFrom, validUntil, timeZone, start, end)) {
            validRules.add(ruleId);
          }
        }
        // A null period column marks the single row of a rule with no periods, so its set stays
        // empty.
        if (!cursor.isNull(3)) {
          periodIdsByRule.get(ruleId).add(cursor.getString(3));
        }
      }
    } finally {
      // Closing in finally keeps the cursor from leaking when date parsing throws.
      cursor.close();
    }

    // Only rules that passed the date check contribute ids, so periods of excluded rules are never
    // loaded.
    Set<String> periodIds = new LinkedHashSet<>();
    for (String ruleId : validRules) {
      periodIds.addAll(periodIdsByRule.get(ruleId));
    }
    Map<String, CatalogTimePeriod> periods =
        SqliteCatalogStore.readByIds(database, CatalogTimePeriod.class, periodIds);

    Set<String> activeRules = new LinkedHashSet<>();
    for (String ruleId : validRules) {
      Set<String> rulePeriodIds = periodIdsByRule.get(ruleId);
      if (rulePeriodIds.isEmpty()) {
        activeRules.add(ruleId);
        continue;
      }
      for (String periodId : rulePeriodIds) {
        // A period id with no stored period is skipped; a rule whose periods are all missing is
        // left out.
        CatalogTimePeriod period = periods.get(periodId);
        if (period != null && occursWithin(period, timeZone, start, end)) {
          activeRules.add(ruleId);
          break;
        }
      }
    }
    return activeRules;
  }

  private static boolean isWithinDates(String validFrom, String validUntil, TimeZone timeZone,
      Date start, Date end) {
    // Bounds are inclusive and a null bound is open: with validFrom at noon and end at noon the
    // rule passes, with validFrom one second after end it fails.
    if (validFrom != null && RecurrenceRuleConverter.parseDateTime(validFrom, timeZone).after(end)) {
      return false;
    }
    return validUntil == null
        || !RecurrenceRuleConverter.parseDateTime(validUntil, timeZone).before(start);
  }

  /** Whether an occurrence of the period (its start plus its duration) meets start to end. */
  private static boolean occursWithin(CatalogTimePeriod period, TimeZone timeZone, Date start,
      Date end) {
    Long duration = period.getDurationMillis();
    // A null duration counts as zero, so an occurrence then counts only if it falls from start to
    // end inclusive.
    long length = duration == null ? 0 : duration;
    Iterator<Date> occurrences = period.getDates(timeZone);
    while (occurrences.hasNext()) {
      Date occurrence = occurrences.next();
      // Stopping at the first occurrence after end treats occurrences as coming earliest first.
      // Example: an occurrence at 9:00 lasting one hour, with start 9:30 and end 11:00: 9:00 is
      // not after 11:00, and 10:00 is at or after 9:30, so it matches.
      if (occurrence.after(end)) {
        return false;
      }
      if (occurrence.getTime() + length >= start.getTime()) {
        return true;
      }
    }
    return false;
  }
}
