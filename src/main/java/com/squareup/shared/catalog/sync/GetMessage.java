/*
 * Runs one catalog Get sync: COGS objects arrive in one or more GetResponse batches, and once the
 * received count reaches the server's total, a ConnectV2 sync runs before the last COGS batch is
 * applied. Each batch is written through a task that CatalogSync runs on a CatalogSyncLocal, and
 * the status field is the state those tasks share: startRequest sets MESSAGE_SENT, the first
 * applied batch begins a version sync and moves to IN_PROGRESS, COMPLETE or SKIP, and onComplete
 * ends a multi-batch sync. RequestStats gathers object counts and database time across these
 * steps, and logEvents reports them to analytics once per request.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogThreadsEnforcer;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry;
import com.squareup.shared.catalog.connectv2.sync.ConnectV2SyncHandler;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.CatalogSyncMetrics;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.Response;
import shadow.com.squareup.api.sync.GetRequest;
import shadow.com.squareup.api.sync.GetResponse;
import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * The Catalog sync GetMessage.
 *
 * This message handles COGS GetResponses and, once the last COGS batch has arrived, a ConnectV2
 * sync, and applies the received objects to the local store. When multiple batch update is
 * enabled, each batch is applied separately between {@link CatalogSyncLocal#beginVersionSync}
 * and {@link CatalogSyncLocal#endVersionSync}.
 *
 * See {@link #startRequest()} {@link #onResponse(Response, SyncCallback)}.
 */
public final class GetMessage extends CatalogMessage {
    /**
     * Lifecycle state of a GetMessage.
     */
    enum MessageStatus {
        /**
         * Status before startRequest; a batch task that finds it throws, and so does a multi-batch
         * onComplete.
         */
        READY,
        MESSAGE_SENT,
        /**
         * Multi-batch mode only: a version sync has begun and stays open until onComplete ends it.
         */
        IN_PROGRESS,
        /**
         * The store refused to begin the version sync (for example, while the Catalog is locked),
         * so later batches are ignored and nothing is ended.
         */
        SKIP,
        COMPLETE;
    }

    /**
     * Runs each SyncTask, passing it the CatalogSyncLocal through which all store writes here are
     * made.
     */
    private final CatalogSync catalogSync;
    /**
     * Passed to the ConnectV2 sync as its starting version, with the current COGS server version
     * as its target.
     */
    private final long lastConnectV2ServerVersion;
    /**
     * Compared with the handler's supported types to work out which ConnectV2 types to hide or
     * unhide when the version sync begins.
     */
    private final List<CatalogObjectType> syncedConnectV2ObjectTypes;
    /**
     * When true, each batch is applied in its own task inside one open version sync; when false,
     * everything is applied and the version sync ended in a single task.
     */
    private final boolean useMultipleBatchUpdate;
    /**
     * Only feeds the analytics metrics and their classification in logEvents.
     */
    private final boolean initialSync;
    private final ConnectV2SyncHandler connectV2SyncHandler;
    private final CatalogAnalytics analytics;
    private final Clock clock;
    /**
     * Taken from the first response and used both to detect the last COGS batch and as the
     * denominator for progress.
     */
    private int totalCogsObjectCount;
    private final CatalogStore.ProgressNotifier progressNotifier;
    private final CatalogThreadsEnforcer threadsEnforcer;
    private final CatalogUpdateDispatcher updateDispatcher;

    /**
     * Server version from the first response; every batch and the final endVersionSync use it.
     */
    private long version;
    /**
     * Counts COGS wrappers received so far, skipped unknown types included, so it can be compared
     * with the server's total.
     */
    private int receivedCogsObjectsCount;

    private MessageStatus status = MessageStatus.READY;

    /**
     * Created in startRequest and set back to null by logEvents, so it exists only between sending
     * the request and reporting it.
     */
    private RequestStats requestStats;

