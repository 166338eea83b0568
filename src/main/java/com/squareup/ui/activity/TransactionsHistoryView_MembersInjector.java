package com.squareup.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link TransactionsHistoryView}.
 */
public final class TransactionsHistoryView_MembersInjector implements MembersInjector<TransactionsHistoryView> {
  private final Provider<TransactionHistoryPresenter> presenterProvider;

  public TransactionsHistoryView_MembersInjector(Provider<TransactionHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionsHistoryView> create(Provider<TransactionHistoryPresenter> presenterProvider) {
    return new TransactionsHistoryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionsHistoryView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransactionsHistoryView instance, TransactionHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
