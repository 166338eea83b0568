/*
 * Builds the @ForMoney DigitsKeyListener for Dagger. Each get() reads a currency code and a locale
 * from their providers and hands them to the module's companion provider. Nothing is cached here,
 * so every call builds a new listener. create() only wraps the two providers.
 */
package com.squareup.money

import android.text.method.DigitsKeyListener

import com.squareup.protos.common.CurrencyCode

import dagger.internal.Factory
import dagger.internal.Preconditions

import java.util.Locale

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class CurrencyMoneyModule_Companion_ProvideMoneyDigitsKeyListenerFactory(
  private val currencyCodeProvider: Provider<CurrencyCode>,
  private val localeProvider: Provider<Locale>
) : Factory<DigitsKeyListener> {
  public override fun `get`(): DigitsKeyListener =
      provideMoneyDigitsKeyListener(currencyCodeProvider.get(), localeProvider.get())

  public companion object {
    @JvmStatic
    public fun create(currencyCodeProvider: Provider<CurrencyCode>, localeProvider:
        Provider<Locale>): CurrencyMoneyModule_Companion_ProvideMoneyDigitsKeyListenerFactory =
        CurrencyMoneyModule_Companion_ProvideMoneyDigitsKeyListenerFactory(currencyCodeProvider,
        localeProvider)

    // This is the static path to CurrencyMoneyModule.provideMoneyDigitsKeyListener. A null result
    // throws a NullPointerException with the given message, because the binding is not marked
    // @Nullable.
    @JvmStatic
    public fun provideMoneyDigitsKeyListener(currencyCode: CurrencyCode, locale: Locale):
        DigitsKeyListener = Preconditions.checkNotNull(CurrencyMoneyModule
        .provideMoneyDigitsKeyListener(currencyCode, locale),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
