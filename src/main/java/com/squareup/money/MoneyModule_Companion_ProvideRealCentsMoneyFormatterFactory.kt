/*
 * Supplies a Formatter<Money> by delegating to MoneyModule.provideRealCentsMoneyFormatter with a
 * locale provider, a Res and a MoneyLocaleFormatter. The create method only wraps the three
 * providers. The get method resolves Res and MoneyLocaleFormatter at call time and passes the
 * Locale provider itself, leaving the locale lookup to the delegate.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class MoneyModule_Companion_ProvideRealCentsMoneyFormatterFactory(
  private val localeProvider: Provider<Locale>,
  private val resProvider: Provider<Res>,
  private val moneyLocaleFormatterProvider: Provider<MoneyLocaleFormatter>,
) : Factory<Formatter<Money>> {
  public override fun `get`(): Formatter<Money> =
      provideRealCentsMoneyFormatter(localeProvider, resProvider.get(),
          moneyLocaleFormatterProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      localeProvider: Provider<Locale>,
      resProvider: Provider<Res>,
      moneyLocaleFormatterProvider: Provider<MoneyLocaleFormatter>,
    ): MoneyModule_Companion_ProvideRealCentsMoneyFormatterFactory =
        MoneyModule_Companion_ProvideRealCentsMoneyFormatterFactory(localeProvider, resProvider,
            moneyLocaleFormatterProvider)

    // If MoneyModule returns null, checkNotNull throws a NullPointerException with the given
    // message, so callers never receive null.
    @JvmStatic
    public fun provideRealCentsMoneyFormatter(
      localeProvider: Provider<Locale>,
      res: Res,
      moneyLocaleFormatter: MoneyLocaleFormatter,
    ): Formatter<Money> = Preconditions.checkNotNull(MoneyModule.provideRealCentsMoneyFormatter(localeProvider,
        res, moneyLocaleFormatter), "Cannot return null from a non-@Nullable @Provides method")
  }
}
