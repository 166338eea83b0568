/*
 * Builds RealNfcAdapterShim instances for injection. create() wraps an application provider, each
 * get() reads it and passes the value to newInstance, and callers that already hold an application
 * can call newInstance directly.
 */
package com.squareup.nfcutils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Each get() builds a new RealNfcAdapterShim over the application its provider returns. */
public final class RealNfcAdapterShim_Factory implements Factory<RealNfcAdapterShim> {
  private final Provider<Application> applicationProvider;

  public RealNfcAdapterShim_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealNfcAdapterShim get() {
    // The provider is read on each call, not held from construction.
    return newInstance(applicationProvider.get());
  }

  public static RealNfcAdapterShim_Factory create(Provider<Application> applicationProvider) {
    return new RealNfcAdapterShim_Factory(applicationProvider);
  }

  public static RealNfcAdapterShim newInstance(Application application) {
    return new RealNfcAdapterShim(application);
  }
}
