/*
 * Supplies the printer toaster for Dagger from providers of a HudToaster and the resources. get()
 * fetches one of each and passes them to newInstance, which calls the constructor and can also be
 * used without Dagger.
 */
package com.squareup.print;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new HardwarePrinterHudToaster.
 */
public final class HardwarePrinterHudToaster_Factory implements Factory<HardwarePrinterHudToaster> {
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<Res> resProvider;

  public HardwarePrinterHudToaster_Factory(Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider) {
    this.hudToasterProvider = hudToasterProvider;
    this.resProvider = resProvider;
  }

  @Override
  public HardwarePrinterHudToaster get() {
    // Both providers are asked on every call, toaster before resources, so each get() yields a
    // separate printer toaster.
    return newInstance(hudToasterProvider.get(), resProvider.get());
  }

  public static HardwarePrinterHudToaster_Factory create(Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider) {
    return new HardwarePrinterHudToaster_Factory(hudToasterProvider, resProvider);
  }

  public static HardwarePrinterHudToaster newInstance(HudToaster hudToaster,
      Res res) {
    return new HardwarePrinterHudToaster(hudToaster, res);
  }
}
