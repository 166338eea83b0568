package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.CatalogException;

import java.util.List;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.Response;

/**
 * Base for one RPC in a sync batch. The Request is fixed at construction, and its id is what pairs
 * it with the Response delivered to onResponse.
 */
public abstract class CatalogMessage {

  public interface Handler {
    void send(List<CatalogMessage> messages, SyncCallback<Void> callback);
  }

  private final Request request;

  public CatalogMessage(Request request) {
    this.request = request;
  }

  public Long getRequestId() {
    return request.id;
  }

  public Request startRequest() {
    return request;
  }

  /*
   * Every Response received by this CatalogMessage will be delivered to this method.
   *
   * Clients are expected to use {@link #startRequest} to build the {@link Request} that contains
   * IDs matching the expected {@link Response}.
   */
  
  public abstract void onResponse(Response response, SyncCallback<Void> callback);

  /*
   * Called when we fail to receive a response to this message.
   *
   * Defaults to throwing a CatalogException.
   */
  public void onError(String error) {
    // With no override, a missing response surfaces as an unchecked CatalogException on whichever
    // thread reports the error.
    throw new CatalogException(error);
  }

  /*
   * Invoked at the end of a data flush.
   *
   * succeeded - Whether the flush actually succeeded.
   * callback - The callback to invoke when done.
   */
  
  public void onComplete(boolean succeeded, SyncCallback<Void> callback) {
    // no-op
  }
}