    GetMessage(Request request,
            CatalogSync catalogSync,
            long lastConnectV2ServerVersion,
            List<CatalogObjectType> syncedConnectV2ObjectTypes,
            ConnectV2SyncHandler connectV2SyncHandler,
            CatalogAnalytics analytics,
            Clock clock,
            CatalogStore.ProgressNotifier progressNotifier,
            CatalogThreadsEnforcer threadsEnforcer,
            CatalogUpdateDispatcher updateDispatcher
    ) {
        super(request);
        this.catalogSync = catalogSync;
        this.lastConnectV2ServerVersion = lastConnectV2ServerVersion;
        this.syncedConnectV2ObjectTypes = syncedConnectV2ObjectTypes;
        this.connectV2SyncHandler = connectV2SyncHandler;
        this.analytics = analytics;
        this.clock = clock;
        this.progressNotifier = progressNotifier;
        this.threadsEnforcer = threadsEnforcer;
        this.updateDispatcher = updateDispatcher;

        // Wire.get returns the proto default when the field is absent.
        long maxBatchSize = Wire.get(request.get_request.max_batch_size,
                GetRequest.DEFAULT_MAX_BATCH_SIZE);
        long appliedServerVersion = Wire.get(request.get_request.applied_server_version,
                GetRequest.DEFAULT_APPLIED_SERVER_VERSION);
        // A max batch size of zero means the server sends everything at once, so single-batch
        // handling is chosen.
        this.useMultipleBatchUpdate = maxBatchSize != 0;
        // An applied server version of zero means no data has been applied locally yet.
        this.initialSync = appliedServerVersion == 0;
    }

    @Override
    public Request startRequest() {
        // onResponse relies on this status to recognise the first response.
        status = MessageStatus.MESSAGE_SENT;
        // Progress starts at zero for each request.
        progressNotifier.onNext(0);
        // The start time here is what getTotalDurationMs measures the whole sync from.
        requestStats = new RequestStats(clock.getUptimeMillis(), threadsEnforcer);
        return super.startRequest();
    }

    @Override
    public void onResponse(Response response, SyncCallback<Void> callback) {
        // An RPC error ends handling of this response; SyncTasks.handleRpcError turns it into the
        // result passed to the callback.
        if (response.error != null) {
            callback.call(SyncTasks.handleRpcError(catalogSync, response.error));
            return;
        }

        GetResponse getResponse = response.get_response;
        long currentServerVersion = Wire.get(getResponse.current_server_version,
                GetResponse.DEFAULT_CURRENT_SERVER_VERSION);
        // Zero is the proto default, so it means the server sent no version.
        if (currentServerVersion == 0) {
            throw new IllegalStateException("Catalog server version should not be 0.");
        }

        // The first response sets the version and total count; later responses must match them.
        if (status == MessageStatus.MESSAGE_SENT) {
            version = currentServerVersion;
            totalCogsObjectCount = Wire.get(getResponse.total_object_count, 0);
        } else {
            if (version != currentServerVersion) {
                throw new IllegalArgumentException("All GetResponses must have the same version.");
            }
            if (totalCogsObjectCount != getResponse.total_object_count) {
                throw new IllegalStateException("All GetResponses should have the same total "
                        + "object count");
            }
        }

        // COGS objects.
        List<ObjectWrapper> objectWrappers = Wire.get(getResponse.objects,
                Collections.<ObjectWrapper>emptyList());
        // Unknown COGS types are dropped here, but the count below still uses the full wrapper
        // list so it matches the server total.
        ModifiedObjects<CatalogObject<?>> cogsObjects = modifiedObjectsFromCogsObjectWrappers(
                objectWrappers);
        // Example with a total of 250 in batches of 100: after batch one, 0+100 is not 250, so
        // received becomes 100; after batch two, received becomes 200; batch three gives 200+50 =
        // 250 and starts the ConnectV2 sync. A total of 0 with no objects also takes this branch
        // at once.
        if (receivedCogsObjectsCount + objectWrappers.size() == totalCogsObjectCount) {
            // All of the COGS objects in this sync have been received,
            // sync ConnectV2 objects before applying the last batch.
            connectV2SyncHandler.sync(lastConnectV2ServerVersion, currentServerVersion,
                    syncedConnectV2ObjectTypes,
                    new ConnectV2ResponseHandler(cogsObjects, callback));
        } else {
            // More COGS batches follow; apply this one now.
            incrementReceivedCogsObjectCount(objectWrappers.size());
            // No ConnectV2 changes travel with non-final COGS batches.
            handleModifiedObjectSets(cogsObjects,
                    new ModifiedObjects<CatalogConnectV2Object>(null, null), callback);
        }
    }

