/*
 * Supplies SwipeValidator objects to the Dagger graph. create() and the constructor only store
 * providers for GiftCards, AccountStatusSettings and Transaction. get() resolves one of each and
 * hands them, in constructor order, to newInstance(), which builds a new validator on every call.
 */
package com.squareup.swipe;

import com.squareup.giftcard.GiftCards;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SwipeValidator_Factory implements Factory<SwipeValidator> {
  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Transaction> transactionProvider;

  public SwipeValidator_Factory(Provider<GiftCards> giftCardsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Transaction> transactionProvider) {
    this.giftCardsProvider = giftCardsProvider;
    this.settingsProvider = settingsProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public SwipeValidator get() {
    // Every get() resolves all three providers again, so each validator gets whatever objects the
    // bindings supply at that moment.
    return newInstance(giftCardsProvider.get(), settingsProvider.get(), transactionProvider.get());
  }

  public static SwipeValidator_Factory create(Provider<GiftCards> giftCardsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Transaction> transactionProvider) {
    return new SwipeValidator_Factory(giftCardsProvider, settingsProvider, transactionProvider);
  }

  public static SwipeValidator newInstance(GiftCards giftCards, AccountStatusSettings settings,
      Transaction transaction) {
    return new SwipeValidator(giftCards, settings, transaction);
  }
}
