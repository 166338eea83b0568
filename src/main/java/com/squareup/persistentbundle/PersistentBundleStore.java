package com.squareup.persistentbundle;

import android.os.Bundle;

/** Keeps serialized {@link Bundle}s by uuid, outside the Parcel they would otherwise travel in. */
interface PersistentBundleStore {
  /** The bundle kept under {@code uuid}, which is then forgotten. */
  Bundle getAndRemove(String uuid);

  void add(String uuid, byte[] bytes);

  boolean contains(String uuid);

  void remove(String uuid);

  void logBundleSize(long bundleSize, boolean wasPersisted);
}