    @Override
    public void onComplete(final boolean success, final SyncCallback<Void> callback) {
        // A failed sync resets the progress shown to zero.
        if (!success) {
            progressNotifier.onNext(0);
        }

        // Single-batch mode already ended the version sync and logged events in the task that
        // applied the data.
        if (!useMultipleBatchUpdate) {
            callback.call(SyncResults.<Void>empty());
            return;
        }

        // Measures only the time of the closing task, which is added to the database duration.
        final long startTime = clock.getUptimeMillis();
        catalogSync.executeSyncTask(new SyncTask<Void>() {
            @Override public SyncResult<Void> perform(CatalogSyncLocal local) {
                switch (status) {
                    // The version sync never began, so there is nothing to end.
                    case SKIP:
                        break;

                    // Ends the version sync with the caller's success flag, so a failure is
                    // recorded in the store as an unsuccessful sync.
                    case IN_PROGRESS:
                        local.endVersionSync(version, success);
                        status = MessageStatus.COMPLETE;
                        break;

                    // No batch was applied, so no version sync began.
                    case MESSAGE_SENT:
                        break;

                    // Reached for READY, before any request, and for COMPLETE, where the sync has
                    // already ended.
                    default:
                        throw new IllegalStateException("onComplete() must not be called when status "
                                + "is " + status);
                }

                return SyncResults.empty();
            }

            @Override
            public boolean shouldUpdateLastKnownServerVersion() {
                // The closing task always asks for this, unlike the per-batch tasks, which do so
                // only in single-batch mode.
                return true;
            }
        }, new SyncCallback<Void>() {
            @Override
            public void call(SyncResult<Void> result) {
                long requestTime = clock.getUptimeMillis();
                requestStats.increaseDatabaseDuration(requestTime - startTime);

                // Counted as complete only if the caller succeeded and the version sync was
                // actually ended.
                boolean isCompleted = success && status == MessageStatus.COMPLETE;
                // Logs once per request, because logEvents clears requestStats.
                logEvents(isCompleted, result.error);
                callback.call(result);
            }
        });
    }

    /**
     * Parse COGS object wrappers into {@link CatalogObject CatalogObjects}. Wrappers of unknown
     * type are skipped.
     *
     * @param objectWrappers the parsed objects.
     * @return the updated and deleted objects.
     */
    private ModifiedObjects<CatalogObject<?>> modifiedObjectsFromCogsObjectWrappers(
            List<ObjectWrapper> objectWrappers
    ) {
        // Split by the wrapper's deleted flag; deleted objects are still built as full objects.
        List<CatalogObject<?>> deletedObjects = new ArrayList<>();
        List<CatalogObject<?>> updatedObjects = new ArrayList<>();
        long skippedObjectCount = 0L;
        Set<String> skippedObjectTypes = new HashSet<>();
        for (ObjectWrapper wrapper : objectWrappers) {
            // Wrappers whose type this client cannot model are left out instead of failing the
            // whole batch.
            if (!com.squareup.shared.catalog.models.CatalogObjectType.Adapter.isKnown(wrapper)) {
                ObjectId objectId = wrapper.object_id;
                // Labels a missing ID or a missing type so the log still names them.
                String objectType = objectId == null ? "<null ID>"
                        : objectId.type == null ? "<null type>" : String.valueOf(objectId.type);
                // The set keeps each type label once, however many objects had it.
                skippedObjectTypes.add(objectType);
                skippedObjectCount++;
                continue;
            }

            CatalogObject<?> catalogObject = com.squareup.shared.catalog.models.CatalogObjectType
                    .Adapter.typeFromWrapper(wrapper).newObjectFromWrapper(wrapper);

            boolean isDeleted = Wire.get(wrapper.deleted, ObjectWrapper.DEFAULT_DELETED);
            if (isDeleted) {
                deletedObjects.add(catalogObject);
            } else {
                updatedObjects.add(catalogObject);
            }
        }
        // One summary log line for the batch, not one per skipped object.
        if (skippedObjectCount > 0L) {
            int typeCount = skippedObjectTypes.size();
            CatalogLogger.Logger.debug("Catalog: Skipped %d objects, variously typed %s",
                    skippedObjectCount, StringUtils.join(skippedObjectTypes.toArray(
                            new String[typeCount]), ", ", 0, typeCount));
        }

        // The constructor takes updated first, then deleted.
        return new ModifiedObjects<>(updatedObjects, deletedObjects);
    }

