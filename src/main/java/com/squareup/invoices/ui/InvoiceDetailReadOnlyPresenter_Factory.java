/*
 * Builds InvoiceDetailReadOnlyPresenter instances for Dagger from one Provider per constructor
 * argument. get asks every provider for a value on each call and passes them to newInstance, so
 * each call yields a new presenter built from whatever the providers return at that moment. create
 * wraps a set of providers in a factory, while newInstance calls the presenter constructor
 * directly for callers that already hold the values.
 */
package com.squareup.invoices.ui;

import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

import shadow.flow.Flow;

public final class InvoiceDetailReadOnlyPresenter_Factory implements Factory<InvoiceDetailReadOnlyPresenter> {
  /**
   * These fields mirror the presenter constructor's twelve parameters one to one, and get reads
   * them in that same order.
   */
  private final Provider<? extends CartEntryViewsFactory> cartEntryViewsFactoryProvider;

  private final Provider<? extends CrmInvoiceListRunner> scopeRunnerProvider;

  private final Provider<? extends Res> resProvider;

  private final Provider<? extends Flow> flowProvider;

  /**
   * The two DateFormat providers share a type, so only position tells them apart: the with-year
   * one feeds the fifth argument and the without-year one the sixth; swapping them would still
   * compile but swap the formats the presenter uses.
   */
  private final Provider<? extends DateFormat> withYearFormatProvider;

  private final Provider<? extends DateFormat> withoutYearFormatProvider;

  /**
   * Feeds the presenter's moneyFormatter parameter.
   */
  private final Provider<? extends Formatter<Money>> formatterProvider;

  private final Provider<? extends Clock> clockProvider;

  private final Provider<? extends Features> featuresProvider;

  /**
   * Passed tenth, after features, matching where the presenter constructor takes it; the
   * superclass constructor never receives it.
   */
  private final Provider<? extends InvoicesAppletRunner> appletRunnerProvider;

  private final Provider<? extends PhoneNumberHelper> phoneNumberHelperProvider;

  /**
   * This Provider yields a MerchantCountryCodeProvider, itself a provider type, so get hands that
   * object on rather than a country code.
   */
  private final Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public InvoiceDetailReadOnlyPresenter_Factory(Provider<? extends CartEntryViewsFactory> cartEntryViewsFactoryProvider, Provider<? extends CrmInvoiceListRunner> scopeRunnerProvider, Provider<? extends Res> resProvider, Provider<? extends Flow> flowProvider, Provider<? extends DateFormat> withYearFormatProvider, Provider<? extends DateFormat> withoutYearFormatProvider, Provider<? extends Formatter<Money>> formatterProvider, Provider<? extends Clock> clockProvider, Provider<? extends Features> featuresProvider, Provider<? extends InvoicesAppletRunner> appletRunnerProvider, Provider<? extends PhoneNumberHelper> phoneNumberHelperProvider, Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.cartEntryViewsFactoryProvider = cartEntryViewsFactoryProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.withYearFormatProvider = withYearFormatProvider;
    this.withoutYearFormatProvider = withoutYearFormatProvider;
    this.formatterProvider = formatterProvider;
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
    this.appletRunnerProvider = appletRunnerProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public InvoiceDetailReadOnlyPresenter get() {
    return newInstance(cartEntryViewsFactoryProvider.get(), scopeRunnerProvider.get(), resProvider.get(), flowProvider.get(), withYearFormatProvider.get(), withoutYearFormatProvider.get(), formatterProvider.get(), clockProvider.get(), featuresProvider.get(), appletRunnerProvider.get(), phoneNumberHelperProvider.get(), merchantCountryCodeProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same twelve providers.
   */
  public static InvoiceDetailReadOnlyPresenter_Factory create(Provider<? extends CartEntryViewsFactory> cartEntryViewsFactoryProvider, Provider<? extends CrmInvoiceListRunner> scopeRunnerProvider, Provider<? extends Res> resProvider, Provider<? extends Flow> flowProvider, Provider<? extends DateFormat> withYearFormatProvider, Provider<? extends DateFormat> withoutYearFormatProvider, Provider<? extends Formatter<Money>> formatterProvider, Provider<? extends Clock> clockProvider, Provider<? extends Features> featuresProvider, Provider<? extends InvoicesAppletRunner> appletRunnerProvider, Provider<? extends PhoneNumberHelper> phoneNumberHelperProvider, Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new InvoiceDetailReadOnlyPresenter_Factory(cartEntryViewsFactoryProvider, scopeRunnerProvider, resProvider, flowProvider, withYearFormatProvider, withoutYearFormatProvider, formatterProvider, clockProvider, featuresProvider, appletRunnerProvider, phoneNumberHelperProvider, merchantCountryCodeProvider);
  }

  /**
   * Forwards the values unchanged in constructor order; keep that order aligned with the presenter
   * constructor, since the two DateFormat parameters share a type and a swap would go unnoticed by
   * the compiler.
   */
  public static InvoiceDetailReadOnlyPresenter newInstance(CartEntryViewsFactory cartEntryViewsFactory, CrmInvoiceListRunner scopeRunner, Res res, Flow flow, DateFormat dateWithYearFormat, DateFormat dateWithoutYearFormat, Formatter<Money> moneyFormatter, Clock clock, Features features, InvoicesAppletRunner appletRunner, PhoneNumberHelper phoneNumberHelper, MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new InvoiceDetailReadOnlyPresenter(cartEntryViewsFactory, scopeRunner, res, flow, dateWithYearFormat, dateWithoutYearFormat, moneyFormatter, clock, features, appletRunner, phoneNumberHelper, merchantCountryCodeProvider);
  }
}
