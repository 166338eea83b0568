/*
 * Hands out the decoder executor through the module's provideDecoderExecutor; one stateless
 * factory instance serves every request.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class AsyncDecoderModule_ProvideDecoderExecutorFactory implements Factory<Executor> {
  /**
   * Each call starts a new single-thread executor; the scope on the module method is what keeps it
   * to one.
   */
  @Override
  public Executor get() {
    return provideDecoderExecutor();
  }

  public static AsyncDecoderModule_ProvideDecoderExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideDecoderExecutor() {
    return Preconditions.checkNotNullFromProvides(AsyncDecoderModule.provideDecoderExecutor());
  }

  private static final class InstanceHolder {
    private static final AsyncDecoderModule_ProvideDecoderExecutorFactory INSTANCE = new AsyncDecoderModule_ProvideDecoderExecutorFactory();
  }
}
