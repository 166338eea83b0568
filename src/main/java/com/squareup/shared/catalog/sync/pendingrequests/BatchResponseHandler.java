/*
 * Turns the reply to one sent batch of pending requests into a Result of retryable errors, fatal
 * errors and a batch to resend. Each handler checks the SyncResult error first and reads the
 * payload only when there is none. A null payload or an exception thrown while reading it becomes
 * a single fatal error. The Result factories classify all errors they build as fatal and pair them
 * with an empty next batch. PendingRequestBatchHandler uses canRetry to decide whether to send
 * nextBatchForRetry again.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestsResult.Error;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.api.rpc.ResponseBatch;

/**
 * Abstraction around a method for handling an endpoint's response to a batch of requests.
 * The primary purpose of this interface is to facilitate batch retries.
 *
 * You can use {@link Result#canRetry()} to determine if any fatal errors were encountered (eg. a malformed request)
 * and perform a retry with the new {@link Result#nextBatchForRetry}.
 */
public interface BatchResponseHandler<ApiResponseType> {
  /**
   * Handle the response for a given batch of requests
   */
  Result handleResponse(SyncResult<ApiResponseType> apiResponse, RequestBatch currentBatch);

  /**
   * Result of response handling, containing errors, a new batch for retries and methods for handling the result
   */
  class Result {
    public Result(RequestBatch nextBatchForRetry, List<Error> retryableErrors, List<Error> fatalErrors) {
      this.nextBatchForRetry = nextBatchForRetry;
      this.retryableErrors = retryableErrors;
      this.fatalErrors = fatalErrors;
    }

    /**
     * Returns a new list with the retryable errors first, then the fatal ones; neither source list
     * is modified.
     */
    public List<Error> allErrors() {
      List<Error> result = new ArrayList<>();
      result.addAll(retryableErrors);
      result.addAll(fatalErrors);
      return result;
    }

    /**
     * Returns true only when there is no fatal error and at least one retryable one. For example,
     * one retryable and one fatal error gives false. No errors at all also gives false.
     */
    public Boolean canRetry() {
      return fatalErrors.isEmpty() && retryableErrors.size() > 0;
    }

    public final RequestBatch nextBatchForRetry;
    public final List<Error> retryableErrors;
    public final List<Error> fatalErrors;

    //
    // Static Constructors
    //
    private static Result resultFromCOGSResponseBatch(ResponseBatch responseBatch) {
      // A batch-level COGS error becomes the only fatal error; a null error yields a Result with
      // no errors at all.
      List<Error> fatalErrors = responseBatch.error == null
          ? Collections.emptyList() : Collections.singletonList(new Error.Cogs(responseBatch.error));
      return new Result(RequestBatch.emptyBatch(), Collections.emptyList(), fatalErrors);
    }

    /**
     * Each Connect error is wrapped in order as a fatal error. An empty list gives a Result
     * without errors. A null list would fail in the loop, and the calling handler's catch turns
     * that into an Unknown error.
     */
    private static Result resultFromConnectErrors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      List<Error> mappedErrors = new ArrayList<>();
      for (com.squareup.protos.connect.v2.resources.Error error : errors) {
        mappedErrors.add(new Error.Connect(error));
      }
      return new Result(RequestBatch.emptyBatch(), Collections.emptyList(), mappedErrors);
    }

    private static Result resultFromSyncError(SyncError error) {
      Error formattedError = new Error.Sync(error);
      return new Result(RequestBatch.emptyBatch(), Collections.emptyList(), Collections.singletonList(formattedError));
    }

    private static Result resultFromEmptyResponse() {
      Error emptyResultError = new Error.Unknown("Unexpected empty response.");
      return new Result(RequestBatch.emptyBatch(), Collections.emptyList(), Collections.singletonList(emptyResultError));
    }

    /**
     * The message may be null when the exception carries none.
     */
    private static Result resultFromUnknownException(Exception exception) {
      Error unknownError = new Error.Unknown(exception.getMessage());
      return new Result(RequestBatch.emptyBatch(), Collections.emptyList(), Collections.singletonList(unknownError));
    }
  }

  class BatchConnectUpsertResponseHandler implements BatchResponseHandler<BatchUpsertCatalogObjectsResponse> {
    @Override
    public Result handleResponse(SyncResult<BatchUpsertCatalogObjectsResponse> apiResponse,
        RequestBatch currentBatch) {
      // A transport or RPC error is reported before get() is called, so the payload is never read
      // in that case.
      if (apiResponse.error != null) {
        return Result.resultFromSyncError(apiResponse.error);
      }
      try {
        // get() can throw, as a SyncTasks.SyncFailure does; the catch below maps that to a single
        // Unknown fatal error.
        BatchUpsertCatalogObjectsResponse response = apiResponse.get();
        if (response == null) {
          return Result.resultFromEmptyResponse();
        }
        return Result.resultFromConnectErrors(response.errors);
      } catch (Exception e) {
        return Result.resultFromUnknownException(e);
      }
    }
  }

  class BatchConnectDeleteResponseHandler implements BatchResponseHandler<BatchDeleteCatalogObjectsResponse> {
    @Override
    public Result handleResponse(SyncResult<BatchDeleteCatalogObjectsResponse> apiResponse,
        RequestBatch currentBatch) {
      if (apiResponse.error != null) {
        return Result.resultFromSyncError(apiResponse.error);
      }
      try {
        BatchDeleteCatalogObjectsResponse response = apiResponse.get();
        if (response == null) {
          return Result.resultFromEmptyResponse();
        }
        return Result.resultFromConnectErrors(response.errors);
      } catch (Exception e) {
        return Result.resultFromUnknownException(e);
      }
    }
  }

  /**
   * COGS writes return a ResponseBatch, so only its top-level error is examined.
   */
  class CogsWriteResponseHandler implements BatchResponseHandler<ResponseBatch> {
    @Override
    public Result handleResponse(SyncResult<ResponseBatch> apiResponse, RequestBatch currentBatch) {
      if (apiResponse.error != null) {
        return Result.resultFromSyncError(apiResponse.error);
      }
      try {
        ResponseBatch response = apiResponse.get();
        if (response == null) {
          return Result.resultFromEmptyResponse();
        }
        return Result.resultFromCOGSResponseBatch(response);
      } catch (Exception e) {
        return Result.resultFromUnknownException(e);
      }
    }
  }
}
