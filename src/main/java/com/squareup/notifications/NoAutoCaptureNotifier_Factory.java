/*
 * Dagger factory for NoAutoCaptureNotifier: create() returns one shared factory, and each get()
 * builds a new notifier through newInstance().
 */
package com.squareup.notifications;

import dagger.internal.Factory;

public final class NoAutoCaptureNotifier_Factory implements Factory<NoAutoCaptureNotifier> {
  @Override
  public NoAutoCaptureNotifier get() {
    return newInstance();
  }

  public static NoAutoCaptureNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoAutoCaptureNotifier newInstance() {
    return new NoAutoCaptureNotifier();
  }

  /**
   * The JVM builds INSTANCE only when the first create() call touches this nested holder.
   */
  private static final class InstanceHolder {
    private static final NoAutoCaptureNotifier_Factory INSTANCE = new NoAutoCaptureNotifier_Factory();
  }
}
