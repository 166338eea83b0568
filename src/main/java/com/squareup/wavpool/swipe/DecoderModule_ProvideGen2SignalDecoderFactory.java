/*
 * Hands out the Gen2SignalDecoder from DecoderModule, which needs no inputs, so one factory
 * instance is shared by every caller.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DecoderModule_ProvideGen2SignalDecoderFactory implements Factory<Gen2SignalDecoder> {
  /**
   * Each call asks the module again; nothing is cached in this factory.
   */
  @Override
  public Gen2SignalDecoder get() {
    return provideGen2SignalDecoder();
  }

  public static DecoderModule_ProvideGen2SignalDecoderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gen2SignalDecoder provideGen2SignalDecoder() {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideGen2SignalDecoder());
  }

  /**
   * Built once, the first time create is called.
   */
  private static final class InstanceHolder {
    private static final DecoderModule_ProvideGen2SignalDecoderFactory INSTANCE = new DecoderModule_ProvideGen2SignalDecoderFactory();
  }
}
