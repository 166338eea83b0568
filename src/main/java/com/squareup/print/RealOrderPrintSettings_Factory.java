/*
 * Supplies RealOrderPrintSettings to the dependency graph. It holds one provider per constructor
 * argument. Each get() reads all three providers, in argument order, and passes the values to
 * newInstance, so every call builds a new instance from the values current at that moment.
 */
package com.squareup.print;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealOrderPrintSettings.
 */
public final class RealOrderPrintSettings_Factory implements Factory<RealOrderPrintSettings> {
  /**
   * The providers are kept rather than their values, so nothing is read until get() runs. The
   * numbered names map in order onto the constructor's first, second and third arguments.
   */
  private final Provider<Features> arg0Provider;
  private final Provider<PaperSignatureSettings> arg1Provider;
  private final Provider<VoidCompSettings> arg2Provider;

  public RealOrderPrintSettings_Factory(Provider<Features> arg0Provider,
      Provider<PaperSignatureSettings> arg1Provider,
      Provider<VoidCompSettings> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public RealOrderPrintSettings get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RealOrderPrintSettings_Factory create(Provider<Features> arg0Provider,
      Provider<PaperSignatureSettings> arg1Provider,
      Provider<VoidCompSettings> arg2Provider) {
    return new RealOrderPrintSettings_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static RealOrderPrintSettings newInstance(Features arg0,
      PaperSignatureSettings arg1,
      VoidCompSettings arg2) {
    return new RealOrderPrintSettings(arg0, arg1, arg2);
  }
}
