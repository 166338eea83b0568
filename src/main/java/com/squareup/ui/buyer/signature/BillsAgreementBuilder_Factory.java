/*
 * Supplies BillsAgreementBuilder instances. Each is built from a Res and an AgreementBuilder, and
 * both are fetched from their providers only inside get(), once per call.
 */
package com.squareup.ui.buyer.signature;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BillsAgreementBuilder from what the providers return at that time.
 */
public final class BillsAgreementBuilder_Factory implements Factory<BillsAgreementBuilder> {
  private final Provider<Res> buyerResProvider;
  private final Provider<AgreementBuilder> agreementBuilderProvider;

  public BillsAgreementBuilder_Factory(Provider<Res> buyerResProvider,
      Provider<AgreementBuilder> agreementBuilderProvider) {
    this.buyerResProvider = buyerResProvider;
    this.agreementBuilderProvider = agreementBuilderProvider;
  }

  @Override
  public BillsAgreementBuilder get() {
    // Res goes first and AgreementBuilder second, matching the constructor. A provider that throws
    // stops get() before the builder is made.
    return newInstance(buyerResProvider.get(), agreementBuilderProvider.get());
  }

  public static BillsAgreementBuilder_Factory create(Provider<Res> buyerResProvider,
      Provider<AgreementBuilder> agreementBuilderProvider) {
    return new BillsAgreementBuilder_Factory(buyerResProvider, agreementBuilderProvider);
  }

  public static BillsAgreementBuilder newInstance(Res buyerRes,
      AgreementBuilder agreementBuilder) {
    return new BillsAgreementBuilder(buyerRes, agreementBuilder);
  }
}
