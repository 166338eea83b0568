/*
 * Supplies ReaderType.R12 to Dagger from R12PairingScreenModule. get() and the static
 * provideReaderType both call the module object's method through INSTANCE, and create() returns
 * the one factory held in InstanceHolder.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.protos.client.bills.CardData.ReaderType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory with no dependencies: every caller shares one factory. */
public final class R12PairingScreenModule_ProvideReaderTypeFactory implements Factory<ReaderType> {
  @Override
  public ReaderType get() {
    return provideReaderType();
  }

  public static R12PairingScreenModule_ProvideReaderTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderType provideReaderType() {
    // The module method returns a non-null Kotlin type, so this check cannot fail as written.
    return Preconditions.checkNotNull(R12PairingScreenModule.INSTANCE.provideReaderType(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final R12PairingScreenModule_ProvideReaderTypeFactory INSTANCE =
        new R12PairingScreenModule_ProvideReaderTypeFactory();
  }
}
