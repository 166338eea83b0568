/*
 * Builds CardreadersInitializer from ten providers whose numbered names follow the constructor's
 * parameter order: arg0 Cardreaders, arg1 CardreaderPayments, arg2 CurrencyCode, arg3
 * AccountStatusSettings, arg4 Features, arg5 V2ApiShim, arg6 CardReaderOracleInitializer, arg7
 * UseV2CardreadersFlag, arg8 the ECR preference and arg9 PublicRsaKeyProvider. get() draws one
 * value from each provider and passes them to newInstance, which calls the constructor.
 */
package com.squareup.cardreaders;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.CardReaderOracleInitializer;
import com.squareup.cdx.payment.CardreaderPayments;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.PublicRsaKeyProvider;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CardreadersInitializer.
 */
public final class CardreadersInitializer_Factory implements Factory<CardreadersInitializer> {
  private final Provider<Cardreaders> arg0Provider;
  private final Provider<CardreaderPayments> arg1Provider;
  private final Provider<CurrencyCode> arg2Provider;
  private final Provider<AccountStatusSettings> arg3Provider;
  /**
   * The wildcard accepts a provider of any Features subtype, and its value still reaches the
   * constructor as Features.
   */
  private final Provider<? extends Features> arg4Provider;
  private final Provider<V2ApiShim> arg5Provider;
  private final Provider<? extends CardReaderOracleInitializer> arg6Provider;
  private final Provider<UseV2CardreadersFlag> arg7Provider;
  private final Provider<Preference<Boolean>> arg8Provider;
  private final Provider<PublicRsaKeyProvider> arg9Provider;

  public CardreadersInitializer_Factory(Provider<Cardreaders> arg0Provider,
      Provider<CardreaderPayments> arg1Provider,
      Provider<CurrencyCode> arg2Provider,
      Provider<AccountStatusSettings> arg3Provider,
      Provider<? extends Features> arg4Provider,
      Provider<V2ApiShim> arg5Provider,
      Provider<? extends CardReaderOracleInitializer> arg6Provider,
      Provider<UseV2CardreadersFlag> arg7Provider,
      Provider<Preference<Boolean>> arg8Provider,
      Provider<PublicRsaKeyProvider> arg9Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
    this.arg9Provider = arg9Provider;
  }

  @Override
  public CardreadersInitializer get() {
    // Calls all ten providers on each get(), arg0 through arg9 in order, so any work a provider
    // does happens before the constructor runs.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(), arg8Provider.get(), arg9Provider.get());
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static CardreadersInitializer_Factory create(Provider<Cardreaders> arg0Provider,
      Provider<CardreaderPayments> arg1Provider,
      Provider<CurrencyCode> arg2Provider,
      Provider<AccountStatusSettings> arg3Provider,
      Provider<? extends Features> arg4Provider,
      Provider<V2ApiShim> arg5Provider,
      Provider<? extends CardReaderOracleInitializer> arg6Provider,
      Provider<UseV2CardreadersFlag> arg7Provider,
      Provider<Preference<Boolean>> arg8Provider,
      Provider<PublicRsaKeyProvider> arg9Provider) {
    return new CardreadersInitializer_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider, arg9Provider);
  }

  /**
   * Skips the providers: the ten values go to the constructor in the order given, with arg4 and
   * arg6 accepted as their base types.
   */
  public static CardreadersInitializer newInstance(Cardreaders arg0,
      CardreaderPayments arg1,
      CurrencyCode arg2,
      AccountStatusSettings arg3,
      Features arg4,
      V2ApiShim arg5,
      CardReaderOracleInitializer arg6,
      UseV2CardreadersFlag arg7,
      Preference<Boolean> arg8,
      PublicRsaKeyProvider arg9) {
    return new CardreadersInitializer(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }
}
