/*
 * Builds PosBrowserLauncher instances from a ToastFactory provider: create() wraps the provider,
 * and newInstance() is the single place the constructor is called.
 */
package com.squareup.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PosBrowserLauncher.
 */
public final class PosBrowserLauncher_Factory implements Factory<PosBrowserLauncher> {
  private final Provider<ToastFactory> arg0Provider;

  public PosBrowserLauncher_Factory(Provider<ToastFactory> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PosBrowserLauncher get() {
    // The provider is asked again on each get(), so each launcher takes whatever ToastFactory it
    // yields at that moment.
    return newInstance(arg0Provider.get());
  }

  public static PosBrowserLauncher_Factory create(Provider<ToastFactory> arg0Provider) {
    return new PosBrowserLauncher_Factory(arg0Provider);
  }

  public static PosBrowserLauncher newInstance(ToastFactory arg0) {
    return new PosBrowserLauncher(arg0);
  }
}
