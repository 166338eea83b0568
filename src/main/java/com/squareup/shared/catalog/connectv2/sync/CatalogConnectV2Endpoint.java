package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.shared.catalog.sync.SyncResult;

/**
 * The Connect V2 catalog service. Each call blocks until the server answers; a failure to reach it
 * comes back as the result's error.
 */
public interface CatalogConnectV2Endpoint {
  SyncResult<BatchUpsertCatalogObjectsResponse> batchUpsert(BatchUpsertCatalogObjectsRequest request);

  SyncResult<BatchDeleteCatalogObjectsResponse> batchDelete(BatchDeleteCatalogObjectsRequest request);

  SyncResult<SearchCatalogObjectsResponse> search(SearchCatalogObjectsRequest request);
}
