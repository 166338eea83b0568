package shadow.com.squareup.shared.serum.sync;

import com.google.auto.value.AutoValue;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shadow.com.squareup.shared.serum.logging.SharedLogger;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;
import shadow.com.squareup.shared.utils.ElapsedTime;
import shadow.com.squareup.shared.utils.TimeUtils;

/**
 * Snapshot taken by SyncInfoRepository on the file thread. It holds the lock state, the
 * synthetic-table rebuild flag, metadata for every service and the pending put requests.
 */
@AutoValue
abstract class SyncInfo {

  static SyncInfo create(boolean syncLocked, boolean requiresSyntheticTableRebuild,
      Map<String, SyncServiceMetaData> allServiceMetadata, List<SerumEndpoint.PutRequest> putRequests) {
    return new AutoValue_SyncInfo(
        syncLocked,
        requiresSyntheticTableRebuild,
        allServiceMetadata,
        putRequests);
  }

  /**
   * @return true if this sync should proceed.
   */
  boolean isSyncRequired(ElapsedTime syncIntervalThreshold, Set<SerumEndpoint> endpoints) {
    // Returns true at the first endpoint that needs a sync, and false for an empty endpoint set.
    // Every endpoint's service name must be a key in allServiceMetadata, otherwise serviceMetaData
    // is null and the next line throws.
    for (SerumEndpoint endpoint : endpoints) {
      SyncServiceMetaData serviceMetaData =
          allServiceMetadata().get(endpoint.serviceName());

      if (shouldSyncWithServer(
          syncIntervalThreshold,
          serviceMetaData.lastSyncTimestamp(),
          serviceMetaData.isVersionSyncIncomplete())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Determines if a sync with the server should execute or not. A sync should occur when:
   * 1) A version sync in progress has been interrupted OR
   * 2) There is no last-sync timestamp OR
   * 3) The current time is before the last sync time (the system clock has been set back) OR
   * 4) The last sync occurred outside of the given max age threshold.
   * Otherwise, no sync will occur.
   *
   * @param syncIntervalThreshold the max age of the last sync.
   * @param lastSyncTimestamp  when the last sync with the server happened.
   * @param isVersionSyncIncomplete the direct DB representation of an incomplete server version sync
   * @return true if a sync should be executed; false if a sync is not required
   */
  private boolean shouldSyncWithServer(ElapsedTime syncIntervalThreshold,
      Date lastSyncTimestamp, boolean isVersionSyncIncomplete) {
    if (isVersionSyncIncomplete) {
      // A version sync was interrupted; continue it now.
      return true;
    }
    // now is read once, so the clock-moved-back check and the elapsed-time check use the same
    // instant.
    Date now = new Date();
    if (lastSyncTimestamp == null) {
      SharedLogger.Logger.debug("Serum: No last-sync timestamp. Proceeding to sync.");
      return true;
    }
    if (now.before(lastSyncTimestamp)) {
      SharedLogger.Logger.debug("Serum: last-sync timestamp is *after* the current time! Ignoring timestamp and "
          + "syncing.");
      return true;
    }
    // Example: with a 10 minute threshold, a sync 4 minutes ago returns false and one 15 minutes
    // ago falls through to true.
    if (syncIntervalThreshold
        .isGreaterThan(TimeUtils.getElapsedTime(lastSyncTimestamp, now))) {
      SharedLogger.Logger.debug("Serum: Aborting sync request; last-sync timestamp within max age.");
      return false;
    }
    SharedLogger.Logger.debug("Serum: Last sync happened too long ago, syncing.");
    return true;
  }

  abstract boolean isSyncLocked();

  abstract boolean isRequiresSyntheticTableRebuild();

  abstract Map<String, SyncServiceMetaData> allServiceMetadata();

  abstract List<SerumEndpoint.PutRequest> getPutRequests();

}
