/*
 * create() always returns the same factory, which the JVM builds on the first call by loading
 * InstanceHolder; get() goes through newInstance(), so both paths build the notifier the same way.
 */
package com.squareup.notifications;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoPaymentIncompleteNotifier.
 */
public final class NoPaymentIncompleteNotifier_Factory implements Factory<NoPaymentIncompleteNotifier> {
  @Override
  public NoPaymentIncompleteNotifier get() {
    return newInstance();
  }

  public static NoPaymentIncompleteNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoPaymentIncompleteNotifier newInstance() {
    return new NoPaymentIncompleteNotifier();
  }

  private static final class InstanceHolder {
    private static final NoPaymentIncompleteNotifier_Factory INSTANCE =
        new NoPaymentIncompleteNotifier_Factory();
  }
}
