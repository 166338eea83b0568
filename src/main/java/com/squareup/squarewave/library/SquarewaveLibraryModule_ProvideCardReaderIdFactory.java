/*
 * Supplies the card reader id by calling the module's provideCardReaderId on every get(), with no
 * caching here. The result passes through checkNotNullFromProvides, so a null from the @Provides
 * method fails at injection with a NullPointerException instead of entering the graph.
 */
package com.squareup.squarewave.library;

import com.squareup.cardreader.CardReaderId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideCardReaderIdFactory implements Factory<CardReaderId> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideCardReaderIdFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public CardReaderId get() {
    return provideCardReaderId(module);
  }

  public static SquarewaveLibraryModule_ProvideCardReaderIdFactory create(SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideCardReaderIdFactory(module);
  }

  public static CardReaderId provideCardReaderId(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardReaderId());
  }
}
