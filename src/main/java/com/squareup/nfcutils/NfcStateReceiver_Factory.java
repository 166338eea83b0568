/*
 * Builds NfcStateReceiver instances for injection. create() wraps the application and adapter
 * providers, and each get() reads both and passes their values to newInstance. Callers that
 * already hold both values can call newInstance directly.
 */
package com.squareup.nfcutils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Each get() builds a new NfcStateReceiver over what its two providers return. */
public final class NfcStateReceiver_Factory implements Factory<NfcStateReceiver> {
  private final Provider<Application> applicationProvider;

  private final Provider<NfcAdapterShim> nfcAdapterProvider;

  public NfcStateReceiver_Factory(Provider<Application> applicationProvider,
      Provider<NfcAdapterShim> nfcAdapterProvider) {
    this.applicationProvider = applicationProvider;
    this.nfcAdapterProvider = nfcAdapterProvider;
  }

  @Override
  public NfcStateReceiver get() {
    // Both providers are read on each call, not once when the factory is built.
    return newInstance(applicationProvider.get(), nfcAdapterProvider.get());
  }

  public static NfcStateReceiver_Factory create(Provider<Application> applicationProvider,
      Provider<NfcAdapterShim> nfcAdapterProvider) {
    return new NfcStateReceiver_Factory(applicationProvider, nfcAdapterProvider);
  }

  public static NfcStateReceiver newInstance(Application application, NfcAdapterShim nfcAdapter) {
    return new NfcStateReceiver(application, nfcAdapter);
  }
}
