package com.squareup.money

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.Money
import com.squareup.text.Formatter

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

/**
 * Formats money for the provided locale using [MoneyLocaleFormatter] and the given mode.
 */
@SingleIn(AppScope::class)
class MoneyFormatter(
  private val localeProvider: Provider<Locale>,
  private val moneyLocaleFormatter: MoneyLocaleFormatter,
  private val mode: MoneyLocaleFormatter.Mode
) : Formatter<Money> {

  /**
   * Constructor for use with dagger.
   */
  @Inject constructor(
      localeProvider: Provider<Locale>,
      moneyLocaleFormatter: MoneyLocaleFormatter
  ) : this(localeProvider, moneyLocaleFormatter, MoneyLocaleFormatter.Mode.DEFAULT)

  /**
   * Constructor taking the locale as a function.
   */
  constructor(
    localeProvider: () -> Locale,
    moneyLocaleFormatter: MoneyLocaleFormatter,
    mode: MoneyLocaleFormatter.Mode = MoneyLocaleFormatter.Mode.DEFAULT
  ) : this(Provider { localeProvider() }, moneyLocaleFormatter, mode)

  /**
   * The locale is read on every call, so a locale change applies without a new formatter. Null
   * money is passed through to MoneyLocaleFormatter.
   */
  override fun format(money: Money?): String =
      moneyLocaleFormatter.format(money, localeProvider.get(), mode)
}
