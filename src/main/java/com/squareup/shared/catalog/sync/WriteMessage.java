package com.squareup.shared.catalog.sync;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.Response;
import shadow.com.squareup.api.sync.SyncErrorCode;

/**
 * A Catalog request that writes a batch of updates to Catalog and uses a {@link SyncCallback} for
 * failure handling.
 */
final class WriteMessage extends CatalogMessage {
  private final long pendingWriteId;
  private final CatalogSync catalogSync;

  WriteMessage(Request request,
      long pendingWriteId, CatalogSync catalogSync) {
    super(request);
    this.pendingWriteId = pendingWriteId;
    this.catalogSync = catalogSync;
  }

  @Override public void onResponse(final Response response, final SyncCallback<Void> callback) {
    /* An UNAUTHORIZED error resets the local catalog; any other error is forwarded to the
       callback. */
    if (response.error != null) {
      // UNAUTHORIZED resets local data through resetAndThrow, and callback is not invoked in this
      // branch. Only the other errors reach callback.
      if (response.error.sync_error_code == SyncErrorCode.UNAUTHORIZED) {
        catalogSync.executeSyncTask(new SyncTask<Void>() {
          @Override public SyncResult<Void> perform(CatalogSyncLocal local) {
            local.resetAndThrow("Employee is not authorized to edit item catalog",
                new RuntimeException(response.error.description));
            return null;
          }
        }, SyncTasks.<Void>explodeOnException());
      } else {
        callback.call(SyncTasks.handleRpcError(catalogSync, response.error));
      }
      return;
    }
    // Delete the pending write request, it was processed.
    catalogSync.executeSyncTask(new SyncTask<Void>() {
      @Override public SyncResult<Void> perform(CatalogSyncLocal local) {
        local.deletePendingWriteRequest(pendingWriteId);
        return null;
      }
    }, SyncTasks.<Void>explodeOnException());
    // Success is reported once the delete task has been handed to executeSyncTask.
    callback.call(SyncResults.<Void>empty());
  }
}
