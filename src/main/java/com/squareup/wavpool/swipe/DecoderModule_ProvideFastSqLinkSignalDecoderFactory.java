/*
 * Builds the fast SqLinkSignalDecoder from an R4Decoder via
 * DecoderModule.provideFastSqLinkSignalDecoder.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes the same Provider<R4Decoder> type as the slow factory; which decoder is built depends only
 * on the module method called, not on the input.
 */
public final class DecoderModule_ProvideFastSqLinkSignalDecoderFactory implements Factory<SqLinkSignalDecoder> {
  private final Provider<R4Decoder> decoderProvider;

  public DecoderModule_ProvideFastSqLinkSignalDecoderFactory(Provider<R4Decoder> decoderProvider) {
    this.decoderProvider = decoderProvider;
  }

  /**
   * Fetches an R4Decoder at every call before building.
   */
  @Override
  public SqLinkSignalDecoder get() {
    return provideFastSqLinkSignalDecoder(decoderProvider.get());
  }

  public static DecoderModule_ProvideFastSqLinkSignalDecoderFactory create(Provider<R4Decoder> decoderProvider) {
    return new DecoderModule_ProvideFastSqLinkSignalDecoderFactory(decoderProvider);
  }

  /**
   * Rejects a null from the module with an exception.
   */
  public static SqLinkSignalDecoder provideFastSqLinkSignalDecoder(R4Decoder decoder) {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideFastSqLinkSignalDecoder(decoder));
  }
}
