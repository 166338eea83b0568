/*
 * Collects timings and counts for one rule search and turns them into a RuleSearchMetrics. Timing
 * follows a fixed order: startClock, startLoader, stopLoader, startSearch, stopSearch, stopClock.
 * Each call is accepted only in the state the previous call left and throws RuntimeException
 * otherwise. The record methods work in any state and set or add to counts. commit succeeds only
 * after stopClock, and no call moves the state backwards, so each instance times a single pass.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Temporary buffer for metrics of a RuleSearch.
 * Supports stacking-style metrics recording through chain invocation. Restricts some operations
 * in order to avoid mistakes like "didn't stop a clock" or "mixed up taxes and tax rules".
 */
public class MetricsInProgress {
  /**
   * The declared order mirrors the required call order, and each state past NOT_STARTED is entered
   * by exactly one method.
   */
  private enum ClockState {
    NOT_STARTED,
    TOTAL_STARTED,
    TAX_LOADER_STARTED,
    TAX_LOADER_FINISHED,
    TAX_SEARCH_STARTED,
    TAX_SEARCH_FINISHED,
    TOTAL_FINISHED,
  }

  private final Clock clock;

  private Currency currency;

  // Clock-related objects
  private ClockState clockState;
  private long totalStartMs;
  private long searchStartMs;
  private long loaderStartMs;

  // Execution durations
  private long searchDuration;
  private long loaderDuration;
  private long totalDuration;

  // Basic inputs
  private int countTaxesLoaded;
  private int countTaxRulesLoaded;
  private int countProductsForTaxesLoaded;
  private int countItemizationsInCart;

  // Inferred outputs
  private int countTaxesApplied;

  public MetricsInProgress(Clock clock) {
    this.clock = clock;
    clockState = ClockState.NOT_STARTED;
    currency = null;
    searchDuration = 0;
    loaderDuration = 0;
    totalDuration = 0;
    countItemizationsInCart = 0;
  }

  public MetricsInProgress setCurrency(Currency currency) {
    this.currency = currency;
    return this;
  }

  public MetricsInProgress startClock() {
    if (clockState != ClockState.NOT_STARTED) {
      throw new RuntimeException("Can only start if clock is not yet started");
    }
    // Timestamps come from Clock.getUptimeMillis, so durations are differences in milliseconds;
    // e.g. a start at 1000 and a stop at 1250 give 250.
    totalStartMs = clock.getUptimeMillis();
    clockState = ClockState.TOTAL_STARTED;
    return this;
  }

  public MetricsInProgress startLoader() {
    if (clockState != ClockState.TOTAL_STARTED) {
      throw new RuntimeException("Can only startLoader in TOTAL_STARTED");
    }
    loaderStartMs = clock.getUptimeMillis();
    clockState = ClockState.TAX_LOADER_STARTED;
    return this;
  }

  public MetricsInProgress stopLoader() {
    if (clockState != ClockState.TAX_LOADER_STARTED) {
      throw new RuntimeException("Can only stopLoader in TAX_LOADER_STARTED");
    }
    loaderDuration += clock.getUptimeMillis() - loaderStartMs;
    clockState = ClockState.TAX_LOADER_FINISHED;
    return this;
  }

  public MetricsInProgress startSearch() {
    if (clockState != ClockState.TAX_LOADER_FINISHED) {
      throw new RuntimeException("Can only startSearch in TAX_LOADER_FINISHED");
    }
    searchStartMs = clock.getUptimeMillis();
    clockState = ClockState.TAX_SEARCH_STARTED;
    return this;
  }

  public MetricsInProgress stopSearch() {
    if (clockState != ClockState.TAX_SEARCH_STARTED) {
      throw new RuntimeException("Can only stopSearch in TAX_SEARCH_STARTED");
    }
    searchDuration += clock.getUptimeMillis() - searchStartMs;
    clockState = ClockState.TAX_SEARCH_FINISHED;
    return this;
  }

  public MetricsInProgress stopClock() {
    if (clockState != ClockState.TAX_SEARCH_FINISHED) {
      throw new RuntimeException("Can only stopClock in TAX_SEARCH_FINISHED");
    }
    // Total runs from startClock to here, so it includes loader time, search time and any gaps
    // between them; e.g. loader 40 and search 100 within a total of 160 leave 20 outside both
    // phases.
    totalDuration = clock.getUptimeMillis() - totalStartMs;
    clockState = ClockState.TOTAL_FINISHED;
    return this;
  }

  public MetricsInProgress recordTaxSet(TaxSet taxSet) {
    // Overwrites the count rather than adding to it, so a later call replaces the earlier value.
    countTaxesLoaded = taxSet.getTaxes().size();
    return this;
  }

  public MetricsInProgress recordTaxRuleSet(TaxRuleSet taxRuleSet) {
    countTaxRulesLoaded = taxRuleSet.getTaxRules().size();
    return this;
  }

  /**
   * Adds the size of every value set, so a product listed under two taxes is counted twice; e.g.
   * {t1:{a,b}, t2:{a}} adds 3, and repeated calls keep adding.
   */
  public MetricsInProgress recordProductsForTaxes(Map<String, Set<String>> productsForTaxes) {
    for (Map.Entry<String, Set<String>> entry : productsForTaxes.entrySet()) {
      Set<String> products = entry.getValue();
      for (String itemizationId : products) {
        countProductsForTaxesLoaded++;
      }
    }
    return this;
  }

  public MetricsInProgress recordItemizations(List<ItemizationDetails> itemizationDetails) {
    countItemizationsInCart = itemizationDetails.size();
    return this;
  }

  /**
   * Adds the number of Target entries across all applications; e.g. applications with 2 and 1
   * targets add 3, and an application with no targets adds nothing.
   */
  public MetricsInProgress recordTaxApplied(List<TaxApplication> modifiedItemizations) {
    for (TaxApplication e : modifiedItemizations) {
      for (TaxApplication.Target ta : e.getApplications()) {
        countTaxesApplied++;
      }
    }
    return this;
  }

  public RuleSearchMetrics commit() {
    // Counts are not checked here, so any record method left uncalled contributes zero.
    if (clockState != ClockState.TOTAL_FINISHED) {
      throw new RuntimeException("Must start and stop clocks to get durations");
    }
    return new RuleSearchMetrics(
        searchDuration, loaderDuration, totalDuration, countTaxesLoaded, countTaxRulesLoaded,
        countProductsForTaxesLoaded, countItemizationsInCart, countTaxesApplied);
  }
}
