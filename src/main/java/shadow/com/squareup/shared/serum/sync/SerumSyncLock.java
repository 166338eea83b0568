package shadow.com.squareup.shared.serum.sync;

/**
 * Held by whoever stopped serum from syncing; handing it back to releaseSyncLock lets sync go on.
 */
public final class SerumSyncLock {
  private volatile boolean alive = true;

  /** Marks the lock as given back; it stops nothing from then on. */
  void die() {
    alive = false;
  }

  @Override public String toString() {
    return "SerumSyncLock{" + (alive ? "held" : "released") + "}";
  }
}
