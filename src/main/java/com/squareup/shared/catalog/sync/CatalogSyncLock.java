package com.squareup.shared.catalog.sync;

/**
 * A lock that keeps the catalog from applying server updates while held. Once released it is
 * dead and cannot lock again.
 */
public final class CatalogSyncLock {
  private volatile boolean live = true;

  /** Throws unless the lock was never released. */
  public void assertLive() {
    if (!live) {
      throw new IllegalStateException("Catalog sync lock " + this + " was already released.");
    }
  }

  void die() {
    live = false;
  }
}
