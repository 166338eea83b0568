/*
 * Supplies the CompactShorterAccountingFormat binding the same way the CompactAccountingFormat
 * factory does. Each get resolves the CompactShorterMoney formatter and Res, then delegates to
 * MoneyModule.provideCompactShorterAccountingFormatter. Because get keeps no result, each call
 * yields a new AccountingFormatter around whatever instance the compact provider returns.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class MoneyModule_Companion_ProvideCompactShorterAccountingFormatterFactory(
  private val compactFormatterProvider: Provider<Formatter<Money>>,
  private val resProvider: Provider<Res>,
) : Factory<Formatter<Money>> {
  public override fun `get`(): Formatter<Money> =
      provideCompactShorterAccountingFormatter(compactFormatterProvider.get(), resProvider.get())

  public companion object {
    // create only stores the two providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(compactFormatterProvider: Provider<Formatter<Money>>,
        resProvider: Provider<Res>):
        MoneyModule_Companion_ProvideCompactShorterAccountingFormatterFactory =
        MoneyModule_Companion_ProvideCompactShorterAccountingFormatterFactory(compactFormatterProvider,
        resProvider)

    // A null from the module method becomes an exception carrying the given message.
    @JvmStatic
    public fun provideCompactShorterAccountingFormatter(compactFormatterProvider: Formatter<Money>,
        resProvider: Res): Formatter<Money> = Preconditions.checkNotNull(MoneyModule
        .provideCompactShorterAccountingFormatter(compactFormatterProvider, resProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
