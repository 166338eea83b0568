package com.squareup.ui.buyer.signature;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new AgreementBuilder from what the providers return at that time.
 */
public final class AgreementBuilder_Factory implements Factory<AgreementBuilder> {

  public AgreementBuilder_Factory() {
  }

  @Override
  public AgreementBuilder get() {
    return newInstance();
  }

  public static AgreementBuilder_Factory create() {
    return new AgreementBuilder_Factory();
  }

  public static AgreementBuilder newInstance() {
    return new AgreementBuilder();
  }
}
