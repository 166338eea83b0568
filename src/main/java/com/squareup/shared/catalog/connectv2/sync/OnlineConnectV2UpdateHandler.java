/*
 * Upserts one Connect V2 object, either straight into the local store or through the server first.
 * The offline path goes directly to writeLocally with queuing on. The online path builds a
 * one-object batch on the HTTP executor, stops at any thrown, transport or server error, and only
 * then calls writeLocally with queuing off. Store writes happen on the file executor, and every
 * outcome reaches the callback through SyncTasks on the main executor.
 */
package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectBatch;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogStoreProvider;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncResults;
import com.squareup.shared.catalog.sync.SyncTasks;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Upserts single Connect V2 objects. An upsert that needs the server is sent first, on the HTTP
 * thread, and written locally only once the server took it; any other upsert is written locally
 * and queued for the next sync. Callbacks run on the main thread.
 */
public class OnlineConnectV2UpdateHandler {
  private final CatalogConnectV2Endpoint endpoint;
  private final Catalog.Local catalogLocal;
  private final CatalogStoreProvider catalogStoreProvider;
  private final Executor mainThread;
  private final Executor fileThread;
  private final Executor httpThread;

  public OnlineConnectV2UpdateHandler(CatalogConnectV2Endpoint endpoint, Catalog.Local catalogLocal,
      CatalogStoreProvider catalogStoreProvider, Executor mainThread, Executor fileThread,
      Executor httpThread) {
    this.endpoint = endpoint;
    this.catalogLocal = catalogLocal;
    this.catalogStoreProvider = catalogStoreProvider;
    this.mainThread = mainThread;
    this.fileThread = fileThread;
    this.httpThread = httpThread;
  }

  public void upsert(final String idempotencyKey, final CatalogConnectV2Object object,
      boolean onlineRequired, final SyncCallback<CatalogConnectV2Object> callback) {
    // Without the server, the write is queued so the next sync carries it, and the callback
    // completes once the local write does, before the server has seen anything.
    if (!onlineRequired) {
      writeLocally(object, true, callback);
      return;
    }
    httpThread.execute(new Runnable() {
      @Override public void run() {
        // One batch holding one object, tagged with the caller's idempotency key so the server can
        // recognize a resend of the same request.
        BatchUpsertCatalogObjectsRequest request = new BatchUpsertCatalogObjectsRequest.Builder()
            .idempotency_key(idempotencyKey)
            .batches(Collections.singletonList(new CatalogObjectBatch.Builder()
                .objects(Collections.singletonList(object.getBackingObject()))
                .build()))
            .build();
        SyncResult<BatchUpsertCatalogObjectsResponse> result;
        try {
          // Anything thrown here, not only checked failures, becomes a failed callback and leaves
          // the local store untouched.
          result = endpoint.batchUpsert(request);
        } catch (Throwable t) {
          SyncTasks.syncFailWithException(mainThread, callback, t);
          return;
        }
        if (result.error != null) {
          SyncTasks.syncFailWithError(mainThread, callback, result.error);
          return;
        }
        BatchUpsertCatalogObjectsResponse response = result.get();
        // A call can succeed yet carry errors in its body; those become a CATALOG_SERVER error
        // with the list kept as the cause, so an object the server rejected is never written
        // locally.
        if (!response.errors.isEmpty()) {
          SyncTasks.syncFailWithError(mainThread, callback,
              new SyncError(SyncError.ErrorType.CATALOG_SERVER, response.errors.toString(),
                  new SyncError.Cause.ConnectErrors(response.errors)));
          return;
        }
        // Queuing is off because the server already holds this version; queuing it would send it
        // again on the next sync.
        writeLocally(object, false, callback);
      }
    });
  }

  /**
   * Writes the object to the local store on the file thread; queued, it goes to the server with
   * the next sync.
   */
  private void writeLocally(final CatalogConnectV2Object object, final boolean enqueue,
      final SyncCallback<CatalogConnectV2Object> callback) {
    fileThread.execute(new Runnable() {
      @Override public void run() {
        try {
          // Checked on the file executor just before writing; the exception falls into the catch
          // below and becomes a failed callback.
          if (catalogStoreProvider.isCloseEnqueued()) {
            throw new IllegalStateException("Catalog store is slated for closing.");
          }
          if (enqueue) {
            catalogLocal.writeModelObjects(Collections.singletonList(object),
                Collections.<CatalogConnectV2Object>emptyList());
          } else {
            catalogLocal.writeConnectV2Object(object);
          }
        } catch (Throwable t) {
          SyncTasks.syncFailWithException(mainThread, callback, t);
          return;
        }
        SyncTasks.syncComplete(mainThread, callback, SyncResults.of(object));
      }
    });
  }
}
