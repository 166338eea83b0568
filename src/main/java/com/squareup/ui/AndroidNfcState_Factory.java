/*
 * Builds an AndroidNfcState for Dagger from a provider of the NFC adapter shim.
 */
package com.squareup.ui;

import com.squareup.nfcutils.NfcAdapterShim;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AndroidNfcState_Factory implements Factory<AndroidNfcState> {
  private final Provider<NfcAdapterShim> nfcAdapterProvider;

  public AndroidNfcState_Factory(Provider<NfcAdapterShim> nfcAdapterProvider) {
    this.nfcAdapterProvider = nfcAdapterProvider;
  }

  @Override
  public AndroidNfcState get() {
    // The provider is asked on each get() rather than once in the constructor, so each instance
    // takes whatever adapter the provider gives at that moment.
    return newInstance(nfcAdapterProvider.get());
  }

  public static AndroidNfcState_Factory create(Provider<NfcAdapterShim> nfcAdapterProvider) {
    return new AndroidNfcState_Factory(nfcAdapterProvider);
  }

  public static AndroidNfcState newInstance(NfcAdapterShim nfcAdapter) {
    return new AndroidNfcState(nfcAdapter);
  }
}
