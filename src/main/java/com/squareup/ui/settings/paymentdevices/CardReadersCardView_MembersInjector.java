/*
 * Holds static setters for the view's three injected fields, each assigning one field directly.
 * The private constructor means the class is never instantiated, and with no injectMembers, each
 * setter is called on its own.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;

/** Dagger members injector of {@link CardReadersCardView}. */
public final class CardReadersCardView_MembersInjector {
  private CardReadersCardView_MembersInjector() {
  }

  public static void injectCardReaderMessages(CardReadersCardView instance,
      CardReaderMessages cardReaderMessages) {
    instance.cardReaderMessages = cardReaderMessages;
  }

  public static void injectPresenter(CardReadersCardView instance,
      CardReadersCardScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountStatusSettings(CardReadersCardView instance,
      AccountStatusSettings accountStatusSettings) {
    instance.accountStatusSettings = accountStatusSettings;
  }
}