    /**
     * Handle COGS object and ConnectV2 object changes by dispatching a database transaction to
     * CatalogSync. This will update the loaded objects on the local database store, and then
     * invoke {@link SyncCallback#call(SyncResult) resultCallback.call()}.
     *
     * @param cogsObjects the COGS modified objects.
     * @param connectV2Objects the ConnectV2 modified objects.
     * @param resultCallback callback invoked after this batch update is applied.
     */
    private void handleModifiedObjectSets(
            final ModifiedObjects<CatalogObject<?>> cogsObjects,
            final ModifiedObjects<CatalogConnectV2Object> connectV2Objects,
            final SyncCallback<Void> resultCallback
    ) {
        // Captured as finals so the sync task, which runs later, uses this batch's lists.
        final List<CatalogObject<?>> cogsUpdated = cogsObjects.updated;
        final List<CatalogObject<?>> cogsDeleted = cogsObjects.deleted;
        final List<CatalogConnectV2Object> connectV2Updated = connectV2Objects.updated;
        final List<CatalogConnectV2Object> connectV2Deleted = connectV2Objects.deleted;
        // The dispatcher is told before the task is queued, only in single-batch mode and only
        // when the server reported COGS objects or ConnectV2 objects changed.
        if (!useMultipleBatchUpdate
                && (totalCogsObjectCount > 0 || !connectV2Objects.isEmpty())) {
            updateDispatcher.dispatchObjectsToBeChanged(cogsUpdated, cogsDeleted, connectV2Updated,
                    connectV2Deleted);
        }

        // Start time for this batch's database-duration measurement, read when the callback fires.
        final long startTime = clock.getUptimeMillis();
        // Counts include both COGS and ConnectV2 objects and add to the request's running totals.
        int updatedCount = cogsUpdated.size() + connectV2Updated.size();
        int deletedCount = cogsDeleted.size() + connectV2Deleted.size();
        requestStats.increaseObjectsCounts(updatedCount, deletedCount);

        catalogSync.executeSyncTask(new SyncTask<Void>() {
            @Override
            public SyncResult<Void> perform(CatalogSyncLocal local) {
                // Status is read when the task runs, not when it is queued, so a batch queued
                // before the first task finishes still sees the state it leaves.
                switch (status) {
                    case IN_PROGRESS:
                        // A version sync is open, so later batches are applied with no begin or
                        // end.
                        local.applyVersionBatch(cogsDeleted, cogsUpdated,
                                connectV2Deleted, connectV2Updated,
                                false  /* isInitialSync */);
                        break;

                    case MESSAGE_SENT:
                        // Unhide newly supported ConnectV2 types and hide types no longer
                        // supported.
                        List<CatalogObjectType> unhideTypes =
                                new ArrayList<>(connectV2SyncHandler.supportedObjectTypes);
                        unhideTypes.removeAll(syncedConnectV2ObjectTypes);
                        List<CatalogObjectType> hideTypes =
                                new ArrayList<>(syncedConnectV2ObjectTypes);
                        hideTypes.removeAll(connectV2SyncHandler.supportedObjectTypes);
                        // beginVersionSync returns false, and nothing is applied, when the Catalog
                        // is locked or the store does not begin the sync.
                        if (local.beginVersionSync(version, unhideTypes, hideTypes)) {
                            // The batch that starts the version sync passes true, and later
                            // batches pass false.
                            local.applyVersionBatch(cogsDeleted, cogsUpdated,
                                    connectV2Deleted, connectV2Updated,
                                    true  /* isInitialSync */);
                            // Single-batch mode has nothing further to apply, so the version sync
                            // is ended in the same task.
                            if (!useMultipleBatchUpdate) {
                                local.endVersionSync(version, true);
                            }
                            status = useMultipleBatchUpdate
                                    ? MessageStatus.IN_PROGRESS
                                    : MessageStatus.COMPLETE;
                        } else {
                            // Any later batch and onComplete then do nothing.
                            status = MessageStatus.SKIP;
                        }
                        break;

                    case SKIP:
                        break;

                    // Batches after COMPLETE are rejected instead of applied outside a version
                    // sync.
                    case COMPLETE:
                        throw new IllegalStateException("onResponse() must not be called after complete.");

                    default:
                        throw new IllegalStateException("There is no default state.");
                }

                return SyncResults.empty();
            }

            @Override
            public boolean shouldUpdateLastKnownServerVersion() {
                // In multi-batch mode the per-batch tasks do not request this; the closing task in
                // onComplete does.
                return !useMultipleBatchUpdate;
            }
        }, new SyncCallback<Void>() {
            @Override
            public void call(SyncResult<Void> result) {
                // Progress is reported after each batch task from the received count as it stands
                // now.
                updateCatalogSyncProgress();

                long requestTime = clock.getUptimeMillis();
                requestStats.increaseDatabaseDuration(requestTime - startTime);

                if (!useMultipleBatchUpdate) {
                    // Single-batch mode reports here because onComplete returns without a task.
                    logEvents(status == MessageStatus.COMPLETE, result.error);
                }
                resultCallback.call(result);
            }
        });
    }

