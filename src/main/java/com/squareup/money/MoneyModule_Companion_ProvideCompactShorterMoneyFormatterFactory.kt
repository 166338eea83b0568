/*
 * Supplies a Formatter<Money> to the Dagger graph by delegating to
 * MoneyModule.provideCompactShorterMoneyFormatter. The create method stores the two providers. On
 * each get call, Res is resolved but the Locale provider is passed on unresolved, so when the
 * locale is read is left to the delegate.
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

public class MoneyModule_Companion_ProvideCompactShorterMoneyFormatterFactory(
  private val localeProvider: Provider<Locale>,
  private val resProvider: Provider<Res>,
) : Factory<Formatter<Money>> {
  /**
   * Res is fetched from its provider on every call rather than captured when the factory is built.
   */
  public override fun `get`(): Formatter<Money> =
      provideCompactShorterMoneyFormatter(localeProvider, resProvider.get())

  public companion object {
    @JvmStatic
    public fun create(localeProvider: Provider<Locale>, resProvider: Provider<Res>):
        MoneyModule_Companion_ProvideCompactShorterMoneyFormatterFactory =
        MoneyModule_Companion_ProvideCompactShorterMoneyFormatterFactory(localeProvider,
            resProvider)

    @JvmStatic
    public fun provideCompactShorterMoneyFormatter(localeProvider: Provider<Locale>, res: Res):
        Formatter<Money> =
        Preconditions.checkNotNull(MoneyModule.provideCompactShorterMoneyFormatter(localeProvider,
            res), "Cannot return null from a non-@Nullable @Provides method")
  }
}
