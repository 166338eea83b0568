/*
 * Builds the @ForMoney SelectableTextScrubber for Dagger. Each get() takes a currency code and a
 * Formatter<Money> from their providers and passes them to
 * CurrencyMoneyModule.provideMoneyScrubber. Nothing is cached, so every call yields a new
 * MoneyScrubber. create() only stores the two providers.
 */
package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.SelectableTextScrubber

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class CurrencyMoneyModule_Companion_ProvideMoneyScrubberFactory(
  private val currencyCodeProvider: Provider<CurrencyCode>,
  private val moneyFormatterProvider: Provider<Formatter<Money>>
) : Factory<SelectableTextScrubber> {
  /**
   * Both providers are read anew on each call, so the values are the ones current when the
   * scrubber is requested.
   */
  public override fun `get`(): SelectableTextScrubber =
      provideMoneyScrubber(currencyCodeProvider.get(), moneyFormatterProvider.get())

  public companion object {
    @JvmStatic
    public fun create(currencyCodeProvider: Provider<CurrencyCode>, moneyFormatterProvider:
        Provider<Formatter<Money>>): CurrencyMoneyModule_Companion_ProvideMoneyScrubberFactory =
        CurrencyMoneyModule_Companion_ProvideMoneyScrubberFactory(currencyCodeProvider,
        moneyFormatterProvider)

    // A null return from the module method fails at once with a NullPointerException, because the
    // binding is not @Nullable.
    @JvmStatic
    public fun provideMoneyScrubber(currencyCode: CurrencyCode, moneyFormatter: Formatter<Money>):
        SelectableTextScrubber =
        Preconditions.checkNotNull(CurrencyMoneyModule.provideMoneyScrubber(currencyCode,
        moneyFormatter), "Cannot return null from a non-@Nullable @Provides method")
  }
}
