/*
 * Supplies the CardReaderFactory binding for Dagger. It passes the RealCardReaderFactory from its
 * provider to GlobalCardReaderModule.Prod.provideCardReaderFactory and fails with a
 * NullPointerException if that returns null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory
    implements Factory<CardReaderFactory> {
  private final Provider<RealCardReaderFactory> factoryProvider;

  public GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory(
      Provider<RealCardReaderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CardReaderFactory get() {
    return provideCardReaderFactory(factoryProvider.get());
  }

  public static GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory create(
      Provider<RealCardReaderFactory> factoryProvider) {
    return new GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory(factoryProvider);
  }

  public static CardReaderFactory provideCardReaderFactory(RealCardReaderFactory factory) {
    // The Prod method is static, so this factory needs no module instance, unlike the factories
    // that hold one.
    return Preconditions.checkNotNullFromProvides(
        GlobalCardReaderModule.Prod.provideCardReaderFactory(factory));
  }
}
