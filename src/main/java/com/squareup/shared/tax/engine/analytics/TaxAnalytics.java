package com.squareup.shared.tax.engine.analytics;

/** Receives the metrics of each tax search. */
public interface TaxAnalytics {
  void onRuleSearch(RuleSearchMetrics metrics);
}
