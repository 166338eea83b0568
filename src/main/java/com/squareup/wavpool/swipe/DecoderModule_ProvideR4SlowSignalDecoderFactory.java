/*
 * Exposes the slow SqLinkSignalDecoder as the slow R4 SignalDecoder for the classifying decoder.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Has the same shape as the fast factory; only the module method it calls,
 * provideR4SlowSignalDecoder, tells the two apart.
 */
public final class DecoderModule_ProvideR4SlowSignalDecoderFactory implements Factory<SignalDecoder> {
  private final Provider<SqLinkSignalDecoder> slowProvider;

  public DecoderModule_ProvideR4SlowSignalDecoderFactory(Provider<SqLinkSignalDecoder> slowProvider) {
    this.slowProvider = slowProvider;
  }

  /**
   * Each call fetches the slow decoder anew before handing it to the module.
   */
  @Override
  public SignalDecoder get() {
    return provideR4SlowSignalDecoder(slowProvider.get());
  }

  public static DecoderModule_ProvideR4SlowSignalDecoderFactory create(Provider<SqLinkSignalDecoder> slowProvider) {
    return new DecoderModule_ProvideR4SlowSignalDecoderFactory(slowProvider);
  }

  public static SignalDecoder provideR4SlowSignalDecoder(SqLinkSignalDecoder slow) {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideR4SlowSignalDecoder(slow));
  }
}
