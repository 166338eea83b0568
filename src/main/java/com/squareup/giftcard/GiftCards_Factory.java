/*
 * Builds GiftCards objects for Dagger from account status settings and feature settings, passed as
 * the constructor's first and second arguments. The names arg0 and arg1 stand for those positions.
 * get() draws fresh values from both providers on every call.
 */
package com.squareup.giftcard;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new GiftCards.
 */
public final class GiftCards_Factory implements Factory<GiftCards> {
  private final Provider<AccountStatusSettings> arg0Provider;
  private final Provider<Features> arg1Provider;

  public GiftCards_Factory(Provider<AccountStatusSettings> arg0Provider,
      Provider<Features> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public GiftCards get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static GiftCards_Factory create(Provider<AccountStatusSettings> arg0Provider,
      Provider<Features> arg1Provider) {
    return new GiftCards_Factory(arg0Provider, arg1Provider);
  }

  public static GiftCards newInstance(AccountStatusSettings arg0,
      Features arg1) {
    // Settings go first and features second, as the constructor takes them.
    return new GiftCards(arg0, arg1);
  }
}
