/*
 * Turns a RequestBatch of pending catalog writes into one outgoing call, with one sender class for
 * each kind of pending request. Each sender walks batch.requests, checks that every entry is the
 * one pending type it handles, and merges their payloads into a single request for its endpoint.
 * The COGS sender decodes a raw response stream itself, while the two Connect senders return
 * whatever the Connect endpoint gives back. A batch that mixes request kinds makes every sender
 * throw, so batches have to be grouped by type before they are sent.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectBatch;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.PendingCogsWriteRequest;
import com.squareup.shared.catalog.PendingConnectDeleteRequest;
import com.squareup.shared.catalog.PendingConnectUpsertRequest;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.SyncResult;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.ResponseBatch;

/**
 * Generic interface that sends a {@link RequestBatch} to the appropriate endpoint.
 *
 * @param <ApiResponseType> a data type specific to an endpoint
 */
public interface RequestSender<ApiResponseType> {

  /**
   * Sends every request in the batch as one call; endpoint failures come back as an error inside
   * the SyncResult, but an entry of the wrong type throws IllegalArgumentException instead.
   */
  SyncResult<ApiResponseType> sendRequestBatch(RequestBatch batch);

  /**
   * Responsible for sending cogs write requests to the appropriate COGS endpoint and returning a
   * cogs write response.
   */
  class CogsWriteRequestSender implements RequestSender<ResponseBatch> {

    private final CatalogEndpoint endpoint;

    CogsWriteRequestSender(CatalogEndpoint endpoint) {
      this.endpoint = endpoint;
    }

    @Override
    public SyncResult<ResponseBatch> sendRequestBatch(RequestBatch batch) {
      List<Request> cogsRequests = new ArrayList<>();
      for (PendingRequest request : batch.requests) {
        // The first non-COGS entry rejects the whole batch before anything is sent, so a mixed
        // batch never reaches the endpoint in part.
        if (!(request instanceof PendingCogsWriteRequest)) {
          throw new IllegalArgumentException("Invalid request");
        }
        cogsRequests.add(((PendingCogsWriteRequest) request).request);
      }

      // Wraps all collected requests, in batch order, into one RPC RequestBatch; an empty batch
      // still builds a request with no entries.
      shadow.com.squareup.api.rpc.RequestBatch requestBatch =
          new shadow.com.squareup.api.rpc.RequestBatch.Builder().request(cogsRequests).build();

      SyncResult<InputStream> response = endpoint.executeRequest(requestBatch);
      // A transport error is passed through with no body, and the stream is never decoded.
      if (response.error != null) {
        return new SyncResult<>(null, response.error);
      }

      // Any failure while decoding the stream, such as a malformed body, is caught below rather
      // than thrown.
      try {
        ResponseBatch responseBatch = ResponseBatch.ADAPTER.decode(response.get());
        // The ResponseBatch.error attribute is not inspected here.

        return new SyncResult<>(responseBatch, null);
      } catch (Exception e) {
        // Reports the exception as a CATALOG_CLIENT error, keeping its message and the exception
        // itself as the cause.
        return new SyncResult<>(null,
            new SyncError(SyncError.ErrorType.CATALOG_CLIENT, e.getMessage(),
                new SyncError.Cause.Exception(e)));
      }
    }
  }

  /**
   * Responsible for sending connect upsert requests to the appropriate Connect endpoint and
   * returning a connect upsert response.
   */
  class ConnectUpsertRequestSender implements
      RequestSender<BatchUpsertCatalogObjectsResponse> {

    private final CatalogConnectV2Endpoint endpoint;

    public ConnectUpsertRequestSender(CatalogConnectV2Endpoint endpoint) {
      this.endpoint = endpoint;
    }

    @Override
    public SyncResult<BatchUpsertCatalogObjectsResponse> sendRequestBatch(RequestBatch batch) {
      List<CatalogObjectBatch> connectRequests = new ArrayList<>();
      for (PendingRequest request : batch.requests) {
        if (!(request instanceof PendingConnectUpsertRequest)) {
          throw new IllegalArgumentException("Invalid request");
        }
        BatchUpsertCatalogObjectsRequest upsertRequest =
            ((PendingConnectUpsertRequest) request).request;
        // Flattens the object batches of every pending upsert into one list, in request order and
        // then batch order; two pending requests with 2 and 3 batches yield one request with 5
        // batches.
        for (CatalogObjectBatch objectBatch : upsertRequest.batches) {
          connectRequests.add(objectBatch);
        }
      }
      // The merged request uses the RequestBatch's own idempotency key; any key set on the
      // individual pending requests is not copied.
      BatchUpsertCatalogObjectsRequest requestBatch =
          new BatchUpsertCatalogObjectsRequest.Builder().batches(connectRequests)
              .idempotency_key(batch.idempotencyKey).build();
      return endpoint.batchUpsert(requestBatch);
    }
  }

  /**
   * Responsible for sending connect delete requests to the appropriate Connect endpoint and
   * returning a connect delete response.
   */
  class ConnectDeleteRequestSender implements
      RequestSender<BatchDeleteCatalogObjectsResponse> {

    private final CatalogConnectV2Endpoint endpoint;

    public ConnectDeleteRequestSender(CatalogConnectV2Endpoint endpoint) {
      this.endpoint = endpoint;
    }

    @Override
    public SyncResult<BatchDeleteCatalogObjectsResponse> sendRequestBatch(RequestBatch batch) {
      List<String> objectIds = new ArrayList<>();
      for (PendingRequest request : batch.requests) {
        if (!(request instanceof PendingConnectDeleteRequest)) {
          throw new IllegalArgumentException("Invalid request");
        }
        BatchDeleteCatalogObjectsRequest deleteRequest =
            ((PendingConnectDeleteRequest) request).request;
        // Collects the object ids of every pending delete in order; an id named by two requests
        // appears twice, since a List is used.
        objectIds.addAll(deleteRequest.object_ids);
      }

      // Unlike the upsert sender, this sender sets no idempotency key on the merged delete
      // request.
      BatchDeleteCatalogObjectsRequest requestBatch =
          new BatchDeleteCatalogObjectsRequest.Builder().object_ids(objectIds).build();
      return endpoint.batchDelete(requestBatch);
    }
  }
}
