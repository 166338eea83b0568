/*
 * Supplies the SingleCardreaderMessenger from the module's provideMessenger on each get(), without
 * caching. checkNotNullFromProvides rejects a null from the module with a NullPointerException, so
 * a null is never injected.
 */
package com.squareup.squarewave.library;

import com.squareup.cardreader.SingleCardreaderMessenger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideMessengerFactory implements Factory<SingleCardreaderMessenger> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideMessengerFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public SingleCardreaderMessenger get() {
    return provideMessenger(module);
  }

  public static SquarewaveLibraryModule_ProvideMessengerFactory create(SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideMessengerFactory(module);
  }

  /**
   * get() forwards here, and code that already holds the module can call it without building the
   * factory.
   */
  public static SingleCardreaderMessenger provideMessenger(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessenger());
  }
}
