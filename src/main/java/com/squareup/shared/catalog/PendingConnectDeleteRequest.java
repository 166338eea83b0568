/*
 * Pairs a Connect V2 batch delete request with its database row id. PendingRequest.decode builds
 * it for CONNECT_DELETE_REQUEST, and getRequestType reports that same tag.
 */
package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest;

public class PendingConnectDeleteRequest
    extends PendingRequest<BatchDeleteCatalogObjectsRequest> {
  public PendingConnectDeleteRequest(long id, BatchDeleteCatalogObjectsRequest request) {
    super(id, request);
  }

  @Override public PendingRequestType getRequestType() {
    return PendingRequestType.CONNECT_DELETE_REQUEST;
  }
}
