/*
 * Builds GiftCardCheckBalanceStarter instances from a settings provider and a gift-card presenter
 * provider. Each get() reads both providers, settings first, and makes a new starter; newInstance
 * builds one straight from values.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.ui.activity.GiftCardByTokenCallPresenter;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new GiftCardCheckBalanceStarter.
 */
public final class GiftCardCheckBalanceStarter_Factory implements Factory<GiftCardCheckBalanceStarter> {
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<GiftCardByTokenCallPresenter> presenterProvider;

  public GiftCardCheckBalanceStarter_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardByTokenCallPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GiftCardCheckBalanceStarter get() {
    // Nothing is kept between calls, so whether two starters share a presenter depends only on
    // what the presenter provider returns.
    return newInstance(settingsProvider.get(), presenterProvider.get());
  }

  public static GiftCardCheckBalanceStarter_Factory create(Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardByTokenCallPresenter> presenterProvider) {
    return new GiftCardCheckBalanceStarter_Factory(settingsProvider, presenterProvider);
  }

  public static GiftCardCheckBalanceStarter newInstance(AccountStatusSettings settings,
      GiftCardByTokenCallPresenter presenter) {
    return new GiftCardCheckBalanceStarter(settings, presenter);
  }
}
