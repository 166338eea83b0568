/*
 * Builds ConversationPresenter instances from sixteen providers, one for each constructor
 * parameter, in the same order. get() asks every provider for a value on each call and passes the
 * values to newInstance, which calls the constructor; create() only wraps the constructor. Several
 * parameters share a type, so swapping two of them still type-checks. The order in get(), in
 * newInstance and in the presenter's constructor must therefore stay aligned.
 */
package com.squareup.ui.crm;

import com.squareup.analytics.Analytics;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.protos.common.Money;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.text.DateFormat;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ConversationPresenter.
 */
public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  /**
   * The wildcard lets a provider of any subtype of each dependency be passed in.
   */
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<? extends AddCouponState> addCouponStateProvider;
  /**
   * Three DateFormat providers (medium date, time, and medium date without year) differ only by
   * position, so they must keep this order.
   */
  private final Provider<? extends DateFormat> mediumDateFormatProvider;
  private final Provider<? extends DateFormat> timeFormatProvider;
  private final Provider<? extends DialogueServiceHelper> dialogueProvider;
  private final Provider<? extends ErrorsBarPresenter> errorsBarProvider;
  private final Provider<? extends Locale> localeProvider;
  /**
   * Like the date formats, the two money formatter providers share a type and are told apart only
   * by position.
   */
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<? extends Formatter<Money>> shortMoneyFormatterProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends VoidCompSettings> voidCompSettingsProvider;
  private final Provider<? extends BillListServiceHelper> billListServiceProvider;
  private final Provider<? extends Features> featuresProvider;
  private final Provider<? extends DateFormat> mediumDateFormatNoYearProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;
  private final Provider<? extends CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ConversationPresenter_Factory(Provider<? extends Analytics> analyticsProvider,
      Provider<? extends AddCouponState> addCouponStateProvider,
      Provider<? extends DateFormat> mediumDateFormatProvider,
      Provider<? extends DateFormat> timeFormatProvider,
      Provider<? extends DialogueServiceHelper> dialogueProvider,
      Provider<? extends ErrorsBarPresenter> errorsBarProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Formatter<Money>> shortMoneyFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends VoidCompSettings> voidCompSettingsProvider,
      Provider<? extends BillListServiceHelper> billListServiceProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends DateFormat> mediumDateFormatNoYearProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider) {
    // Field order here mirrors the parameters. No provider may be null, or get() throws when it
    // calls that provider.
    this.analyticsProvider = analyticsProvider;
    this.addCouponStateProvider = addCouponStateProvider;
    this.mediumDateFormatProvider = mediumDateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.dialogueProvider = dialogueProvider;
    this.errorsBarProvider = errorsBarProvider;
    this.localeProvider = localeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.resProvider = resProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.billListServiceProvider = billListServiceProvider;
    this.featuresProvider = featuresProvider;
    this.mediumDateFormatNoYearProvider = mediumDateFormatNoYearProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.catalogModelCategoryFactoryProvider = catalogModelCategoryFactoryProvider;
  }

  @Override
  public ConversationPresenter get() {
    // Each call reads every provider once and builds a new presenter; whether the dependencies are
    // shared depends on how their providers are scoped.
    return newInstance(analyticsProvider.get(), addCouponStateProvider.get(), mediumDateFormatProvider.get(), timeFormatProvider.get(), dialogueProvider.get(), errorsBarProvider.get(), localeProvider.get(), moneyFormatterProvider.get(), shortMoneyFormatterProvider.get(), resProvider.get(), voidCompSettingsProvider.get(), billListServiceProvider.get(), featuresProvider.get(), mediumDateFormatNoYearProvider.get(), threadEnforcerProvider.get(), catalogModelCategoryFactoryProvider.get());
  }

  /**
   * Takes the same parameter list as the constructor, in the same order.
   */
  public static ConversationPresenter_Factory create(Provider<? extends Analytics> analyticsProvider,
      Provider<? extends AddCouponState> addCouponStateProvider,
      Provider<? extends DateFormat> mediumDateFormatProvider,
      Provider<? extends DateFormat> timeFormatProvider,
      Provider<? extends DialogueServiceHelper> dialogueProvider,
      Provider<? extends ErrorsBarPresenter> errorsBarProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Formatter<Money>> shortMoneyFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends VoidCompSettings> voidCompSettingsProvider,
      Provider<? extends BillListServiceHelper> billListServiceProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends DateFormat> mediumDateFormatNoYearProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider,
      Provider<? extends CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider) {
    // Returns a new factory each time; nothing is cached here.
    return new ConversationPresenter_Factory(analyticsProvider, addCouponStateProvider, mediumDateFormatProvider, timeFormatProvider, dialogueProvider, errorsBarProvider, localeProvider, moneyFormatterProvider, shortMoneyFormatterProvider, resProvider, voidCompSettingsProvider, billListServiceProvider, featuresProvider, mediumDateFormatNoYearProvider, threadEnforcerProvider, catalogModelCategoryFactoryProvider);
  }

  /**
   * Passes the arguments straight through to the constructor in the order received, without going
   * through any provider.
   */
  public static ConversationPresenter newInstance(Analytics analytics,
      AddCouponState addCouponState,
      DateFormat mediumDateFormat,
      DateFormat timeFormat,
      DialogueServiceHelper dialogue,
      ErrorsBarPresenter errorsBar,
      Locale locale,
      Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter,
      Res res,
      VoidCompSettings voidCompSettings,
      BillListServiceHelper billListService,
      Features features,
      DateFormat mediumDateFormatNoYear,
      ThreadEnforcer threadEnforcer,
      CatalogModelCategoryFactory catalogModelCategoryFactory) {
    return new ConversationPresenter(analytics, addCouponState, mediumDateFormat, timeFormat, dialogue, errorsBar, locale, moneyFormatter, shortMoneyFormatter, res, voidCompSettings, billListService, features, mediumDateFormatNoYear, threadEnforcer, catalogModelCategoryFactory);
  }
}
