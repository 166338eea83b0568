/*
 * Supplies a Formatter<Money> built by MoneyModule.provideShortMoneyFormatter from a locale
 * provider and a MoneyLocaleFormatter. The create method wraps both providers. Each get call
 * resolves the MoneyLocaleFormatter but forwards the Locale provider unresolved, so the delegate
 * decides when the locale is read.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class MoneyModule_Companion_ProvideShortMoneyFormatterFactory(
  private val localeProvider: Provider<Locale>,
  private val moneyLocaleFormatterProvider: Provider<MoneyLocaleFormatter>,
) : Factory<Formatter<Money>> {
  public override fun `get`(): Formatter<Money> =
      provideShortMoneyFormatter(localeProvider, moneyLocaleFormatterProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      localeProvider: Provider<Locale>,
      moneyLocaleFormatterProvider: Provider<MoneyLocaleFormatter>,
    ): MoneyModule_Companion_ProvideShortMoneyFormatterFactory =
        MoneyModule_Companion_ProvideShortMoneyFormatterFactory(localeProvider,
            moneyLocaleFormatterProvider)

    // This static entry can be used without a factory instance, and a null from MoneyModule fails
    // fast through checkNotNull instead of being returned.
    @JvmStatic
    public fun provideShortMoneyFormatter(localeProvider: Provider<Locale>,
        moneyLocaleFormatter: MoneyLocaleFormatter): Formatter<Money> =
        Preconditions.checkNotNull(MoneyModule.provideShortMoneyFormatter(localeProvider,
            moneyLocaleFormatter), "Cannot return null from a non-@Nullable @Provides method")
  }
}
