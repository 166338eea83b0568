/*
 * Builds SecureScopeManager instances for Dagger from a ThreadEnforcer provider, so each instance
 * gets whatever enforcer that provider returns when it is built.
 */
package com.squareup.secure;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SecureScopeManager.
 */
public final class SecureScopeManager_Factory implements Factory<SecureScopeManager> {
  private final Provider<ThreadEnforcer> arg0Provider;

  public SecureScopeManager_Factory(Provider<ThreadEnforcer> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public SecureScopeManager get() {
    // The enforcer is taken from the provider on each get(), not when the factory is created.
    return newInstance(arg0Provider.get());
  }

  public static SecureScopeManager_Factory create(Provider<ThreadEnforcer> arg0Provider) {
    return new SecureScopeManager_Factory(arg0Provider);
  }

  public static SecureScopeManager newInstance(ThreadEnforcer arg0) {
    return new SecureScopeManager(arg0);
  }
}
