/*
 * Sends locally stored pending write requests to the server in batches and reports the collected
 * errors. On the HTTP executor, consecutive requests of the same type are grouped, and each group
 * is sent with the batch handler for that type. The group's stored requests are then deleted
 * through a sync task. Processing stops starting new groups after the first group that returns
 * errors. The final PendingRequestsResult is posted to the main executor.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.PendingRequestType;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.sync.CatalogSync;
import com.squareup.shared.catalog.sync.CatalogSyncLocal;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncTask;
import com.squareup.shared.catalog.sync.SyncTasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This class is responsible for executing the write requests stored in the local db as {@link PendingRequest}.
 */
public class PendingWritesHandler {
  private final Executor httpThread;
  private final Executor mainThread;

  /**
   * One handler per PendingRequestType, chosen by getBatchHandlerForRequestType.
   */
  private final PendingRequestBatchHandler cogsWriteBatchHandler;
  private final PendingRequestBatchHandler connectUpsertBatchHandler;
  private final PendingRequestBatchHandler connectDeleteBatchHandler;

  public PendingWritesHandler(Executor httpThread,
      Executor mainThread,
      CatalogConnectV2Endpoint connectV2Endpoint,
      CatalogEndpoint catalogEndpoint) {
    this(httpThread,
        mainThread,
        new PendingRequestBatchHandler(PendingRequestType.COGS_WRITE_REQUEST, catalogEndpoint),
        new PendingRequestBatchHandler(PendingRequestType.CONNECT_UPSERT_REQUEST, connectV2Endpoint),
        new PendingRequestBatchHandler(PendingRequestType.CONNECT_DELETE_REQUEST, connectV2Endpoint));
  }

  public PendingWritesHandler(Executor httpThread,
      Executor mainThread,
      PendingRequestBatchHandler cogsWriteBatchHandler,
      PendingRequestBatchHandler connectUpsertBatchHandler,
      PendingRequestBatchHandler connectDeleteBatchHandler) {
    this.httpThread = httpThread;
    this.mainThread = mainThread;
    this.cogsWriteBatchHandler = cogsWriteBatchHandler;
    this.connectUpsertBatchHandler = connectUpsertBatchHandler;
    this.connectDeleteBatchHandler = connectDeleteBatchHandler;
  }

  public void handlePendingWrites(
      final List<PendingRequest> pendingRequests,
      final CatalogSync catalogSync,
      final CatalogSync.PendingWritesCallback onFinishedCallback) {
    // All sending and result handling runs on the HTTP executor; only the final callback is moved
    // to the main executor.
    httpThread.execute(new Runnable() {
      @Override public void run() {
        List<PendingRequestsResult.Error> errors = new ArrayList<>();
        List<PendingRequest> currentBatchRequestsList = new ArrayList<>();
        // The loop ends as soon as any error has been collected, so groups after a failing group
        // are neither sent nor deleted.
        for (int i = 0; i < pendingRequests.size() && errors.isEmpty(); ++i) {
          PendingRequest pendingRequest = pendingRequests.get(i);
          // After a flush the list is empty, so the next request always starts a new group. Inside
          // a group the types already match, so each visited request is added.
          if (currentBatchRequestsList.size() == 0
              || currentBatchRequestsList.get(currentBatchRequestsList.size() - 1).getRequestType()
                  == pendingRequest.getRequestType()) {
            currentBatchRequestsList.add(pendingRequest);
          }

          // A group is flushed at the last request or when the next request's type differs. For
          // types A, A, B, A the groups are [A, A], [B], [A].
          if (i == pendingRequests.size() - 1 || pendingRequests.get(i + 1).getRequestType()
              != pendingRequest.getRequestType()) {
            PendingRequestsResult batchHandlerResult =
                getBatchHandlerForRequestType(pendingRequest.getRequestType())
                    .handleRequests(currentBatchRequestsList);
            errors.addAll(batchHandlerResult.errors);

            // A copy is deleted because currentBatchRequestsList is replaced below and the sync
            // task may run later.
            final List<PendingRequest> finalRequestBatch = new ArrayList<PendingRequest>(currentBatchRequestsList);
            // The group's stored requests are deleted whether or not the batch reported errors.
            catalogSync.executeSyncTask(new SyncTask<Void>() {
              @Override public SyncResult<Void> perform(CatalogSyncLocal local) {
                for (PendingRequest request : finalRequestBatch) {
                  local.deletePendingWriteRequest(request.id);
                }
                return null;
              }
            }, SyncTasks.<Void>explodeOnException());
            currentBatchRequestsList = new ArrayList<>();
          }
        }

        // The result holds only the errors of the groups that were sent; it does not record which
        // requests were skipped.
        final PendingRequestsResult result = new PendingRequestsResult(errors);
        mainThread.execute(new Runnable() {
          @Override public void run() {
            onFinishedCallback.call(result);
          }
        });
      }
    });
  }

  private PendingRequestBatchHandler getBatchHandlerForRequestType(PendingRequestType requestType) {
    switch (requestType) {
      case COGS_WRITE_REQUEST:
        return cogsWriteBatchHandler;
      case CONNECT_UPSERT_REQUEST:
        return connectUpsertBatchHandler;
      case CONNECT_DELETE_REQUEST:
        return connectDeleteBatchHandler;
    }
    // Reached only for a type with no handler case above.
    throw new IllegalArgumentException("Invalid pending request type");
  }
}
