/*
 * Builds RateFormatter for Dagger from three injected providers. The factory keeps the providers
 * rather than their values, so each get asks every provider anew and nothing is cached between
 * calls.
 */
package com.squareup.text;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateFormatter_Factory implements Factory<RateFormatter> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> centsFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public RateFormatter_Factory(Provider<Res> resProvider,
      Provider<Formatter<Money>> centsFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.resProvider = resProvider;
    this.centsFormatterProvider = centsFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  @Override
  public RateFormatter get() {
    // The argument order matches the RateFormatter constructor: res first, then the cents
    // formatter, then the percentage formatter.
    return newInstance(resProvider.get(), centsFormatterProvider.get(),
        percentageFormatterProvider.get());
  }

  public static RateFormatter_Factory create(Provider<Res> resProvider,
      Provider<Formatter<Money>> centsFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    // create only wraps the providers; none of them is called until get runs.
    return new RateFormatter_Factory(resProvider, centsFormatterProvider,
        percentageFormatterProvider);
  }

  /**
   * newInstance skips the providers, for callers that already hold the three values.
   */
  public static RateFormatter newInstance(Res res, Formatter<Money> centsFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new RateFormatter(res, centsFormatter, percentageFormatter);
  }
}
