/*
 * Pairs a decoded COGS Request with its stored row id and reports COGS_WRITE_REQUEST, the case
 * that PendingRequest.decode uses to build it.
 */
package com.squareup.shared.catalog;

import shadow.com.squareup.api.rpc.Request;

/**
 * Holds a pending COGS write request.
 */
public class PendingCogsWriteRequest extends PendingRequest<Request> {

  public PendingCogsWriteRequest(long id, Request request) {
    super(id, request);
  }

  @Override public PendingRequestType getRequestType() {
    return PendingRequestType.COGS_WRITE_REQUEST;
  }
}
