/*
 * Supplies the SwipeEventLogger by calling the module's provideSwipeEventLogger on each get(),
 * without caching. The result goes through checkNotNullFromProvides, which throws a
 * NullPointerException if the module returned null.
 */
package com.squareup.squarewave.library;

import com.squareup.logging.SwipeEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory implements Factory<SwipeEventLogger> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public SwipeEventLogger get() {
    return provideSwipeEventLogger(module);
  }

  public static SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory create(SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory(module);
  }

  /**
   * get() forwards here, and it can be called with just a module instance.
   */
  public static SwipeEventLogger provideSwipeEventLogger(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSwipeEventLogger());
  }
}