    /**
     * Holder for updated and deleted objects.
     */
    private static class ModifiedObjects<T> {
        /**
         * Both lists are never null; a missing list becomes an immutable empty list.
         */
        private final List<T> updated;
        private final List<T> deleted;

        private ModifiedObjects(List<T> updated, List<T> deleted) {
            this.updated = updated == null ? Collections.<T>emptyList() : updated;
            this.deleted = deleted == null ? Collections.<T>emptyList() : deleted;
        }

        /**
         * Adds into this holder's own lists, so they must be mutable; ConnectV2ResponseHandler
         * builds its holder with LinkedLists for this.
         */
        private void merge(ModifiedObjects<T> objects) {
            updated.addAll(objects.updated);
            deleted.addAll(objects.deleted);
        }

        /**
         * True when neither list has an entry.
         */
        private boolean isEmpty() {
            return size() == 0;
        }

        private int size() {
            return updated.size() + deleted.size();
        }
    }

    /**
     * Handles the responses from the {@link ConnectV2SyncHandler} and applies the ConnectV2
     * objects together with the last COGS batch on {@link #complete(boolean)}.
     */
    private class ConnectV2ResponseHandler
            implements ConnectV2SyncHandler.SearchCatalogObjectResponseHandler {
        /**
         * Held back until complete() so it is applied after all ConnectV2 batches.
         */
        private final ModifiedObjects<CatalogObject<?>> lastBatchCogsObjects;
        private final SyncCallback<Void> callback;
        /**
         * Filled by merge only in single-batch mode; in multi-batch mode it stays empty.
         */
        private final ModifiedObjects<CatalogConnectV2Object> connectV2Objects;
        /**
         * Holds the first failure until complete() reports it; later responses may overwrite it.
         */
        private SyncError error = null;

        private ConnectV2ResponseHandler(
                ModifiedObjects<CatalogObject<?>> lastBatchCogsObjects,
                SyncCallback<Void> callback) {
            this.lastBatchCogsObjects = lastBatchCogsObjects;
            this.callback = callback;
            this.connectV2Objects =
                    new ModifiedObjects<>(new LinkedList<CatalogConnectV2Object>(),
                            new LinkedList<CatalogConnectV2Object>());
        }

        @Override
        public void handle(SyncResult<SearchCatalogObjectsResponse> result) {
            // Shared fields here and in the outer class are touched without locks, so this must
            // run on the main thread.
            threadsEnforcer.enforceMainThread();
            // A failed response is remembered, not reported, so the callback is called only once
            // from complete().
            if (result.error != null) {
                error = result.error;
                return;
            }

            // Parse the CatalogObjects from the SearchCatalogObjectsResponse.
            SearchCatalogObjectsResponse response = result.get();
            // All server errors are concatenated into one message and also kept as the structured
            // cause.
            if (!response.errors.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (com.squareup.protos.connect.v2.resources.Error e : response.errors) {
                    builder.append(e.toString());
                }
                error = new SyncError(SyncError.ErrorType.CATALOG_SERVER,
                        builder.toString(), new SyncError.Cause.ConnectErrors(response.errors));
                return;
            }

            ModifiedObjects<CatalogConnectV2Object> batch =
                    connectV2ObjectsFromSearchResponse(response);
            // Multi-batch mode writes each ConnectV2 page at once; single-batch mode collects them
            // for one write.
            if (useMultipleBatchUpdate) {
                // An empty page would only add a task that writes nothing.
                if (batch.isEmpty()) {
                    return;
                }

                // Apply this batch now; only failures are passed on to the callback.
                final SyncCallback<Void> currentCallback = callback;
                // Until the last COGS batch is applied, a success here is not passed on, so the
                // caller's callback is called once for success, from complete().
                handleModifiedObjectSets(
                        new ModifiedObjects<CatalogObject<?>>(null, null), batch,
                        new SyncCallback<Void>() {
                            @Override public void call(SyncResult<Void> result) {
                                if (result.error != null) {
                                    currentCallback.call(result);
                                    return;
                                }

                                // If reading the result throws, the failure is passed on.
                                try {
                                    result.get();
                                } catch (Exception e) {
                                    currentCallback.call(result);
                                }
                            }
                        });
            } else {
                connectV2Objects.merge(batch);
            }
        }

        @Override
        public void complete(boolean isSuccessful) {
            threadsEnforcer.enforceMainThread();
            // A stored error takes priority over the success flag.
            if (error != null) {
                callback.call(SyncResults.<Void>error(error));
                return;
            }

            if (!isSuccessful) {
                SyncError abortError = new SyncError(SyncError.ErrorType.CATALOG_SERVER,
                        "Connect v2 sync aborted.");
                callback.call(SyncResults.<Void>error(abortError));
                return;
            }

            // Moves the received count to the total, for example from 200 to 250, so progress
            // reaches 100 after the final write.
            incrementReceivedCogsObjectCount(totalCogsObjectCount - receivedCogsObjectsCount);
            // Applies the last COGS batch together with any collected ConnectV2 objects, and this
            // call's callback finishes the request.
            handleModifiedObjectSets(lastBatchCogsObjects, connectV2Objects, callback);
        }

        /**
         * Split the objects of a {@link SearchCatalogObjectsResponse} into updated and deleted
         * {@link CatalogConnectV2Object CatalogConnectV2Objects}.
         */
        private ModifiedObjects<CatalogConnectV2Object> connectV2ObjectsFromSearchResponse(SearchCatalogObjectsResponse response) {
            // Kept separate by the proto is_deleted flag, which defaults when absent.
            List<CatalogConnectV2Object> updatedConnectObjects = new LinkedList<>();
            List<CatalogConnectV2Object> deletedConnectObjects = new LinkedList<>();

            // A null object list is treated as an empty one.
            for (com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject protoObject
                    : Wire.get(response.objects, Collections
                            .<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject>emptyList())) {
                CatalogConnectV2Object connectObject = CatalogModelObjectRegistry.INSTANCE
                        .objectFromProtoObject(protoObject);

                boolean isDeleted = Wire.get(protoObject.is_deleted,
                        com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject
                                .DEFAULT_IS_DELETED);
                if (isDeleted) {
                    deletedConnectObjects.add(connectObject);
                } else {
                    updatedConnectObjects.add(connectObject);
                }
            }

            return new ModifiedObjects<>(updatedConnectObjects, deletedConnectObjects);
        }
    }

