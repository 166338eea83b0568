/*
 * Supplies a Formatter<Percentage> by delegating to MoneyModule.provideTaxPercentageFormatter. The
 * create method stores the Locale and Res providers. The get method resolves Res on each call and
 * passes the Locale provider through unresolved.
 */
package com.squareup.money

import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class MoneyModule_Companion_ProvideTaxPercentageFormatterFactory(
  private val localeProvider: Provider<Locale>,
  private val resProvider: Provider<Res>,
) : Factory<Formatter<Percentage>> {
  public override fun `get`(): Formatter<Percentage> =
      provideTaxPercentageFormatter(localeProvider, resProvider.get())

  public companion object {
    @JvmStatic
    public fun create(localeProvider: Provider<Locale>, resProvider: Provider<Res>):
        MoneyModule_Companion_ProvideTaxPercentageFormatterFactory =
        MoneyModule_Companion_ProvideTaxPercentageFormatterFactory(localeProvider, resProvider)

    // The module call is wrapped in checkNotNull, so a null formatter surfaces as a
    // NullPointerException carrying the non-@Nullable message.
    @JvmStatic
    public fun provideTaxPercentageFormatter(localeProvider: Provider<Locale>, res: Res):
        Formatter<Percentage> =
        Preconditions.checkNotNull(MoneyModule.provideTaxPercentageFormatter(localeProvider,
            res), "Cannot return null from a non-@Nullable @Provides method")
  }
}
