/*
 * Builds SendMessageScreen.Presenter instances for dependency injection from eleven providers, one
 * for each constructor parameter. create wraps them, and every get() draws a value from each in
 * constructor order. newInstance passes those values to the presenter's @Inject constructor. Six
 * providers use wildcard types, so providers of subtypes are accepted for Analytics, the Runner,
 * the dialogue helper, Features, the permission checker and the country code provider.
 */
package com.squareup.ui.crm.cards;

import com.squareup.analytics.Analytics;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class SendMessageScreen_Presenter_Factory implements Factory<SendMessageScreen.Presenter> {
  private final Provider<AddCouponState> addCouponStateProvider;
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<? extends SendMessageScreen.Runner> runnerProvider;
  private final Provider<? extends DialogueServiceHelper> dialogueProvider;
  private final Provider<ErrorsBarPresenter> errorsBarProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Res> resProvider;
  private final Provider<? extends Features> featuresProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;
  private final Provider<? extends DirectoryPermissionChecker> permissionCheckerProvider;
  /**
   * Named after the presenter's countryCodeProvider parameter with Provider added, which explains
   * the doubled suffix.
   */
  private final Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider;

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public SendMessageScreen_Presenter_Factory(Provider<AddCouponState> addCouponStateProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends SendMessageScreen.Runner> runnerProvider,
      Provider<? extends DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<? extends Features> featuresProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider) {
    this.addCouponStateProvider = addCouponStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.runnerProvider = runnerProvider;
    this.dialogueProvider = dialogueProvider;
    this.errorsBarProvider = errorsBarProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
  }

  @Override
  public SendMessageScreen.Presenter get() {
    // The argument order must follow the constructor: coupon state, analytics, runner, dialogue,
    // errors bar, money formatter, res, features, thread enforcer, permission checker, country
    // code provider. All eleven types differ, so a misplaced argument fails to compile.
    return newInstance(addCouponStateProvider.get(), analyticsProvider.get(), runnerProvider.get(), dialogueProvider.get(), errorsBarProvider.get(), moneyFormatterProvider.get(), resProvider.get(), featuresProvider.get(), threadEnforcerProvider.get(), permissionCheckerProvider.get(), countryCodeProviderProvider.get());
  }

  /**
   * Takes the same eleven providers in the same order as the constructor and only wraps them.
   */
  public static SendMessageScreen_Presenter_Factory create(Provider<AddCouponState> addCouponStateProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends SendMessageScreen.Runner> runnerProvider,
      Provider<? extends DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<? extends Features> featuresProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider) {
    return new SendMessageScreen_Presenter_Factory(addCouponStateProvider, analyticsProvider, runnerProvider, dialogueProvider, errorsBarProvider, moneyFormatterProvider, resProvider, featuresProvider, threadEnforcerProvider, permissionCheckerProvider, countryCodeProviderProvider);
  }

  /**
   * Builds a presenter without providers, for code that already holds the eleven values.
   */
  public static SendMessageScreen.Presenter newInstance(AddCouponState addCouponState,
      Analytics analytics,
      SendMessageScreen.Runner runner,
      DialogueServiceHelper dialogue,
      ErrorsBarPresenter errorsBar,
      Formatter<Money> moneyFormatter,
      Res res,
      Features features,
      ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider countryCodeProvider) {
    return new SendMessageScreen.Presenter(addCouponState, analytics, runner, dialogue, errorsBar, moneyFormatter, res, features, threadEnforcer, permissionChecker, countryCodeProvider);
  }
}
