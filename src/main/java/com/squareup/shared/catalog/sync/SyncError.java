package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestsResult;
import com.squareup.wire.Wire;

import java.util.List;

import shadow.com.squareup.api.rpc.Error;
import shadow.com.squareup.api.rpc.Error.ServerErrorCode;

/**
 * Simple holder for a catalog error, useful when writing Sync flows and needed to communicate
 * errors through multiple callbacks.
 */
public class SyncError {

  /**
   * List of all types of errors that could be produced by the catalog.
   */
  public enum ErrorType {
    /**
     * The request was rejected because of a problem on the client side.
     */
    CATALOG_CLIENT,
    /**
     * The server failed to process the request.
     */
    CATALOG_SERVER,
    /**
     * The request references an object that isn't in the catalog.
     */
    CATALOG_OBJECT_NOT_FOUND,
    /**
     * The error could not be identified.
     */
    CATALOG_UNKNOWN,

    /**
     * The transport layer reported a client error.
     */
    HTTP_CLIENT,
    /**
     * A network error happened, when sending or receiving data, or even a connection error is
     * categorized as a {@code HTTP_NETWORK} error.
     */
    HTTP_NETWORK,
    /**
     * The transport layer reported a server error.
     */
    HTTP_SERVER,
    /**
     * The session has expired.
     */
    HTTP_SESSION_EXPIRED,

    /**
     * The client has been throttled.
     */
    HTTP_TOO_MANY_REQUESTS;

    /**
     * A missing server_error_code falls back to Error.DEFAULT_SERVER_ERROR_CODE.
     * INTERNAL_SERVER_ERROR maps to CATALOG_SERVER, the unknown service and method codes map to
     * CATALOG_CLIENT, and every other code maps to CATALOG_UNKNOWN. SyncTasks.handleRpcError
     * classifies on its own and maps those other codes to CATALOG_CLIENT.
     */
    public static SyncError.ErrorType fromRpcError(Error error) {
      ServerErrorCode code = Wire.get(error.server_error_code,
          Error.DEFAULT_SERVER_ERROR_CODE);
      switch (code) {
        case INTERNAL_SERVER_ERROR:
          return CATALOG_SERVER;
        case UNKNOWN_SERVICE_ERROR:
        case UNKNOWN_METHOD_ERROR:
          return CATALOG_CLIENT;
        default:
          return CATALOG_UNKNOWN;
      }
    }
  }

  /**
   * The failure behind a SyncError. There is one subclass per source: a COGS RPC error, Connect
   * API errors, a Java exception or pending request errors.
   */
  public abstract static class Cause {
    public static final class CogsError extends Cause {
      public final Error error;

      public CogsError(Error error) {
        this.error = error;
      }
    }

    public static final class ConnectErrors extends Cause {
      public final List<com.squareup.protos.connect.v2.resources.Error> errors;

      public ConnectErrors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
        this.errors = errors;
      }
    }

    /**
     * This class is named Exception, so inside it java.lang.Exception has to be written out in
     * full.
     */
    public static final class Exception extends Cause {
      public final java.lang.Exception exception;

      public Exception(java.lang.Exception exception) {
        this.exception = exception;
      }
    }

    public static final class PendingRequestsResultErrors extends Cause {
      public final List<PendingRequestsResult.Error> errors;

      PendingRequestsResultErrors(
          List<PendingRequestsResult.Error> errors) {
        this.errors = errors;
      }
    }
  }

  public SyncError(ErrorType type, String errorMessage) {
    this(type, errorMessage, null);
  }

  /**
   * cause may be null, which is what the two-argument constructor passes.
   */
  public SyncError(ErrorType type, String errorMessage, Cause cause) {
    this.errorType = type;
    this.errorMessage = errorMessage;
    this.cause = cause;
  }

  public final ErrorType errorType;
  public final String errorMessage;
  public final Cause cause;
}
