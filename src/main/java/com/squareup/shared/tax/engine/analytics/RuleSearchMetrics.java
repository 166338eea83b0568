/*
 * Immutable snapshot of one rule search run, holding three durations, four counts of loaded inputs
 * and one count of taxes applied, all set once by the constructor and read through public final
 * fields.
 */
package com.squareup.shared.tax.engine.analytics;

/**
 * Wrapper object for recording the metrics associated with one invocation of rule search.
 */
public class RuleSearchMetrics {

  // Execution durations
  public final long searchDuration;
  public final long loaderDuration;
  public final long totalDuration;

  // Basic inputs
  public final int countTaxesLoaded;
  public final int countTaxRulesLoaded;
  public final int countProductsForTaxesLoaded;
  public final int countItemizationsInCart;

  // Inferred outputs
  public final int countTaxesApplied;

  /**
   * Parameters follow field order, and MetricsInProgress.commit passes the three durations first,
   * so swapping two longs or two ints at a call site would silently mislabel values.
   */
  public RuleSearchMetrics(long searchDuration, long loaderDuration, long totalDuration,
      int countTaxesLoaded, int countTaxRulesLoaded, int countProductsForTaxesLoaded,
      int countItemizationsInCart, int countTaxesApplied) {
    this.searchDuration = searchDuration;
    this.loaderDuration = loaderDuration;
    this.totalDuration = totalDuration;
    this.countTaxesLoaded = countTaxesLoaded;
    this.countTaxRulesLoaded = countTaxRulesLoaded;
    this.countProductsForTaxesLoaded = countProductsForTaxesLoaded;
    this.countItemizationsInCart = countItemizationsInCart;
    this.countTaxesApplied = countTaxesApplied;
  }
}
