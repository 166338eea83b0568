/*
 * Links Dagger to the manager's package-private constructor. get() pulls a store from the provider
 * and passes it to newInstance, which code outside Dagger can also call with a store it already
 * has.
 */
package com.squareup.persistentbundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory: each get() returns a new PersistentBundleManager over the store. */
public final class PersistentBundleManager_Factory implements Factory<PersistentBundleManager> {
  private final Provider<PersistentBundleStore> storeProvider;

  public PersistentBundleManager_Factory(Provider<PersistentBundleStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PersistentBundleManager get() {
    // Whether managers share a store is up to the provider.
    return newInstance(storeProvider.get());
  }

  public static PersistentBundleManager_Factory create(Provider<PersistentBundleStore> storeProvider) {
    return new PersistentBundleManager_Factory(storeProvider);
  }

  public static PersistentBundleManager newInstance(PersistentBundleStore store) {
    return new PersistentBundleManager(store);
  }
}
