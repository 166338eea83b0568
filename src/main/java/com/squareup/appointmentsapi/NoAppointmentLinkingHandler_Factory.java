/*
 * One shared factory is handed out by create(), while newInstance() builds a handler directly for
 * callers that need no factory.
 */
package com.squareup.appointmentsapi;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoAppointmentLinkingHandler.
 */
public final class NoAppointmentLinkingHandler_Factory implements Factory<NoAppointmentLinkingHandler> {
  @Override
  public NoAppointmentLinkingHandler get() {
    return newInstance();
  }

  public static NoAppointmentLinkingHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoAppointmentLinkingHandler newInstance() {
    return new NoAppointmentLinkingHandler();
  }

  /**
   * The JVM initializes this holder, and so builds INSTANCE, only when create() first reads it,
   * and only once per class loader.
   */
  private static final class InstanceHolder {
    private static final NoAppointmentLinkingHandler_Factory INSTANCE =
        new NoAppointmentLinkingHandler_Factory();
  }
}
