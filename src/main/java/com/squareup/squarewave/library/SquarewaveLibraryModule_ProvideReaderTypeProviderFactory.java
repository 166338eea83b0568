/*
 * Supplies the ReaderTypeProvider by calling the module's provideReaderTypeProvider afresh on
 * every get(), with nothing cached here. checkNotNullFromProvides makes a null result fail at once
 * with a NullPointerException.
 */
package com.squareup.squarewave.library;

import com.squareup.wavpool.swipe.ReaderTypeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideReaderTypeProviderFactory implements Factory<ReaderTypeProvider> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideReaderTypeProviderFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public ReaderTypeProvider get() {
    return provideReaderTypeProvider(module);
  }

  public static SquarewaveLibraryModule_ProvideReaderTypeProviderFactory create(SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideReaderTypeProviderFactory(module);
  }

  /**
   * get() forwards here, and a caller holding only the module can use it directly.
   */
  public static ReaderTypeProvider provideReaderTypeProvider(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderTypeProvider());
  }
}
