/*
 * Builds RealSignatureViewFactory for Dagger from two providers, one for the feature flags and one
 * for the signature layout runner factory. The constructor only stores them; get() asks each
 * provider for a value when it is called and passes both to newInstance, which calls the view
 * factory's constructor. Nothing is cached here, so whether two view factories share dependencies
 * depends only on how each provider is scoped.
 */
package com.squareup.checkoutflow.core.signature.impl;

import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSignatureViewFactory.
 */
public final class RealSignatureViewFactory_Factory implements Factory<RealSignatureViewFactory> {
  /**
   * The wildcard accepts a provider of any Features subtype; get() still hands newInstance a plain
   * Features.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<SignatureLayoutRunner.Factory> signatureFactoryProvider;

  public RealSignatureViewFactory_Factory(Provider<? extends Features> featuresProvider,
      Provider<SignatureLayoutRunner.Factory> signatureFactoryProvider) {
    this.featuresProvider = featuresProvider;
    this.signatureFactoryProvider = signatureFactoryProvider;
  }

  @Override
  public RealSignatureViewFactory get() {
    return newInstance(featuresProvider.get(), signatureFactoryProvider.get());
  }

  /**
   * The static create builds this factory from the same two providers without calling the
   * constructor by name.
   */
  public static RealSignatureViewFactory_Factory create(Provider<? extends Features> featuresProvider,
      Provider<SignatureLayoutRunner.Factory> signatureFactoryProvider) {
    return new RealSignatureViewFactory_Factory(featuresProvider, signatureFactoryProvider);
  }

  /**
   * newInstance skips the providers entirely, for callers that already hold the two values.
   */
  public static RealSignatureViewFactory newInstance(Features features,
      SignatureLayoutRunner.Factory signatureFactory) {
    return new RealSignatureViewFactory(features, signatureFactory);
  }
}
