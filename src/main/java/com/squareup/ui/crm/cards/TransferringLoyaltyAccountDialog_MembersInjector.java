/*
 * Sets the presenter property of a TransferringLoyaltyAccountDialog for dependency injection:
 * create wraps a provider, and each injectMembers call draws a presenter from it and assigns it
 * through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link TransferringLoyaltyAccountDialog}.
 */
public final class TransferringLoyaltyAccountDialog_MembersInjector implements MembersInjector<TransferringLoyaltyAccountDialog> {
  private final Provider<TransferringLoyaltyAccountPresenter> presenterProvider;

  public TransferringLoyaltyAccountDialog_MembersInjector(Provider<TransferringLoyaltyAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferringLoyaltyAccountDialog> create(Provider<TransferringLoyaltyAccountPresenter> presenterProvider) {
    return new TransferringLoyaltyAccountDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferringLoyaltyAccountDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed as the presenter class itself, so no cast is needed and passing the
   * wrong type fails to compile.
   */
  public static void injectPresenter(TransferringLoyaltyAccountDialog instance, TransferringLoyaltyAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
