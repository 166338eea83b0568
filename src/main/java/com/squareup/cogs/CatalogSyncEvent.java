/*
 * Analytics event that snapshots one catalog sync's CatalogSyncMetrics into final fields when it
 * is created. The event is named by CATALOG_NAME and passed to the AppEvent superclass. After
 * construction the values never change.
 */
package com.squareup.cogs;

import com.squareup.eventstream.v2.AppEvent;
import com.squareup.shared.catalog.logging.CatalogSyncMetrics;

/** V2 {@link AppEvent} for Catalog Sync data. */
class CatalogSyncEvent extends AppEvent {
  /**
   * The same name is passed to super for every instance, so all catalog sync events share it.
   */
  private static final String CATALOG_NAME = "catalog_sync";

  private final long catalog_sync_number_of_objects;

  private final long catalog_sync_number_of_objects_updated;

  private final long catalog_sync_number_of_objects_deleted;

  private final long catalog_sync_total_duration_ms;

  /**
   * Copied from metrics.totalObjectsPerSecond. The field name differs slightly from the metric
   * name, so keep both in mind when searching.
   */
  private final long catalog_sync_total_object_per_second;

  private final long catalog_sync_database_duration_ms;

  private final long catalog_sync_database_objects_per_second;

  // The sync was a success
  private final boolean catalog_sync_success;

  // If the sync failed, the error is recorded here.
  private final String catalog_sync_error;

  /**
   * Copied from metrics.initialSync. It marks whether this was the first sync.
   */
  private final boolean catalog_sync_initial_sync;

  /**
   * The event holds no reference to metrics. Later changes to that object do not reach an event
   * that already exists.
   */
  CatalogSyncEvent(CatalogSyncMetrics metrics) {
    super(CATALOG_NAME);
    this.catalog_sync_initial_sync = metrics.initialSync;
    this.catalog_sync_number_of_objects = metrics.numberOfObjects;
    this.catalog_sync_number_of_objects_updated = metrics.numberOfObjectsUpdated;
    this.catalog_sync_number_of_objects_deleted = metrics.numberOfObjectsDeleted;
    this.catalog_sync_total_duration_ms = metrics.totalDurationMs;
    this.catalog_sync_total_object_per_second = metrics.totalObjectsPerSecond;
    this.catalog_sync_database_duration_ms = metrics.databaseDurationMs;
    this.catalog_sync_database_objects_per_second = metrics.databaseObjectsPerSecond;
    this.catalog_sync_success = metrics.syncSuccess;
    this.catalog_sync_error = metrics.syncError;
  }
}
