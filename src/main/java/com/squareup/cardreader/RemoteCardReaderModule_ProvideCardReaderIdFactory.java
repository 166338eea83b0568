/*
 * Dagger factory that returns the remote reader's id from RemoteCardReaderModule, failing if the
 * module returns null. It needs no inputs, so create always returns the one instance, built when
 * InstanceHolder is first touched.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteCardReaderModule_ProvideCardReaderIdFactory implements Factory<CardReaderId> {
  @Override
  public CardReaderId get() {
    return provideCardReaderId();
  }

  public static RemoteCardReaderModule_ProvideCardReaderIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderId provideCardReaderId() {
    return Preconditions.checkNotNullFromProvides(RemoteCardReaderModule.provideCardReaderId());
  }

  private static final class InstanceHolder {
    private static final RemoteCardReaderModule_ProvideCardReaderIdFactory INSTANCE = new RemoteCardReaderModule_ProvideCardReaderIdFactory();
  }
}
