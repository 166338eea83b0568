/*
 * Supplies TipDeterminerFactory instances to Dagger from five providers, or lets callers build one
 * directly. get() pulls one value from each provider and hands them to newInstance, which calls
 * the constructor with the same five values in the constructor's order: features, tender in edit,
 * paper signature settings, transaction, gift cards. create only wraps providers and asks none of
 * them for a value, so nothing is resolved until get() runs.
 */
package com.squareup.payment;

import com.squareup.giftcard.GiftCards;
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TipDeterminerFactory.
 */
public final class TipDeterminerFactory_Factory implements Factory<TipDeterminerFactory> {
  /**
   * The providers are held unresolved, and each get() asks every one anew, so how the providers
   * are bound decides whether two factories share a Features, TenderInEdit or Transaction.
   */
  private final Provider<Features> featuresProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<DeviceProfileOrLocalPaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<GiftCards> giftCardsProvider;

  public TipDeterminerFactory_Factory(Provider<Features> featuresProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<DeviceProfileOrLocalPaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<GiftCards> giftCardsProvider) {
    this.featuresProvider = featuresProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.transactionProvider = transactionProvider;
    this.giftCardsProvider = giftCardsProvider;
  }

  @Override
  public TipDeterminerFactory get() {
    return newInstance(featuresProvider.get(), tenderInEditProvider.get(), paperSignatureSettingsProvider.get(), transactionProvider.get(), giftCardsProvider.get());
  }

  public static TipDeterminerFactory_Factory create(Provider<Features> featuresProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<DeviceProfileOrLocalPaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<GiftCards> giftCardsProvider) {
    return new TipDeterminerFactory_Factory(featuresProvider, tenderInEditProvider, paperSignatureSettingsProvider, transactionProvider, giftCardsProvider);
  }

  /**
   * Builds from values already in hand, with no provider involved; get() goes through here too, so
   * both paths construct the same way.
   */
  public static TipDeterminerFactory newInstance(Features features,
      TenderInEdit tenderInEdit,
      DeviceProfileOrLocalPaperSignatureSettings paperSignatureSettings,
      Transaction transaction,
      GiftCards giftCards) {
    return new TipDeterminerFactory(features, tenderInEdit, paperSignatureSettings, transaction, giftCards);
  }
}
