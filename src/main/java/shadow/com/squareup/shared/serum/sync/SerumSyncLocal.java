/*
 * Wraps the sync database from SyncDatabaseProvider with two guards: a set of lock owners and a
 * flag marking a server version sync in progress. A version sync is bracketed: beginVersionSync
 * sets the flag only when the database agrees to begin, applyVersionBatch writes batches while the
 * flag is set, and endVersionSync records the outcome and clears the flag. Every other database
 * access goes through getSyncDatabase, which throws while the flag is set, so ordinary reads and
 * writes cannot interleave with a version sync. While any lock is held, beginVersionSync returns
 * false, deletePendingWriteRequest does nothing, and the batch and end calls throw.
 */
package shadow.com.squareup.shared.serum.sync;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.logging.SharedLogger;
import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.network.WritableSessionState;
import shadow.com.squareup.shared.serum.storage.SyncDatabase;
import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;

class SerumSyncLocal {

  private final SyncDatabaseProvider syncDatabaseProvider;
  /**
   * Lock owners are kept in a set, so locking the same owner twice counts once and a single unlock
   * releases it; Serum is locked while the set is non-empty.
   */
  private final Set<Object> locks = new LinkedHashSet<>();
  /**
   * Set only by beginVersionSync and cleared only by endVersionSync; it decides whether
   * getSyncDatabase or getSyncDatabaseInSync may be used.
   */
  private boolean versionSyncInProgress;

  @Inject public SerumSyncLocal(SyncDatabaseProvider syncDatabaseProvider) {
    this.syncDatabaseProvider = syncDatabaseProvider;
  }

  /**
   * When locked, returns false without touching the database, so the caller must not go on to
   * applyVersionBatch or endVersionSync.
   */
  boolean beginVersionSync(String serviceName, long serverVersion, String sessionId) {
    if (locked()) {
      SharedLogger.Logger.debug("Serum: Ignoring apply server version. Serum is locked.");
      return false;
    }
    // getSyncDatabase throws if a version sync is already in progress, so a second begin without
    // an end fails here; the flag is set only when the database reports that it began.
    if (getSyncDatabase().beginVersionSync(serviceName, serverVersion, sessionId)) {
      assertNoVersionSyncInProgress();
      versionSyncInProgress = true;
      SharedLogger.Logger.debug("Serum: Applying server version %s.", serverVersion);
      return true;
    }
    return false;
  }

  /**
   * Finish writing a version to storage.
   *
   * @param serviceName the service associated with this version
   * @param serverVersion the new value for the service's server version in service metadata
   * @param successful true if the version has been successfully written
   */
  void endVersionSync(String serviceName, long serverVersion, String sessionId, boolean successful) {
    if (locked()) throw new IllegalStateException("endVersionSync() must not be called when "
        + "Serum is locked.");
    // Stamps the outcome with the current time, and getSyncDatabaseInSync throws if no begin
    // preceded this call. If the database call throws, the flag stays true, and every
    // getSyncDatabase call keeps throwing until an endVersionSync succeeds.
    getSyncDatabaseInSync().endVersionSync(serviceName, serverVersion, sessionId, successful,
        new Date());
    assertVersionSyncInProgress();
    versionSyncInProgress = false;
    SharedLogger.Logger.debug("Serum: End applying server version %s.", serverVersion);
  }

  /**
   * Valid only between a successful beginVersionSync and its endVersionSync; getSyncDatabaseInSync
   * throws otherwise.
   */
  void applyVersionBatch(List<ModelObjectKey<?>> deletes, List<ModelObject<?>> writes) {
    if (locked()) throw new IllegalStateException("applyVersionBatch() must not be called when "
        + "Serum is locked.");
    SharedLogger.Logger.debug("Serum: Applying a batch of updates: %s writes, %s deletes", writes.size(),
        deletes.size());
    getSyncDatabaseInSync().applyVersionBatch(deletes, writes);
  }

  boolean isVersionSyncInProgress() {
    return versionSyncInProgress;
  }

  boolean hasAppliedServerVersion(String serviceName) {
    // True only when the service has a metadata row with a last-sync timestamp; an unknown service
    // gives null metadata and so false. It throws during a version sync because it reads through
    // getSyncDatabase.
    SyncServiceMetaData metadata = readAllServiceMetaData().get(serviceName);
    return metadata != null && metadata.lastSyncTimestamp() != null;
  }

  void assertNoVersionSyncInProgress() {
    if (versionSyncInProgress) throw new IllegalStateException("Serum sync in progress. No non-sync "
        + "related operations on SyncDatabase is allowed.");
  }

  /**
   * @return metadata for all services.
   */
  Map<String, SyncServiceMetaData> readAllServiceMetaData() {
    return getSyncDatabase().readAllServiceMetadata();
  }

  /**
   * Initialize metadata for the given services.
   */
  void initializeServiceMetadata(Set<String> serviceNames) {
    getSyncDatabase().initializeServiceMetadata(serviceNames);
  }

  void writeSessionId(String sessionId, long serialNumber) {
    SharedLogger.Logger.debug("Serum: Writing session ID to storage.");
    getSyncDatabase().writeSessionId(sessionId, serialNumber);
  }

  List<SerumEndpoint.PutRequest> readPendingWriteRequests() {
    return getSyncDatabase().readPendingWriteRequests();
  }

  void deletePendingWriteRequest(WritableSessionState state) {
    // If Serum is locked, don't delete anything.
    if (locked()) {
      return;
    }
    getSyncDatabase().deletePendingWriteRequest(state);
  }

  <T> T lock(T lockOwner) {
    // Returns the same owner so the caller can keep it and pass that object to unlock later.
    locks.add(lockOwner);
    SharedLogger.Logger.debug("Serum now has %d locks", locks.size());
    return lockOwner;
  }

  <T> T unlock(T lockOwner) {
    // Releasing an owner that is not held, including a second unlock of the same owner, throws
    // instead of passing silently.
    if (!locks.contains(lockOwner)) {
      throw new IllegalStateException("Lock already released.");
    }
    locks.remove(lockOwner);
    SharedLogger.Logger.debug("Serum now has %d locks", locks.size());
    return lockOwner;
  }

  boolean locked() {
    return !locks.isEmpty();
  }

  void resetAndThrow(String message, Exception cause) {
    syncDatabaseProvider.resetAndThrow(message, cause);
  }

  boolean requiresSyntheticTableRebuild() {
    return getSyncDatabase().requiresSyntheticTableRebuild();
  }

  void buildSyntheticTablesFromLocal() {
    getSyncDatabase().rebuildSyntheticTables();
  }

  /**
   * Path for all non-sync operations: it fails fast while a version sync holds the database.
   */
  private SyncDatabase getSyncDatabase() {
    assertNoVersionSyncInProgress();
    return syncDatabaseProvider.get();
  }

  /**
   * Path for the sync-only operations: it fails unless beginVersionSync has set the flag.
   */
  private SyncDatabase getSyncDatabaseInSync() {
    assertVersionSyncInProgress();
    return syncDatabaseProvider.get();
  }

  private void assertVersionSyncInProgress() {
    if (!versionSyncInProgress) throw new IllegalStateException("No Serum sync in progress. No "
        + "sync-related operations on SyncDatabase is allowed.");
  }
}
