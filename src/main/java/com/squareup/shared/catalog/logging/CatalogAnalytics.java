/*
 * Receives a CatalogSyncMetrics snapshot through one of three sync-event callbacks.
 */
package com.squareup.shared.catalog.logging;

public interface CatalogAnalytics {
  void onIncrementalSync(CatalogSyncMetrics metrics);
  void onLargeSync(CatalogSyncMetrics metrics);
  void onFailedSync(CatalogSyncMetrics metrics);
}
