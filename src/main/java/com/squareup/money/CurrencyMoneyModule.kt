/*
 * Supplies the Dagger bindings qualified with @ForMoney: a money text scrubber and a digits key
 * listener, both built from the injected currency code, plus an alias that answers requests for
 * MoneyDigitsKeyListenerFactory with DefaultMoneyDigitsKeyListenerFactory. The providers sit in
 * the companion as static functions, so the abstract module needs no instance.
 */
package com.squareup.money

import android.text.method.DigitsKeyListener

import com.squareup.currency_db.NumberFormats
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.SelectableTextScrubber

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.util.Locale

/**
 * Provides bindings for money scrubbers and types that contain information about money.
 */
@Module
abstract class CurrencyMoneyModule {

  companion object {

    @Provides
    @ForMoney
    fun provideMoneyScrubber(
      currencyCode: CurrencyCode,
      moneyFormatter: Formatter<Money>
    ): SelectableTextScrubber {
      // The maximum amount and the NOT_BLANKABLE zero state are fixed here, so every @ForMoney
      // scrubber shares them, and only the currency and formatter vary.
      return MoneyScrubber(
          currencyCode, moneyFormatter, MaxMoneyScrubber.MAX_MONEY, WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE
      )
    }

    @Provides
    @ForMoney
    fun provideMoneyDigitsKeyListener(
      currencyCode: CurrencyCode,
      locale: Locale
    ): DigitsKeyListener {
      // The characters that are accepted come from NumberFormats for this locale and currency
      // pair.
      return DigitsKeyListener.getInstance(NumberFormats.getAllowedDigits(locale, currencyCode))
    }
  }

  @Binds
  @ForMoney
  abstract fun bindsDefaultMoneyDigitKeyListenerFactory(
    defaultMoneyDigitsKeyListenerFactory: @JvmSuppressWildcards DefaultMoneyDigitsKeyListenerFactory
  ): MoneyDigitsKeyListenerFactory
}
