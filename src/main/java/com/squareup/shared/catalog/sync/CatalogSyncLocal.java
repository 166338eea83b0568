package com.squareup.shared.catalog.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogStoreProvider;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.PendingRequestType;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.models.CatalogObject;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local operations for Catalog sync.
 *
 * All/most public methods in this class should use {@link #assertNoVersionSyncInProgress()} or
 * {@link #assertVersionSyncInProgress()} as appropriate.
 */
public class CatalogSyncLocal {
    private final CatalogStoreProvider catalogStoreProvider;
    private final CogsMigrationFlags cogsMigrationFlags;
    /**
     * Holders are compared with equals/hashCode. Adding the same holder twice keeps a single
     * entry, so one unlock releases it. The catalog counts as locked while any holder remains.
     */
    private final Set<Object> locks = new LinkedHashSet<>();
    /**
     * Set by beginVersionSync and cleared by endVersionSync. It decides which of the two store
     * getters may be used.
     */
    private boolean versionSyncInProgress;

    public CatalogSyncLocal(
            CatalogStoreProvider catalogStoreProvider,
            CogsMigrationFlags cogsMigrationFlags
    ) {
        this.catalogStoreProvider = catalogStoreProvider;
        this.cogsMigrationFlags = cogsMigrationFlags;
    }

    /**
     * Start a catalog sync batch operation.
     *
     * The sync is ignored if Catalog is locked.
     *
     * @param serverVersion server version to apply.
     * @param typesToUnhide object types that should be unhidden.
     * @param typesToHide object types that should be hidden.
     * @return true if operation starts, false if this sync is ignored.
     */
    public boolean beginVersionSync(
            final long serverVersion,
            final List<CatalogObjectType> typesToUnhide,
            final List<CatalogObjectType> typesToHide
    ) {
        if (locked()) {
            CatalogLogger.Logger.debug("Catalog: Ignoring apply server version. Catalog is locked.");
            return false;
        }

        // The flag is set only when the store agrees to begin, and a false result leaves this
        // object unchanged. getCatalogStore() has already checked that no sync is open.
        if (getCatalogStore().beginVersionSync(serverVersion, typesToUnhide, typesToHide)) {
            assertNoVersionSyncInProgress();
            versionSyncInProgress = true;
            CatalogLogger.Logger.debug("Catalog: Applying server version %s.", serverVersion);
            return true;
        }

        return false;
    }

    /**
     * End a catalog sync batch operation.
     *
     * @param serverVersion server version that started with {@link #beginVersionSync(long,
     * List, List)}.
     * @param success true if all operation is successful, false otherwise.
     */
    public void endVersionSync(final long serverVersion, final boolean success) {
        // Locking between begin and end makes this throw and leaves the sync flag set.
        if (locked()) {
            throw new IllegalStateException("endVersionSync() must not be called when Catalog is "
                    + "locked.");
        }
        // The in-sync getter throws before the store is touched when no sync was begun. The flag
        // is cleared only after the store call returns, so if it throws the flag stays set and
        // every later non-sync access fails.
        getCatalogStoreInSync().endVersionSync(serverVersion, success, new Date());
        assertVersionSyncInProgress();
        versionSyncInProgress = false;
        CatalogLogger.Logger.debug("Catalog: End applying server version %s.", serverVersion);
    }

    /**
     * Apply a batch of changes as a part of a sync operation.
     *
     * @param cogsDeletedObjects COGS deleted objects.
     * @param cogsUpdatedObjects COGS updated objects.
     * @param connectV2DeletedObjects ConnectV2 deleted objects.
     * @param connectV2UpdatedObjects ConnectV2 updated objects.
     * @param isInitialSync whether this is initial sync.
     */
    public void applyVersionBatch(
            final List<CatalogObject<?>> cogsDeletedObjects,
            final List<CatalogObject<?>> cogsUpdatedObjects,
            final List<CatalogConnectV2Object> connectV2DeletedObjects,
            final List<CatalogConnectV2Object> connectV2UpdatedObjects,
            final boolean isInitialSync
    ) {
        if (locked()) {
            throw new IllegalStateException("applyVersionBatch() must not be called when Catalog is "
                    + "locked.");
        }
        CatalogLogger.Logger.debug("Catalog: Applying a batch of updates: cogs %s writes, %s "
                        + "deletes, connect v2 %s writes, %s deletes",
                cogsUpdatedObjects.size(),
                cogsDeletedObjects.size(),
                connectV2UpdatedObjects.size(),
                connectV2DeletedObjects.size());
        // COGS changes are written before ConnectV2 ones. The ConnectV2 batch always passes false
        // for its initial-sync argument, whatever isInitialSync is.
        getCatalogStoreInSync().applyCogsVersionBatch(
                cogsDeletedObjects, cogsUpdatedObjects, isInitialSync);
        getCatalogStoreInSync().applyConnectV2Batch(connectV2DeletedObjects,
                connectV2UpdatedObjects, false);
    }

    /**
     * Whether a catalog sync had been previously attempted.
     */
    public boolean hasAppliedServerVersion() {
        // A null timestamp means no sync was ever recorded.
        return getCatalogStore().readLastSyncTimestamp() != null;
    }

    /**
     * Assert there is no current Catalog sync.
     *
     * {@link CatalogStore} should be accessed with {@link #getCatalogStore()} which is protected
     * with this assert logic to ensure safety of a concurrent Catalog sync.
     */
    public void assertNoVersionSyncInProgress() {
        if (versionSyncInProgress) {
            throw new IllegalStateException("Catalog sync in progress. No non-sync related "
                    + "operations on CatalogStore is allowed.");
        }
    }

    /**
     * Get the session ID from the catalog store.
     */
    Long readSessionId() {
        return getCatalogStore().readSessionId();
    }

    /**
     * Write the session ID to the catalog store.
     */
    void writeSessionId(final long sessionId) {
        CatalogLogger.Logger.debug("Catalog: Writing session ID to storage.");
        getCatalogStore().writeSessionId(sessionId);
    }

    /**
     * Returns whether the last version sync did not complete.
     */
    boolean readVersionSyncIncomplete() {
        return getCatalogStore().readVersionSyncIncomplete();
    }

    /**
     * Read pending write requests.
     */
    List<PendingRequest> readPendingWriteRequests() {
        // Without the ConnectV2 categories flag only COGS write requests are returned. Pending
        // requests of other types stay stored but are not read.
        return cogsMigrationFlags.shouldUseConnectCategories
                ? getCatalogStore().readPendingWriteRequests()
                : getCatalogStore().readPendingWriteRequestsWithType(PendingRequestType
                        .COGS_WRITE_REQUEST);
    }

    /**
     * Delete a pending write request. Does nothing if Catalog is locked.
     *
     * @param requestId pending request's database ID.
     */
    public void deletePendingWriteRequest(long requestId) {
        // When locked the request stays stored and the caller gets no signal that nothing was
        // deleted.
        if (locked()) {
            return;
        }
        getCatalogStore().deletePendingWriteRequest(requestId);
    }

    /**
     * Read server version of applied data.
     */
    long readCogsAppliedServerVersion() {
        return getCatalogStore().readCogsAppliedServerVersion();
    }

    /**
     * Read timestamp of last sync.
     */
    Date readLastSyncTimestamp() {
        return getCatalogStore().readLastSyncTimestamp();
    }

    /**
     * Read synced ConnectV2 object types.
     */
    List<CatalogObjectType> readAllSyncedConnectV2ObjectTypes() {
        return getCatalogStore().readAllSyncedConnectV2ObjectTypes();
    }

    /**
     * Locks the Catalog. When locked, this Catalog instance does not apply server updates.
     *
     * @param lockHolder the holder of this lock. If the lock is already held by this holder the
     * set of locks is unchanged.
     */
    void lock(final Object lockHolder) {
        locks.add(lockHolder);
        CatalogLogger.Logger.debug("Catalog now has %d locks", locks.size());
    }

    /**
     * Unlocks the Catalog.
     *
     * @param lockHolder the holder of this lock. If the lock is not currently held by the provided
     * lock holder, an IllegalStateException is thrown.
     */
    void unlock(final Object lockHolder) {
        // Unlocking a holder that holds no lock throws, so lock and unlock must be paired per
        // holder.
        if (!locks.contains(lockHolder)) {
            throw new IllegalStateException("Lock already released.");
        }
        locks.remove(lockHolder);
        CatalogLogger.Logger.debug("Catalog now has %d locks", locks.size());
    }

    /**
     * Whether or not this Catalog is currently locked.
     */
    boolean locked() {
        return !locks.isEmpty();
    }

    /**
     * Reset the data in CatalogStore and throw.
     */
    void resetAndThrow(String errorMessage, Exception exception) {
        // This does not check the sync flag, so it may be called while a sync is open.
        catalogStoreProvider.resetAndThrow(errorMessage, exception);
    }

    /**
     * Check {@link CatalogStore#requiresSyntheticTableRebuild()}.
     */
    boolean requiresSyntheticTableRebuild() {
        return getCatalogStore().requiresSyntheticTableRebuild();
    }

    /**
     * Rebuild synthetic tables via
     * {@link CatalogStore#rebuildSyntheticTables(CatalogStore.ProgressNotifier)}.
     */
    void buildSyntheticTablesFromLocal(CatalogStore.ProgressNotifier progressNotifier) {
        // This goes through getCatalogStore(), so a rebuild during an open version sync throws.
        getCatalogStore().rebuildSyntheticTables(progressNotifier);
    }

    /**
     * Every non-sync read and write goes through this getter. Touching the store while a version
     * sync is open throws instead of interleaving with the batch.
     */
    private CatalogStore getCatalogStore() {
        assertNoVersionSyncInProgress();
        return catalogStoreProvider.get();
    }

    private CatalogStore getCatalogStoreInSync() {
        assertVersionSyncInProgress();
        return catalogStoreProvider.get();
    }

    private void assertVersionSyncInProgress() {
        if (!versionSyncInProgress) {
            throw new IllegalStateException("No Catalog sync in progress. No sync-related "
                    + "operations on CatalogStore is allowed.");
        }
    }
}
