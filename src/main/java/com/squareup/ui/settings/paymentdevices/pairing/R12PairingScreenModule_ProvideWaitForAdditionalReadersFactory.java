/*
 * Supplies the R12 screen's waitForAdditionalReaders flag, false, to Dagger as a boxed Boolean.
 * get() and the static method both ask R12PairingScreenModule's INSTANCE, and create() returns the
 * one factory in InstanceHolder.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory with no dependencies: every caller shares one factory. */
public final class R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideWaitForAdditionalReaders();
  }

  public static R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provideWaitForAdditionalReaders() {
    // This check guards the unboxing later done in PairingPresenter_Factory; since the module
    // returns false, it always passes.
    return Preconditions.checkNotNull(R12PairingScreenModule.INSTANCE.provideWaitForAdditionalReaders(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory INSTANCE =
        new R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory();
  }
}
