/*
 * Dagger factory for NoAutoVoidNotifier: create() returns a single factory built when this class
 * loads, while get() and newInstance() each build a new notifier.
 */
package com.squareup.notifications;

import dagger.internal.Factory;

public final class NoAutoVoidNotifier_Factory implements Factory<NoAutoVoidNotifier> {
  private static final NoAutoVoidNotifier_Factory INSTANCE = new NoAutoVoidNotifier_Factory();

  @Override
  public NoAutoVoidNotifier get() {
    return newInstance();
  }

  public static NoAutoVoidNotifier_Factory create() {
    return INSTANCE;
  }

  public static NoAutoVoidNotifier newInstance() {
    return new NoAutoVoidNotifier();
  }
}
