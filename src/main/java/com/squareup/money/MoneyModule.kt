/*
 * Registers qualified Formatter<Money> bindings, plus a Formatter<Percentage> for tax, in the
 * dependency graph. Two abstract bindings expose existing formatter classes under qualifiers. The
 * companion providers build shorter, cents and compact formatters as app-scoped singletons from
 * the injected Locale provider and resources.
 */
package com.squareup.money

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Provider

/**
 * Provides [Formatter]s of [Money].
 */
@Module abstract class MoneyModule {
  /**
   * Exposes PositiveNegativeFormatter under the PositiveNegativeFormat qualifier.
   */
  @Binds
  @PositiveNegativeFormat
  abstract fun bindPlusSignFormatter(accountingFormatter: PositiveNegativeFormatter): Formatter<Money>

  /**
   * The unqualified-type AccountingFormatter is exposed under AccountingFormat; the compact
   * accounting variants below build their own instances.
   */
  @Binds
  @AccountingFormat
  abstract fun bindAccountingFormatter(accountingFormatter: AccountingFormatter): Formatter<Money>

  companion object {
    // A Provider<Locale> is passed instead of a Locale, so this singleton is not tied to the
    // locale at creation time.
    @SingleIn(AppScope::class)
    @Provides
    @Shorter
    fun provideShortMoneyFormatter(
      localeProvider: Provider<Locale>,
      moneyLocaleFormatter: MoneyLocaleFormatter
    ): Formatter<Money> {
      // SHORTER mode drops fraction digits when the amount is a whole number of units.
      return MoneyFormatter(localeProvider, moneyLocaleFormatter, MoneyLocaleFormatter.Mode.SHORTER)
    }

    @SingleIn(AppScope::class)
    @Provides
    @Cents
    fun provideRealCentsMoneyFormatter(
      localeProvider: Provider<Locale>,
      res: Res,
      moneyLocaleFormatter: MoneyLocaleFormatter
    ): Formatter<Money> {
      return CentsMoneyFormatter(localeProvider, res, moneyLocaleFormatter)
    }

    @SingleIn(AppScope::class)
    @Provides
    @CompactMoney
    fun provideCompactMoneyFormatter(
      localeProvider: Provider<Locale>,
      res: Res,
    ): Formatter<Money> {
      // The argument order here is res first, then the locale provider.
      return CompactMoneyFormatter(res, localeProvider)
    }

    @SingleIn(AppScope::class)
    @Provides
    @CompactShorterMoney
    fun provideCompactShorterMoneyFormatter(
      localeProvider: Provider<Locale>,
      res: Res,
    ): Formatter<Money> {
      // Same class as the CompactMoney binding but in SHORTER mode, so it is a separate singleton.
      return CompactMoneyFormatter(res, localeProvider, CompactMoneyFormatter.Mode.SHORTER)
    }

    /** Shares the underlying [CompactMoneyFormatter] with other bindings.  */
    @Provides
    @CompactAccountingFormat
    fun provideCompactAccountingFormatter(
      @CompactMoney compactFormatter: Formatter<Money>,
      res: Res,
    ): Formatter<Money> {
      // This provider is unscoped, so each request builds a new AccountingFormatter, but it wraps
      // the app-scoped CompactMoney instance.
      return AccountingFormatter(compactFormatter, res)
    }

    @Provides
    @CompactShorterAccountingFormat
    fun provideCompactShorterAccountingFormatter(
      @CompactShorterMoney compactFormatter: Formatter<Money>,
      res: Res,
    ): Formatter<Money> {
      // Mirrors the binding above but wraps the CompactShorterMoney singleton instead.
      return AccountingFormatter(compactFormatter, res)
    }

    @SingleIn(AppScope::class)
    @Provides
    @ForTaxPercentage
    fun provideTaxPercentageFormatter(
      localeProvider: Provider<Locale>,
      res: Res
    ): Formatter<Percentage> {
      // The only binding here that formats Percentage rather than Money.
      return TaxPercentageFormatter(localeProvider, res)
    }
  }
}
