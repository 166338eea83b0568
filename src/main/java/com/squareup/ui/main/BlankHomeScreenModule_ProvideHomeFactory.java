package com.squareup.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the blank home; it depends on nothing, so one factory instance serves every graph. */
public final class BlankHomeScreenModule_ProvideHomeFactory implements Factory<Home> {
  private static final BlankHomeScreenModule_ProvideHomeFactory INSTANCE =
      new BlankHomeScreenModule_ProvideHomeFactory();

  @Override
  public Home get() {
    return provideHome();
  }

  public static BlankHomeScreenModule_ProvideHomeFactory create() {
    return INSTANCE;
  }

  public static Home provideHome() {
    return Preconditions.checkNotNullFromProvides(BlankHomeScreenModule.provideHome());
  }
}
