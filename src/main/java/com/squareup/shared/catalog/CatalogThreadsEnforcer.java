package com.squareup.shared.catalog;

/** Checks that catalog work runs on the thread meant for it. */
public interface CatalogThreadsEnforcer {
  /** Throws, with message, unless called on the file thread. */
  void enforceFileThread(String message);

  /** Throws unless called on the main thread. */
  void enforceMainThread();
}
