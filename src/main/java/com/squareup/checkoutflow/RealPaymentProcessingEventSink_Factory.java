package com.squareup.checkoutflow;

import dagger.internal.Factory;

/**
 * Dagger factory for RealPaymentProcessingEventSink, which takes no dependencies.
 */
public final class RealPaymentProcessingEventSink_Factory
    implements Factory<RealPaymentProcessingEventSink> {
  @Override
  public RealPaymentProcessingEventSink get() {
    return newInstance();
  }

  public static RealPaymentProcessingEventSink_Factory create() {
    // With no dependencies one shared factory is enough; get() still builds a new sink each call.
    return InstanceHolder.INSTANCE;
  }

  public static RealPaymentProcessingEventSink newInstance() {
    return new RealPaymentProcessingEventSink();
  }

  private static final class InstanceHolder {
    private static final RealPaymentProcessingEventSink_Factory INSTANCE =
        new RealPaymentProcessingEventSink_Factory();
  }
}
