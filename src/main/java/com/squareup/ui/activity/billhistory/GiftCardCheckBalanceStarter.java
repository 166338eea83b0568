package com.squareup.ui.activity.billhistory;

import com.squareup.ui.activity.GiftCardByTokenCallPresenter;

import android.view.View;

import com.squareup.receiving.FailureMessage;
import com.squareup.settings.server.AccountStatusSettings;

import javax.inject.Inject;

import shadow.com.squareup.mortar.Popup;

/**
 * Shows the balance of a gift card a bill was paid with, when the account takes gift cards; a
 * failure shows in the popup of the view that asked.
 */
public class GiftCardCheckBalanceStarter {
  private final AccountStatusSettings settings;
  private final GiftCardByTokenCallPresenter presenter;

  @Inject public GiftCardCheckBalanceStarter(AccountStatusSettings settings,
      GiftCardByTokenCallPresenter presenter) {
    this.settings = settings;
    this.presenter = presenter;
  }

  public void takeView(Popup<FailureMessage, Boolean> failurePopup) {
    presenter.takeView(failurePopup);
  }

  public void dropView(Popup<FailureMessage, Boolean> failurePopup) {
    presenter.dropView(failurePopup);
  }

  public void requestGiftCardBalance(View view, String giftCardServerToken) {
    if (settings.getGiftCardSettings().canUseGiftCards()) {
      presenter.checkBalance(view, giftCardServerToken);
    }
  }
}
