/*
 * Wires RealSquarewaveLibraryFactory into Dagger from the app's parent component. That component
 * is read from its provider at the moment get() runs and passed straight to the constructor.
 * create() wraps a provider, and newInstance() is the plain constructor call that get() forwards
 * to.
 */
package com.squareup.squarewave.library;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSquarewaveLibraryFactory.
 */
public final class RealSquarewaveLibraryFactory_Factory implements Factory<RealSquarewaveLibraryFactory> {
  private final Provider<SquarewaveLibraryComponent.ParentComponent> parentComponentProvider;

  public RealSquarewaveLibraryFactory_Factory(Provider<SquarewaveLibraryComponent.ParentComponent> parentComponentProvider) {
    this.parentComponentProvider = parentComponentProvider;
  }

  @Override
  public RealSquarewaveLibraryFactory get() {
    return newInstance(parentComponentProvider.get());
  }

  public static RealSquarewaveLibraryFactory_Factory create(Provider<SquarewaveLibraryComponent.ParentComponent> parentComponentProvider) {
    return new RealSquarewaveLibraryFactory_Factory(parentComponentProvider);
  }

  public static RealSquarewaveLibraryFactory newInstance(SquarewaveLibraryComponent.ParentComponent parentComponent) {
    return new RealSquarewaveLibraryFactory(parentComponent);
  }
}
