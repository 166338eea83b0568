/*
 * Collects the errors from processing pending requests as one list of PendingRequestsResult.Error.
 * Each Error subtype wraps one source of failure: a COGS RPC error, a Connect error, a SyncError
 * or a plain message. Each subtype takes its message from that source's own text field.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.shared.catalog.sync.SyncError;

import java.util.List;

/**
 * Result of processing pending requests, holding the errors that were encountered.
 */
public class PendingRequestsResult {
  /**
   * An empty list means every batch completed without a reported error.
   */
  public final List<Error> errors;

  public PendingRequestsResult(List<Error> errors) {
    this.errors = errors;
  }

  public abstract static class Error {
    protected Error(String message) {
      this.message = message;
    }

    public final String message;

    public static final class Cogs extends Error {
      public final shadow.com.squareup.api.rpc.Error error;

      public Cogs(shadow.com.squareup.api.rpc.Error error) {
        // The message is the RPC error's description, which may be null.
        super(error.description);
        this.error = error;
      }
    }

    public static final class Connect extends Error {
      public final com.squareup.protos.connect.v2.resources.Error error;

      public Connect(com.squareup.protos.connect.v2.resources.Error error) {
        // The message is the Connect error's detail field.
        super(error.detail);
        this.error = error;
      }
    }

    public static final class Sync extends Error {
      public final SyncError error;

      public Sync(SyncError error) {
        super(error.errorMessage);
        this.error = error;
      }
    }

    /**
     * Used where no structured error exists, such as an empty response or an exception message.
     */
    public static final class Unknown extends Error {
      public Unknown(String message) {
        super(message);
      }
    }
  }
}
