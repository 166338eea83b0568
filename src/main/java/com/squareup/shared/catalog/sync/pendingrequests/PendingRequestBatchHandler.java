/*
 * Sends a list of pending requests as one batch and maps the reply to a PendingRequestsResult. A
 * RequestSender and a BatchResponseHandler are chosen from the request type. handleRequestState
 * sends, classifies the reply and resends the handler's next batch while canRetry holds and the
 * try limit is not reached. Errors from earlier tries are carried forward in RequestState and
 * returned with the errors of the last try.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.PendingRequestType;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.sync.SyncResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Primary class for handling the sending and handling of a batch of pending requests, including retries.
 */
public class PendingRequestBatchHandler<ApiResponseType> {
  /**
   * A limit of 2 allows at most one retry after the first send.
   */
  private static int default_max_allowed_request_tries = 2;

  private final RequestSender<ApiResponseType> requestSender;
  private final BatchResponseHandler<ApiResponseType> responseHandler;
  private final int maxAllowedRequestTries;

  /**
   * Only CONNECT_UPSERT_REQUEST and CONNECT_DELETE_REQUEST are accepted here; any other type
   * throws IllegalArgumentException when the sender is chosen.
   */
  public PendingRequestBatchHandler(PendingRequestType type, CatalogConnectV2Endpoint catalogConnectEndpoint) {
    this(
        getConnectRequestExecutor(type, catalogConnectEndpoint),
        getErrorHandler(type),
        default_max_allowed_request_tries);
  }

  /**
   * Always sends through the COGS write sender, but the response handler still follows the type. A
   * mismatched type therefore pairs COGS sends with a Connect handler.
   */
  public PendingRequestBatchHandler(PendingRequestType type, CatalogEndpoint catalogEndpoint) {
    this(new RequestSender.CogsWriteRequestSender(catalogEndpoint),
        getErrorHandler(type),
        default_max_allowed_request_tries);
  }

  public PendingRequestBatchHandler(
      RequestSender requestSender,
      BatchResponseHandler responseHandler,
      int maxAllowedRequestTries) {
    this.requestSender = requestSender;
    this.responseHandler = responseHandler;
    this.maxAllowedRequestTries = maxAllowedRequestTries;
  }

  /**
   * The initial batch gets a freshly generated idempotency key and starts at try 1 with no errors.
   */
  public PendingRequestsResult handleRequests(List<PendingRequest> requests) {
    RequestBatch initialBatch = new RequestBatch(requests);
    RequestState initialState = new RequestState(initialBatch);
    return handleRequestState(initialState);
  }

  private PendingRequestsResult handleRequestState(RequestState requestState) {
    SyncResult<ApiResponseType> response = requestSender.sendRequestBatch(requestState.currentBatch);
    BatchResponseHandler.Result errorResult = responseHandler.handleResponse(response, requestState.currentBatch);

    // A retry only happens when there are no fatal errors.
    if (errorResult.canRetry() && (requestState.numberOfTries < maxAllowedRequestTries)) {
      List<PendingRequestsResult.Error> errors = new ArrayList<>(requestState.finalErrors);
      errors.addAll(errorResult.fatalErrors);
      // The retry uses the handler's next batch, not the original one, so the batch and its
      // idempotency key can change between tries.
      RequestState newState = new RequestState(errorResult.nextBatchForRetry, requestState.numberOfTries + 1, errors);
      return handleRequestState(newState);
    } else {
      List<PendingRequestsResult.Error> errors = new ArrayList<>(requestState.finalErrors);
      // On the final try both retryable and fatal errors are reported.
      errors.addAll(errorResult.allErrors());
      return new PendingRequestsResult(errors);
    }
  }

  /**
   * Failing on a RequestType that doesn't have a batch handler indicates a missing handler for the call type, not for
   * the data inside the call.
   */
  private static RequestSender getConnectRequestExecutor(PendingRequestType type, CatalogConnectV2Endpoint endpoint) {
    switch (type) {
      case CONNECT_UPSERT_REQUEST:
        return new RequestSender.ConnectUpsertRequestSender(endpoint);
      case CONNECT_DELETE_REQUEST:
        return new RequestSender.ConnectDeleteRequestSender(endpoint);
    }
    throw new IllegalArgumentException("Invalid request type");
  }

  private static BatchResponseHandler getErrorHandler(PendingRequestType type) {
    switch (type) {
      case CONNECT_UPSERT_REQUEST:
        return new BatchResponseHandler.BatchConnectUpsertResponseHandler();
      case CONNECT_DELETE_REQUEST:
        return new BatchResponseHandler.BatchConnectDeleteResponseHandler();
      case COGS_WRITE_REQUEST:
        return new BatchResponseHandler.CogsWriteResponseHandler();
    }
    throw new IllegalArgumentException("Invalid request type");
  }

  /**
   * Immutable snapshot of one try: the batch to send, its 1-based try number and the errors kept
   * from earlier tries.
   */
  private static class RequestState {
    public final RequestBatch currentBatch;
    public final int numberOfTries;
    public final List<PendingRequestsResult.Error> finalErrors;

    public RequestState(RequestBatch currentBatch) {
      this(currentBatch, 1, new ArrayList<PendingRequestsResult.Error>());
    }

    public RequestState(RequestBatch currentBatch, int numberOfTries, List<PendingRequestsResult.Error> finalErrors) {
      this.currentBatch = currentBatch;
      this.numberOfTries = numberOfTries;
      this.finalErrors = finalErrors;
    }
  }
}
