/*
 * Starts a Catalog sync session from the server's reply. An RPC error is mapped through
 * SyncTasks.handleRpcError and passed to the completion callback. A missing CreateSessionResponse
 * or session ID throws. Otherwise the ID goes first to the session callback and then the
 * completion callback gets an empty success.
 */
package com.squareup.shared.catalog.sync;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.Response;
import shadow.com.squareup.api.sync.CreateSessionResponse;

/**
 * A Catalog request that starts a sync session and hands the session ID
 * to a {@link SyncCallback}.
 */
final class SessionMessage extends CatalogMessage {
  private final CatalogSync catalog;
  private final SyncCallback<Long> sessionCallback;

  SessionMessage(Request request, CatalogSync catalog,
      SyncCallback<Long> sessionCallback) {
    super(request);
    this.catalog = catalog;
    this.sessionCallback = sessionCallback;
  }

  @Override public void onResponse(Response response, final SyncCallback<Void> callback) {
    // On an RPC error the session callback is never called; only the completion callback receives
    // the mapped result.
    if (response.error != null) {
      callback.call(SyncTasks.handleRpcError(catalog, response.error));
      return;
    }

    if (response.create_session_response == null) {
      throwError("No CreateSessionResponse in Catalog start session response.");
    }

    CreateSessionResponse csr = response.create_session_response;
    if (csr.session_id == null) {
      throwError("No session ID in Catalog create session response.");
    }

    // Unboxing is safe here because throwError has already thrown when session_id was null.
    long sessionId = csr.session_id;
    // The session ID is delivered before completion is signalled, so the session callback runs
    // first.
    sessionCallback.call(SyncResults.of(sessionId));
    callback.call(SyncResults.<Void>empty());
  }
  private static void throwError(String errorStr) {
    throw new RuntimeException(errorStr);
  }

}
