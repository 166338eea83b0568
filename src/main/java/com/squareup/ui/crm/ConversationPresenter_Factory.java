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
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AddCouponState> addCouponStateProvider;
  private final Provider<DateFormat> mediumDateFormatProvider;
  private final Provider<DateFormat> timeFormatProvider;
  private final Provider<DialogueServiceHelper> dialogueProvider;
  private final Provider<ErrorsBarPresenter> errorsBarProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;
  private final Provider<Res> resProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<BillListServiceHelper> billListServiceProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<DateFormat> mediumDateFormatNoYearProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;
  private final Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider;

  public ConversationPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<AddCouponState> addCouponStateProvider,
      Provider<DateFormat> mediumDateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<Features> featuresProvider,
      Provider<DateFormat> mediumDateFormatNoYearProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider) {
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
    return newInstance(analyticsProvider.get(), addCouponStateProvider.get(), mediumDateFormatProvider.get(), timeFormatProvider.get(), dialogueProvider.get(), errorsBarProvider.get(), localeProvider.get(), moneyFormatterProvider.get(), shortMoneyFormatterProvider.get(), resProvider.get(), voidCompSettingsProvider.get(), billListServiceProvider.get(), featuresProvider.get(), mediumDateFormatNoYearProvider.get(), threadEnforcerProvider.get(), catalogModelCategoryFactoryProvider.get());
  }

  public static ConversationPresenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AddCouponState> addCouponStateProvider,
      Provider<DateFormat> mediumDateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<DialogueServiceHelper> dialogueProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<Features> featuresProvider,
      Provider<DateFormat> mediumDateFormatNoYearProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider) {
    return new ConversationPresenter_Factory(analyticsProvider, addCouponStateProvider, mediumDateFormatProvider, timeFormatProvider, dialogueProvider, errorsBarProvider, localeProvider, moneyFormatterProvider, shortMoneyFormatterProvider, resProvider, voidCompSettingsProvider, billListServiceProvider, featuresProvider, mediumDateFormatNoYearProvider, threadEnforcerProvider, catalogModelCategoryFactoryProvider);
  }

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
