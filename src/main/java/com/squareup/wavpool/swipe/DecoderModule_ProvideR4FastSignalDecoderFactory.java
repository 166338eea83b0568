/*
 * Exposes the fast SqLinkSignalDecoder as the fast R4 SignalDecoder that the classifying decoder
 * takes.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Its input is the fast SqLinkSignalDecoder; feeding it the slow one would still compile, since
 * both share a type.
 */
public final class DecoderModule_ProvideR4FastSignalDecoderFactory implements Factory<SignalDecoder> {
  private final Provider<SqLinkSignalDecoder> fastProvider;

  public DecoderModule_ProvideR4FastSignalDecoderFactory(Provider<SqLinkSignalDecoder> fastProvider) {
    this.fastProvider = fastProvider;
  }

  /**
   * Fetches the SqLinkSignalDecoder at each call and hands it to the module.
   */
  @Override
  public SignalDecoder get() {
    return provideR4FastSignalDecoder(fastProvider.get());
  }

  public static DecoderModule_ProvideR4FastSignalDecoderFactory create(Provider<SqLinkSignalDecoder> fastProvider) {
    return new DecoderModule_ProvideR4FastSignalDecoderFactory(fastProvider);
  }

  public static SignalDecoder provideR4FastSignalDecoder(SqLinkSignalDecoder fast) {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideR4FastSignalDecoder(fast));
  }
}
