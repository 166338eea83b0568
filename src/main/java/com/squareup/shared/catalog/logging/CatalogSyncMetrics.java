/*
 * Immutable record of one catalog sync. The constructor takes raw counts and durations, then
 * derives from them the total object count and two throughput rates: one over the whole sync and
 * one over the database write.
 */
package com.squareup.shared.catalog.logging;

public class CatalogSyncMetrics {
  public static final int MIN_NUMBER_OF_OBJECTS_FOR_INCREMENTAL_SYNC_EVENT = 1000;
  public static final int MIN_NUMBER_OF_OBJECTS_FOR_LARGE_SYNC_EVENT = 5000;
  public final boolean initialSync;
  public final int numberOfObjects;
  public final int numberOfObjectsUpdated;
  public final int numberOfObjectsDeleted;
  public final long totalDurationMs;
  public final int totalObjectsPerSecond;
  public final long databaseDurationMs;
  public final int databaseObjectsPerSecond;
  public final boolean syncSuccess;
  public final String syncError;

  public CatalogSyncMetrics(boolean initialSync, int objectsUpdated, int objectsDeleted,
      long totalSyncDurationMs, long databaseWriteDurationMs, boolean syncSuccess, String syncError) {
    this.initialSync = initialSync;
    numberOfObjects = objectsUpdated + objectsDeleted;
    numberOfObjectsUpdated = objectsUpdated;
    numberOfObjectsDeleted = objectsDeleted;
    totalDurationMs = totalSyncDurationMs;
    totalObjectsPerSecond = objectsPerSecond(numberOfObjects, totalSyncDurationMs);
    databaseDurationMs = databaseWriteDurationMs;
    databaseObjectsPerSecond = objectsPerSecond(numberOfObjects, databaseWriteDurationMs);
    this.syncSuccess = syncSuccess;
    this.syncError = syncError;
  }

  /**
   * Converts milliseconds to seconds as a double before dividing, so 2000 objects over 4000 ms
   * gives 2000 / 4.0 = 500. By Java's double-to-int cast, a zero duration yields Integer.MAX_VALUE
   * for a nonzero count and 0 for zero objects.
   */
  private int objectsPerSecond(int numberOfObjects, long timeDurationMs) {
    return (int) (numberOfObjects / (timeDurationMs / 1000.0));
  }
}
