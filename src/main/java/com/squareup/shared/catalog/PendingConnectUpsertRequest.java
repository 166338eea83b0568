/*
 * Pairs a Connect V2 batch upsert request with its database row id. PendingRequest.decode builds
 * it for CONNECT_UPSERT_REQUEST, and getRequestType reports that same tag back to callers.
 */
package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;

public class PendingConnectUpsertRequest extends
    PendingRequest<BatchUpsertCatalogObjectsRequest> {

  public PendingConnectUpsertRequest(long id, BatchUpsertCatalogObjectsRequest request) {
    super(id, request);
  }

  @Override public PendingRequestType getRequestType() {
    return PendingRequestType.CONNECT_UPSERT_REQUEST;
  }
}