    /**
     * Private container for ephemeral sync statistics, used for analytics.
     */
    private static class RequestStats {
        /**
         * Uptime at startRequest, the start of the total duration.
         */
        private final long requestStartTime;
        /** Sum of durations of CatalogSync tasks. */
        private long databaseDurationMs;
        /**
         * Running totals over every batch of this request.
         */
        private int updatedObjectsCount;
        private int deletedObjectsCount;
        private final CatalogThreadsEnforcer threadsEnforcer;

        RequestStats(long requestStartTime, CatalogThreadsEnforcer threadsEnforcer) {
            this.requestStartTime = requestStartTime;
            this.threadsEnforcer = threadsEnforcer;
        }

        /**
         * The counts are updated without locks, so only the main thread may change them.
         */
        void increaseObjectsCounts(int updatedObjectsCount, int deletedObjectsCount) {
            threadsEnforcer.enforceMainThread();
            this.updatedObjectsCount += updatedObjectsCount;
            this.deletedObjectsCount += deletedObjectsCount;
        }

        /**
         * Adds the measured time of one sync task, so the total covers only store work, not
         * network waits.
         */
        void increaseDatabaseDuration(long durationMs) {
            threadsEnforcer.enforceMainThread();
            this.databaseDurationMs += durationMs;
        }

