/*
 * Supplies the CompactMoney binding. get forwards the Locale provider unresolved, together with
 * the current Res, to MoneyModule.provideCompactMoneyFormatter, and the static method rejects a
 * null result. This factory keeps no instance, so single-instance behaviour depends on scoping
 * applied around it.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider

public class MoneyModule_Companion_ProvideCompactMoneyFormatterFactory(
  private val localeProvider: Provider<Locale>,
  private val resProvider: Provider<Res>,
) : Factory<Formatter<Money>> {
  /**
   * Unlike resProvider, localeProvider is not invoked here; the formatter receives the Provider
   * itself.
   */
  public override fun `get`(): Formatter<Money> = provideCompactMoneyFormatter(localeProvider,
      resProvider.get())

  public companion object {
    @JvmStatic
    public fun create(localeProvider: Provider<Locale>, resProvider: Provider<Res>):
        MoneyModule_Companion_ProvideCompactMoneyFormatterFactory =
        MoneyModule_Companion_ProvideCompactMoneyFormatterFactory(localeProvider, resProvider)

    // Throws with the given message if the module method returns null.
    @JvmStatic
    public fun provideCompactMoneyFormatter(localeProvider: Provider<Locale>, resProvider: Res):
        Formatter<Money> = Preconditions.checkNotNull(
        MoneyModule.provideCompactMoneyFormatter(localeProvider, resProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
