/*
 * Dagger factory for SecureSessionRevocationState with no dependencies. create hands out one
 * shared factory, while get and newInstance build a new state object on every call.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

public final class SecureSessionRevocationState_Factory implements Factory<SecureSessionRevocationState> {
  @Override
  public SecureSessionRevocationState get() {
    return newInstance();
  }

  public static SecureSessionRevocationState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecureSessionRevocationState newInstance() {
    return new SecureSessionRevocationState();
  }

  /**
   * Holder class, so the shared factory is created on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SecureSessionRevocationState_Factory INSTANCE = new SecureSessionRevocationState_Factory();
  }
}
