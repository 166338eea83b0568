/*
 * Dagger factory that builds PaymentReceiptPayloadFactory from sixteen providers. The constructor
 * and create() only store the providers, and nothing is resolved until get(). get() asks each
 * provider for a value once per call and passes the values by position to newInstance(), which
 * calls the constructor in the same order. The locale is the one dependency handed over as a
 * provider rather than a value, so it is not fixed when the payload factory is built.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PaymentReceiptPayloadFactory.
 */
public final class PaymentReceiptPayloadFactory_Factory implements Factory<PaymentReceiptPayloadFactory> {
  /**
   * The providers are kept in the order of PaymentReceiptPayloadFactory's constructor parameters,
   * and get() and newInstance() rely on that order.
   */
  private final Provider<AccountStatusSettings> arg0Provider;
  private final Provider<Features> arg1Provider;
  private final Provider<TipSectionFactory> arg2Provider;
  private final Provider<PaperSignatureSettings> arg3Provider;
  private final Provider<EmployeeManagement> arg4Provider;
  private final Provider<VoidCompSettings> arg5Provider;
  /**
   * This field and the next have the same type, Formatter<Percentage>. Swapping them anywhere in
   * the chain would still compile, so only their position tells the two percentage formatters
   * apart.
   */
  private final Provider<Formatter<Percentage>> arg6Provider;
  private final Provider<Formatter<Percentage>> arg7Provider;
  private final Provider<LocaleOverrideFactory> arg8Provider;
  private final Provider<PhoneNumberHelper> arg9Provider;
  /**
   * Held and passed on as a Provider, and never resolved here.
   */
  private final Provider<Locale> arg10Provider;
  private final Provider<Formatter<Money>> arg11Provider;
  private final Provider<BarcodeOnReceiptSettings> arg12Provider;
  private final Provider<Transaction> arg13Provider;
  private final Provider<DeviceIdProvider> arg14Provider;
  /**
   * A plain String provider that only its position distinguishes, so its place as the last
   * argument must stay in step with the constructor.
   */
  private final Provider<String> arg15Provider;

  /**
   * Only stores the providers. No dependency is created or looked up until get().
   */
  public PaymentReceiptPayloadFactory_Factory(Provider<AccountStatusSettings> arg0Provider,
      Provider<Features> arg1Provider,
      Provider<TipSectionFactory> arg2Provider,
      Provider<PaperSignatureSettings> arg3Provider,
      Provider<EmployeeManagement> arg4Provider,
      Provider<VoidCompSettings> arg5Provider,
      Provider<Formatter<Percentage>> arg6Provider,
      Provider<Formatter<Percentage>> arg7Provider,
      Provider<LocaleOverrideFactory> arg8Provider,
      Provider<PhoneNumberHelper> arg9Provider,
      Provider<Locale> arg10Provider,
      Provider<Formatter<Money>> arg11Provider,
      Provider<BarcodeOnReceiptSettings> arg12Provider,
      Provider<Transaction> arg13Provider,
      Provider<DeviceIdProvider> arg14Provider,
      Provider<String> arg15Provider) {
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
    this.arg10Provider = arg10Provider;
    this.arg11Provider = arg11Provider;
    this.arg12Provider = arg12Provider;
    this.arg13Provider = arg13Provider;
    this.arg14Provider = arg14Provider;
    this.arg15Provider = arg15Provider;
  }

  @Override
  public PaymentReceiptPayloadFactory get() {
    // Every call resolves fifteen of the providers afresh, so whether the dependencies are shared
    // or new depends on their bindings. arg10Provider is passed on as it is.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(), arg8Provider.get(), arg9Provider.get(), arg10Provider, arg11Provider.get(), arg12Provider.get(), arg13Provider.get(), arg14Provider.get(), arg15Provider.get());
  }

  /**
   * Builds a new factory around the given providers on every call, with nothing cached.
   */
  public static PaymentReceiptPayloadFactory_Factory create(Provider<AccountStatusSettings> arg0Provider,
      Provider<Features> arg1Provider,
      Provider<TipSectionFactory> arg2Provider,
      Provider<PaperSignatureSettings> arg3Provider,
      Provider<EmployeeManagement> arg4Provider,
      Provider<VoidCompSettings> arg5Provider,
      Provider<Formatter<Percentage>> arg6Provider,
      Provider<Formatter<Percentage>> arg7Provider,
      Provider<LocaleOverrideFactory> arg8Provider,
      Provider<PhoneNumberHelper> arg9Provider,
      Provider<Locale> arg10Provider,
      Provider<Formatter<Money>> arg11Provider,
      Provider<BarcodeOnReceiptSettings> arg12Provider,
      Provider<Transaction> arg13Provider,
      Provider<DeviceIdProvider> arg14Provider,
      Provider<String> arg15Provider) {
    return new PaymentReceiptPayloadFactory_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider, arg9Provider, arg10Provider, arg11Provider, arg12Provider, arg13Provider, arg14Provider, arg15Provider);
  }

  /**
   * Builds the payload factory straight from resolved values, with the locale as the only
   * provider. The arguments must be in the constructor's order.
   */
  public static PaymentReceiptPayloadFactory newInstance(AccountStatusSettings arg0,
      Features arg1,
      TipSectionFactory arg2,
      PaperSignatureSettings arg3,
      EmployeeManagement arg4,
      VoidCompSettings arg5,
      Formatter<Percentage> arg6,
      Formatter<Percentage> arg7,
      LocaleOverrideFactory arg8,
      PhoneNumberHelper arg9,
      Provider<Locale> arg10,
      Formatter<Money> arg11,
      BarcodeOnReceiptSettings arg12,
      Transaction arg13,
      DeviceIdProvider arg14,
      String arg15) {
    return new PaymentReceiptPayloadFactory(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15);
  }
}
