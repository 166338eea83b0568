/*
 * Supplies EmoneyPaymentProcessingLayoutRunner.Factory to Dagger with the money formatter and the
 * glyph text factory it needs. Both are pulled from their providers only when get() runs.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmoneyPaymentProcessingLayoutRunner_Factory_Factory implements Factory<EmoneyPaymentProcessingLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<EmoneyGlyphTextFactory> emoneyGlyphTextFactoryProvider;

  public EmoneyPaymentProcessingLayoutRunner_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<EmoneyGlyphTextFactory> emoneyGlyphTextFactoryProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.emoneyGlyphTextFactoryProvider = emoneyGlyphTextFactoryProvider;
  }

  @Override
  public EmoneyPaymentProcessingLayoutRunner.Factory get() {
    // Each get() asks both providers again, so each call yields a new runner factory built from
    // whatever the providers return at that moment.
    return newInstance(moneyFormatterProvider.get(), emoneyGlyphTextFactoryProvider.get());
  }

  public static EmoneyPaymentProcessingLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<EmoneyGlyphTextFactory> emoneyGlyphTextFactoryProvider) {
    return new EmoneyPaymentProcessingLayoutRunner_Factory_Factory(moneyFormatterProvider,
        emoneyGlyphTextFactoryProvider);
  }

  /**
   * Takes the formatter and glyph text factory directly, for callers that already hold them, and
   * builds the runner factory without any provider.
   */
  public static EmoneyPaymentProcessingLayoutRunner.Factory newInstance(
      Formatter<Money> moneyFormatter, EmoneyGlyphTextFactory emoneyGlyphTextFactory) {
    return new EmoneyPaymentProcessingLayoutRunner.Factory(moneyFormatter, emoneyGlyphTextFactory);
  }
}
