/*
 * Builds a new RealPrinterSettings from the one Features value that its provider gives at each
 * get(). The static create and newInstance let callers make the factory, or the object, without
 * calling get().
 */
package com.squareup.print;

import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPrinterSettings.
 */
public final class RealPrinterSettings_Factory implements Factory<RealPrinterSettings> {
  private final Provider<Features> arg0Provider;

  public RealPrinterSettings_Factory(Provider<Features> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealPrinterSettings get() {
    return newInstance(arg0Provider.get());
  }

  public static RealPrinterSettings_Factory create(Provider<Features> arg0Provider) {
    return new RealPrinterSettings_Factory(arg0Provider);
  }

  public static RealPrinterSettings newInstance(Features arg0) {
    return new RealPrinterSettings(arg0);
  }
}
