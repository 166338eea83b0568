package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.CatalogException;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.wire.Wire;

import java.util.concurrent.Executor;

import shadow.com.squareup.api.rpc.Error;
import shadow.com.squareup.api.sync.SyncErrorCode;

/**
 * Helper utility for catalog sync to execute tasks.
 */
public class SyncTasks {

  /**
   * This is a simplified version of the callback that checks the result and throws an
   * exception if the sync operation failed with one.
   */
  private static final SyncCallback<Void> EXPLODE_ON_EXCEPTION = new SyncCallback<Void>() {
    // A plain result does nothing here, including one that carries an error. Only a SyncFailure
    // throws.
    @Override
    public void call(SyncResult<Void> result) throws CatalogException {
      result.get();
    }
  };

  /**
   * Returns a callback for sync operations that doesn't perform any work, it simply checks for
   * exceptions and forwards them.
   *
   * @return A callback that forwards exceptions.
   */
  public static SyncCallback<Void> explodeOnException() {
    return EXPLODE_ON_EXCEPTION;
  }

  /**
   * A set server_error_code takes precedence over sync_error_code. INTERNAL_SERVER_ERROR becomes
   * CATALOG_SERVER and every other server code becomes CATALOG_CLIENT.
   */
  static SyncResult<Void> handleRpcError(CatalogSync catalogSync, Error error) {
    String description = Wire.get(error.description, "");

    if (error.server_error_code != null) {
      SyncError.ErrorType type = error.server_error_code
          == Error.ServerErrorCode.INTERNAL_SERVER_ERROR ? //
          SyncError.ErrorType.CATALOG_SERVER : //
          SyncError.ErrorType.CATALOG_CLIENT;

      String message = "Catalog Server Error [" + error.server_error_code + "]: " + description;
      return SyncResults.error(new SyncError(type, message, new SyncError.Cause.CogsError(error)));
    } else {
      // A missing sync_error_code counts as SESSION_EXPIRED, so it also triggers a new session
      // request.
      SyncErrorCode errorCode = Wire.get(error.sync_error_code, SyncErrorCode.SESSION_EXPIRED);
      String message = "Catalog Sync Error [" + errorCode + "]: " + description;
      CatalogLogger.Logger.debug(message);
      switch (errorCode) {
        case SESSION_EXPIRED:
          catalogSync.requestNewSessionId();
          // A new session is requested; this is not reported as an error.
          return SyncResults.empty();

        // The error is logged remotely but returned as an empty result with no error.
        case UNAUTHORIZED:
          CatalogLogger.Logger.remoteLog(
              new CatalogException(message),
              "Catalog received an UNAUTHORIZED response");
          return SyncResults.empty();

        default:
          return SyncResults.error(new SyncError(SyncError.ErrorType.CATALOG_CLIENT, message,
              new SyncError.Cause.CogsError(error)));
      }
    }
  }

  /**
   * Forwards the resulting {@link SyncResult} to the expected callback on the given Executor.
   *
   * @param callbackExecutor Executor in which the callback operation must be executed.
   * @param syncCallback Callback to be put inside the Executor
   * @param syncResult Result object to be forwarded to the callback.
   * @param <T> Type of operation.
   */
  public static <T> void syncComplete(final Executor callbackExecutor,
      final SyncCallback<T> syncCallback, final SyncResult<T> syncResult) {
    // Handing the call to callbackExecutor lets the caller choose which thread the callback runs
    // on.
    callbackExecutor.execute(new Runnable() {
      @Override public void run() {
        syncCallback.call(syncResult);
      }
    });
  }

  /**
   * See {@link #syncComplete(Executor, SyncCallback, SyncResult)}. This is a simplified version for
   * simple success callbacks.
   */
  public static void syncSucceed(final Executor callbackExecutor,
      final SyncCallback<Void> syncCallback) {
    syncComplete(callbackExecutor, syncCallback, SyncResults.<Void>empty());
  }

  /**
   * See {@link #syncComplete(Executor, SyncCallback, SyncResult)}. This is a simplified version for
   * failing callbacks. It will respect the callback result type, even when it doesn't have a
   * result.
   */
  public static <T> void syncFailWithError(final Executor callbackExecutor,
      final SyncCallback<T> syncCallback, SyncError error) {
    syncComplete(callbackExecutor, syncCallback, SyncResults.<T>error(error));
  }

  /**
   * See {@link #syncFailWithError(Executor, SyncCallback, SyncError)}. This is the version for
   * sync failures with exceptions; the exception is thrown when the result is read.
   */
  public static <T> void syncFailWithException(final Executor callbackExecutor,
      final SyncCallback<T> syncCallback, Throwable exception) {
    syncComplete(callbackExecutor, syncCallback, new SyncFailure<T>(exception));
  }

  /**
   * This is a utility class; the throw also stops instantiation through reflection.
   */
  private SyncTasks() {
    throw new AssertionError();
  }

  /**
   * This is a special defined {@link SyncResult} to signal when the sync process has failed
   * because of a thrown exception. In this result, {@link #get()} method, will re-throw the
   * exception wrapped by this result.
   */
  public static final class SyncFailure<T> extends SyncResult<T> {
    private final Throwable t;

    /**
     * error stays null, so code that only checks error sees success until it calls get().
     */
    public SyncFailure(Throwable exception) {
      super(null, null);
      this.t = exception;
    }

    /**
     * A CatalogException is rethrown as it is; any other Throwable is wrapped in a new
     * CatalogException.
     */
    @Override public T get() throws CatalogException {
      if (t instanceof CatalogException) {
        throw ((CatalogException) t);
      }
      throw new CatalogException(t);
    }
  }
}
