/*
 * Supplies the R4Decoder binding. On each get() it takes a MessengerR4Decoder from its provider
 * and passes it to the module's provideR4Decoder, and the module's return value becomes the
 * R4Decoder. The provider is asked every time, so whether repeated calls share one decoder depends
 * on how that provider is scoped. A null result throws a NullPointerException.
 */
package com.squareup.squarewave.library;

import com.squareup.squarewave.m1.MessengerR4Decoder;
import com.squareup.squarewave.m1.R4Decoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SquarewaveLibraryModule_ProvideR4DecoderFactory implements Factory<R4Decoder> {
  private final SquarewaveLibraryModule module;

  private final Provider<MessengerR4Decoder> decoderProvider;

  public SquarewaveLibraryModule_ProvideR4DecoderFactory(SquarewaveLibraryModule module, Provider<MessengerR4Decoder> decoderProvider) {
    this.module = module;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public R4Decoder get() {
    return provideR4Decoder(module, decoderProvider.get());
  }

  public static SquarewaveLibraryModule_ProvideR4DecoderFactory create(SquarewaveLibraryModule module, Provider<MessengerR4Decoder> decoderProvider) {
    return new SquarewaveLibraryModule_ProvideR4DecoderFactory(module, decoderProvider);
  }

  public static R4Decoder provideR4Decoder(SquarewaveLibraryModule instance, MessengerR4Decoder decoder) {
    return Preconditions.checkNotNullFromProvides(instance.provideR4Decoder(decoder));
  }
}
