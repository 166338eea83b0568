/*
 * Supplies the main thread's message queue to Dagger. The queue comes from the main looper, not
 * from any injected object, so the factory needs no providers. One shared instance, made when
 * create() first loads the holder class, is returned by every call to create().
 */
package com.squareup.util;

import android.os.MessageQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory; every get() asks the module again. */
public final class AndroidModule_ProvideMessageQueueFactory implements Factory<MessageQueue> {
  @Override
  public MessageQueue get() {
    return provideMessageQueue();
  }

  public static AndroidModule_ProvideMessageQueueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final AndroidModule_ProvideMessageQueueFactory INSTANCE =
        new AndroidModule_ProvideMessageQueueFactory();
  }

  public static MessageQueue provideMessageQueue() {
    return Preconditions.checkNotNull(AndroidModule.INSTANCE.provideMessageQueue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
