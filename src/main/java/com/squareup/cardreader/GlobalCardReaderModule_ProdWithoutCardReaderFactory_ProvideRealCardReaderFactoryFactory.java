/*
 * Builds a RealCardReaderFactory for Dagger by handing a MutableCardReaderHub, fetched from its
 * provider on each get, to the provideRealCardReaderFactory method of the
 * ProdWithoutCardReaderFactory module held since construction. The static create builds the
 * factory. The static provideRealCardReaderFactory runs the provision directly and throws a
 * NullPointerException when the module method returns null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory
    implements Factory<RealCardReaderFactory> {
  private final GlobalCardReaderModule.ProdWithoutCardReaderFactory module;

  private final Provider<MutableCardReaderHub> cardReaderHubProvider;

  public GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory(
      GlobalCardReaderModule.ProdWithoutCardReaderFactory module,
      Provider<MutableCardReaderHub> cardReaderHubProvider) {
    this.module = module;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public RealCardReaderFactory get() {
    // Nothing is cached here: each get asks the module again, so any one-instance rule comes from
    // the component's scoping.
    return provideRealCardReaderFactory(module, cardReaderHubProvider.get());
  }

  public static GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory create(
      GlobalCardReaderModule.ProdWithoutCardReaderFactory module,
      Provider<MutableCardReaderHub> cardReaderHubProvider) {
    return new GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory(
        module, cardReaderHubProvider);
  }

  public static RealCardReaderFactory provideRealCardReaderFactory(
      GlobalCardReaderModule.ProdWithoutCardReaderFactory instance,
      MutableCardReaderHub cardReaderHub) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRealCardReaderFactory(cardReaderHub));
  }
}
