/*
 * Supplies ReceiptFormatter to the dependency graph. Six providers map in order onto the
 * formatter's six constructor arguments. Each get() reads every provider once and builds a new
 * formatter through newInstance, so calls never share an instance.
 */
package com.squareup.print;

import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReceiptFormatter.
 */
public final class ReceiptFormatter_Factory implements Factory<ReceiptFormatter> {
  private final Provider<LocaleOverrideFactory> arg0Provider;
  private final Provider<PhoneNumberHelper> arg1Provider;
  /**
   * Two providers share the type Formatter<Percentage>, so only their position tells them apart.
   * The third provider feeds the third constructor argument and the fourth feeds the fourth.
   */
  private final Provider<Formatter<Percentage>> arg2Provider;
  private final Provider<Formatter<Percentage>> arg3Provider;
  private final Provider<Features> arg4Provider;
  private final Provider<MerchantCountryCodeProvider> arg5Provider;

  public ReceiptFormatter_Factory(Provider<LocaleOverrideFactory> arg0Provider,
      Provider<PhoneNumberHelper> arg1Provider,
      Provider<Formatter<Percentage>> arg2Provider,
      Provider<Formatter<Percentage>> arg3Provider,
      Provider<Features> arg4Provider,
      Provider<MerchantCountryCodeProvider> arg5Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
  }

  @Override
  public ReceiptFormatter get() {
    // Swapping arg2 and arg3 here or in newInstance would still compile, because their types
    // match, but each percentage formatter would then land in the other's argument.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get());
  }

  public static ReceiptFormatter_Factory create(Provider<LocaleOverrideFactory> arg0Provider,
      Provider<PhoneNumberHelper> arg1Provider,
      Provider<Formatter<Percentage>> arg2Provider,
      Provider<Formatter<Percentage>> arg3Provider,
      Provider<Features> arg4Provider,
      Provider<MerchantCountryCodeProvider> arg5Provider) {
    return new ReceiptFormatter_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider);
  }

  public static ReceiptFormatter newInstance(LocaleOverrideFactory arg0,
      PhoneNumberHelper arg1,
      Formatter<Percentage> arg2,
      Formatter<Percentage> arg3,
      Features arg4,
      MerchantCountryCodeProvider arg5) {
    return new ReceiptFormatter(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
