/*
 * Supplies NativeBinaries for Dagger: get takes the SupportedCardreaders from its provider and
 * passes it to the held module's provideNativeBinaries. A null result throws a
 * NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.cardreaders.SupportedCardreaders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalCardReaderModule_ProvideNativeBinariesFactory implements Factory<NativeBinaries> {
  private final GlobalCardReaderModule module;

  private final Provider<SupportedCardreaders> supportedCardreadersProvider;

  public GlobalCardReaderModule_ProvideNativeBinariesFactory(GlobalCardReaderModule module,
      Provider<SupportedCardreaders> supportedCardreadersProvider) {
    this.module = module;
    this.supportedCardreadersProvider = supportedCardreadersProvider;
  }

  @Override
  public NativeBinaries get() {
    // SupportedCardreaders is resolved fresh on each get. The module decides which NativeBinaries
    // value that maps to, and this factory adds only the null check.
    return provideNativeBinaries(module, supportedCardreadersProvider.get());
  }

  public static GlobalCardReaderModule_ProvideNativeBinariesFactory create(
      GlobalCardReaderModule module, Provider<SupportedCardreaders> supportedCardreadersProvider) {
    return new GlobalCardReaderModule_ProvideNativeBinariesFactory(module, supportedCardreadersProvider);
  }

  public static NativeBinaries provideNativeBinaries(GlobalCardReaderModule instance,
      SupportedCardreaders supportedCardreaders) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeBinaries(supportedCardreaders));
  }
}
