/*
 * Sends the catalog library's log calls to two places. remoteLog goes to RemoteLog as a warning,
 * while warn, error and debug go to the local Timber log at the matching level, all under one tag.
 */
package com.squareup.cogs;

import com.squareup.logging.RemoteLog;
import com.squareup.shared.catalog.logging.CatalogLogger;

import shadow.timber.log.Timber;

/** The catalog's logs: to the console through Timber, remote ones through {@link RemoteLog}. */
final class RealCatalogLogger implements CatalogLogger {
  private static final String TAG = "Catalog";

  @Override public void remoteLog(Throwable throwable, String message) {
    RemoteLog.w(throwable, message);
  }

  @Override public void warn(String message) {
    Timber.tag(TAG).w(message);
  }

  @Override public void error(Throwable throwable, String message) {
    Timber.tag(TAG).e(throwable, message);
  }

  @Override public void debug(String message) {
    Timber.tag(TAG).d(message);
  }
}
