package com.squareup.ui.activity;

import com.squareup.settings.server.Features;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link BillHistoryDetailView}.
 */
public final class BillHistoryDetailView_MembersInjector implements MembersInjector<BillHistoryDetailView> {
  private final Provider<Features> featuresProvider;
  private final Provider<TransactionHistoryDetailPresenter> transactionHistoryPresenterProvider;
  private final Provider<LegacyBillHistoryDetailPresenter> legacyPresenterProvider;

  public BillHistoryDetailView_MembersInjector(Provider<Features> featuresProvider,
      Provider<TransactionHistoryDetailPresenter> transactionHistoryPresenterProvider,
      Provider<LegacyBillHistoryDetailPresenter> legacyPresenterProvider) {
    this.featuresProvider = featuresProvider;
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
    this.legacyPresenterProvider = legacyPresenterProvider;
  }

  public static MembersInjector<BillHistoryDetailView> create(Provider<Features> featuresProvider,
      Provider<TransactionHistoryDetailPresenter> transactionHistoryPresenterProvider,
      Provider<LegacyBillHistoryDetailPresenter> legacyPresenterProvider) {
    return new BillHistoryDetailView_MembersInjector(featuresProvider, transactionHistoryPresenterProvider, legacyPresenterProvider);
  }

  @Override
  public void injectMembers(BillHistoryDetailView instance) {
    injectFeatures(instance, featuresProvider.get());
    injectTransactionHistoryPresenter(instance, DoubleCheck.lazy(transactionHistoryPresenterProvider));
    injectLegacyPresenter(instance, DoubleCheck.lazy(legacyPresenterProvider));
  }

  public static void injectFeatures(BillHistoryDetailView instance, Features features) {
    instance.features = features;
  }

  public static void injectTransactionHistoryPresenter(BillHistoryDetailView instance, Lazy<TransactionHistoryDetailPresenter> transactionHistoryPresenter) {
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }

  public static void injectLegacyPresenter(BillHistoryDetailView instance, Lazy<LegacyBillHistoryDetailPresenter> legacyPresenter) {
    instance.legacyPresenter = legacyPresenter;
  }
}
