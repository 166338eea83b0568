/*
 * Builds the slow SqLinkSignalDecoder from an R4Decoder via
 * DecoderModule.provideSlowSqLinkSignalDecoder.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Mirrors the fast factory with the same Provider<R4Decoder> input; only the module method it
 * calls differs.
 */
public final class DecoderModule_ProvideSlowSqLinkSignalDecoderFactory implements Factory<SqLinkSignalDecoder> {
  private final Provider<R4Decoder> decoderProvider;

  public DecoderModule_ProvideSlowSqLinkSignalDecoderFactory(Provider<R4Decoder> decoderProvider) {
    this.decoderProvider = decoderProvider;
  }

  /**
   * An R4Decoder is fetched at every call, then passed to the module.
   */
  @Override
  public SqLinkSignalDecoder get() {
    return provideSlowSqLinkSignalDecoder(decoderProvider.get());
  }

  public static DecoderModule_ProvideSlowSqLinkSignalDecoderFactory create(Provider<R4Decoder> decoderProvider) {
    return new DecoderModule_ProvideSlowSqLinkSignalDecoderFactory(decoderProvider);
  }

  /**
   * A null from the module is rejected with an exception.
   */
  public static SqLinkSignalDecoder provideSlowSqLinkSignalDecoder(R4Decoder decoder) {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideSlowSqLinkSignalDecoder(decoder));
  }
}
