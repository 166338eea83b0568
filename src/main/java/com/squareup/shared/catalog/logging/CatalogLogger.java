package com.squareup.shared.catalog.logging;

import com.squareup.shared.logging.SharedLogger;

/**
 * The catalog's logger. Catalog code logs through {@link Logger}'s static methods, which format
 * each message and hand it to the logger installed with {@code Logger.installLogger}.
 */
public interface CatalogLogger extends SharedLogger {
  class Logger extends SharedLogger.Logger {
    /** Logs a throwable remotely, with its own message. */
    public static void remoteLog(Throwable throwable) {
      remoteLog(throwable, "%s", String.valueOf(throwable.getMessage()));
    }
  }
}