        int getTotalObjectsCount() {
            return updatedObjectsCount + deletedObjectsCount;
        }

        /**
         * Time from startRequest to the given time, in the same uptime clock.
         */
        long getTotalDurationMs(long requestTime) {
            return requestTime - requestStartTime;
        }
    }

    /**
     * Reports sync statistics to analytics.
     */
    private void logEvents(boolean complete, SyncError syncError) {
        // requestStats is cleared here without locks, so this must run on the main thread.
        threadsEnforcer.enforceMainThread();

        // Means logging happened before startRequest or a second time in one request.
        if (requestStats == null) {
            throw new IllegalStateException("Attempt to log timing event before request sent");
        }

        int syncedObjectsCount = requestStats.getTotalObjectsCount();
        long requestTime = clock.getUptimeMillis();
        long syncDurationMs = requestStats.getTotalDurationMs(requestTime);
        // The metrics take only the message text, or null if there was no error.
        String errorMessage = syncError == null ? null : syncError.errorMessage;
        CatalogSyncMetrics metrics = new CatalogSyncMetrics(
                initialSync,
                requestStats.updatedObjectsCount,
                requestStats.deletedObjectsCount,
                syncDurationMs,
                requestStats.databaseDurationMs,
                complete,
                errorMessage);

        // Example: an incremental sync of 1200 objects reports as incremental; an initial sync of
        // 6000 reports as large; an initial sync of 3000 that completes reports nothing.
        boolean incrementalMetricsViable = !initialSync
                && syncedObjectsCount >= 1000;
        boolean largeMetricsViable = syncedObjectsCount >= 5000;
        // Failures are always reported, whatever the size.
        if (!complete) {
            analytics.onFailedSync(metrics);
        } else if (incrementalMetricsViable) {
            analytics.onIncrementalSync(metrics);
        } else if (largeMetricsViable) {
            analytics.onLargeSync(metrics);
        }

        // Clearing the stats makes a second logEvents call in this request throw.
        requestStats = null;
    }

    private void incrementReceivedCogsObjectCount(int increase) {
        // Callers pass a batch size, or in complete() the remaining difference to the total.
        receivedCogsObjectsCount += increase;
    }

    private void updateCatalogSyncProgress() {
        // A zero total would divide by zero, so no progress is sent.
        if (totalCogsObjectCount != 0) {
            // Integer percent, for example 100 * 100 / 250 = 40.
            int progress = receivedCogsObjectsCount * 100 / totalCogsObjectCount;
            progressNotifier.onNext(progress);
        }
    }
}
