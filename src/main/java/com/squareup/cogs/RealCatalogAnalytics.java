/*
 * Turns each catalog sync report, whether incremental, large or failed, into a CatalogSyncEvent
 * logged through the app's Analytics. All three callbacks build the same event from the metrics
 * alone, so which callback fired is not recorded apart from what the metrics hold.
 */
package com.squareup.cogs;

import com.squareup.analytics.Analytics;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogSyncMetrics;

/** Logs the metrics of catalog syncs as catalog sync events. */
final class RealCatalogAnalytics implements CatalogAnalytics {
  private final Analytics analytics;

  RealCatalogAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override public void onIncrementalSync(CatalogSyncMetrics metrics) {
    analytics.logEvent(new CatalogSyncEvent(metrics));
  }

  @Override public void onLargeSync(CatalogSyncMetrics metrics) {
    analytics.logEvent(new CatalogSyncEvent(metrics));
  }

  @Override public void onFailedSync(CatalogSyncMetrics metrics) {
    analytics.logEvent(new CatalogSyncEvent(metrics));
  }
}
