package com.squareup.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link TransactionsHistoryView}.
 */
public final class TransactionsHistoryView_MembersInjector implements MembersInjector<TransactionsHistoryView> {
  private final Provider<TransactionHistoryPresenter> presenterProvider;
  private final Provider<TransactionHistoryListPresenter> listPresenterProvider;

  public TransactionsHistoryView_MembersInjector(Provider<TransactionHistoryPresenter> presenterProvider,
      Provider<TransactionHistoryListPresenter> listPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<TransactionsHistoryView> create(Provider<TransactionHistoryPresenter> presenterProvider,
      Provider<TransactionHistoryListPresenter> listPresenterProvider) {
    return new TransactionsHistoryView_MembersInjector(presenterProvider, listPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionsHistoryView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectPresenter(TransactionsHistoryView instance, TransactionHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListPresenter(TransactionsHistoryView instance, TransactionHistoryListPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
