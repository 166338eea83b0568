/*
 * Supplies a tape SerializedConverter for StoreAndForwardQueueFactory.EnqueuedPaymentBytes from
 * QueueRootModule.provideSerializedConverter. That method needs no inputs, so this factory has no
 * fields.
 */
package com.squareup.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shadow.com.squareup.tape.SerializedConverter;

/**
 * Dagger factory. Each get() makes a new converter.
 */
public final class QueueRootModule_ProvideSerializedConverterFactory implements Factory<SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes>> {

  @Override public SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> get() {
    return provideSerializedConverter();
  }

  public static QueueRootModule_ProvideSerializedConverterFactory create() {
    return new QueueRootModule_ProvideSerializedConverterFactory();
  }

  public static SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> provideSerializedConverter() {
    // The store-and-forward task converter factory takes a converter of this type as its second
    // input. A null result throws NullPointerException here.
    return Preconditions.checkNotNull(QueueRootModule.provideSerializedConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
