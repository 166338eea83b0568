/*
 * Builds RealBuyerLocaleOverride objects for Dagger from five providers: the application, a
 * locale-change notifier, merchant location settings, feature flags and a Locale. get() resolves
 * all five anew on each call and passes them in the constructor's order. create() wraps a set of
 * providers in a new factory, and newInstance() serves callers that already hold the values.
 */
package com.squareup.buyer.language;

import android.app.Application;
import com.squareup.locale.LocaleChangedNotifier;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealBuyerLocaleOverride.
 */
public final class RealBuyerLocaleOverride_Factory implements Factory<RealBuyerLocaleOverride> {
  private final Provider<Application> arg0Provider;
  /**
   * The wildcard types accept providers of any subtype of these interfaces, while newInstance()
   * still receives the plain interface types.
   */
  private final Provider<? extends LocaleChangedNotifier> arg1Provider;
  private final Provider<? extends MerchantLocationSettingsProvider> arg2Provider;
  private final Provider<? extends Features> arg3Provider;
  private final Provider<Locale> arg4Provider;

  public RealBuyerLocaleOverride_Factory(Provider<Application> arg0Provider,
      Provider<? extends LocaleChangedNotifier> arg1Provider,
      Provider<? extends MerchantLocationSettingsProvider> arg2Provider,
      Provider<? extends Features> arg3Provider,
      Provider<Locale> arg4Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public RealBuyerLocaleOverride get() {
    // The providers are resolved left to right, so if one throws, the ones after it are never
    // called.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static RealBuyerLocaleOverride_Factory create(Provider<Application> arg0Provider,
      Provider<? extends LocaleChangedNotifier> arg1Provider,
      Provider<? extends MerchantLocationSettingsProvider> arg2Provider,
      Provider<? extends Features> arg3Provider,
      Provider<Locale> arg4Provider) {
    return new RealBuyerLocaleOverride_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  public static RealBuyerLocaleOverride newInstance(Application arg0,
      LocaleChangedNotifier arg1,
      MerchantLocationSettingsProvider arg2,
      Features arg3,
      Locale arg4) {
    return new RealBuyerLocaleOverride(arg0, arg1, arg2, arg3, arg4);
  }
}
