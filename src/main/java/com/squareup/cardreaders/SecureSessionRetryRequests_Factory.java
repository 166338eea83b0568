/*
 * Supplies SecureSessionRetryRequests to Dagger without needing any inputs. One shared factory
 * serves every caller of create. It sits in a nested holder class that the JVM initializes only
 * when create is first called.
 */
package com.squareup.cardreaders;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new SecureSessionRetryRequests. */
public final class SecureSessionRetryRequests_Factory implements Factory<SecureSessionRetryRequests> {
  @Override
  public SecureSessionRetryRequests get() {
    return newInstance();
  }

  public static SecureSessionRetryRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecureSessionRetryRequests newInstance() {
    return new SecureSessionRetryRequests();
  }

  private static final class InstanceHolder {
    private static final SecureSessionRetryRequests_Factory INSTANCE =
        new SecureSessionRetryRequests_Factory();
  }
}
