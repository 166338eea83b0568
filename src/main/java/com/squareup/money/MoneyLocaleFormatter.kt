/*
 * Turns a Money amount held in subunits into locale-aware currency text. format looks up or
 * rebuilds a per-thread DecimalFormat for the currency and locale, sets its minimum fraction
 * digits by mode, then formats the amount converted to whole units.
 */
package com.squareup.money

import com.squareup.currency_db.Currencies
import com.squareup.currency_db.NumberFormats
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Helper class for formatting money within a Locale context. Keeps a per-thread cache of the
 * last used [DecimalFormat].
 */
class MoneyLocaleFormatter @Inject constructor() {
  private val decimalFormatCacheThreadLocal = ThreadLocal<DecimalFormatCache>()

  fun format(
    money: Money?,
    locale: Locale,
    mode: Mode
  ): String {
    money ?: return ""

    val currencyCode = money.currency_code
    var decimalFormatCache: DecimalFormatCache? = decimalFormatCacheThreadLocal.get()
    // The currency code is compared by reference. A new format is built and stored whenever
    // currency or locale differs from this thread's last call, so alternating currencies rebuild
    // it every time.
    if (decimalFormatCache == null || currencyCode !== decimalFormatCache.currencyCode ||
      locale != decimalFormatCache.locale
    ) {
      val decimalFormat = NumberFormats.getCurrencyFormat(locale, currencyCode)
      decimalFormatCache = DecimalFormatCache(currencyCode, locale, decimalFormat)
      decimalFormatCacheThreadLocal.set(decimalFormatCache)
    }

    // This is set on every call because the cached format is shared across modes. With 100
    // subunits per unit, SHORTER turns 500 into 5 with no decimals, while 550 keeps the currency's
    // fraction digits.
    decimalFormatCache.decimalFormat.minimumFractionDigits = when {
      mode == Mode.SHORTER && money.isWholeUnits -> 0
      else -> Currencies.getFractionDigits(currencyCode)
    }

    return decimalFormatCache.decimalFormat.format(money.asDecimalWholeUnits)
  }

  /**
   * Needs a non-null amount, as the !! throws on null; for example 1200 % 100 == 0 counts as whole
   * units.
   */
  private val Money.isWholeUnits: Boolean
    get() = amount!! % Currencies.getSubunitsPerUnit(currency_code).toLong() == 0L

  /**
   * Converts subunits to units, for example 1234 / 100 = 12.34.
   */
  private val Money.asDecimalWholeUnits: BigDecimal
    get() = BigDecimal(amount!!).divide(BigDecimal(Currencies.getSubunitsPerUnit(currency_code)))

  private class DecimalFormatCache internal constructor(
    val currencyCode: CurrencyCode,
    val locale: Locale,
    val decimalFormat: DecimalFormat
  )

  enum class Mode {
    DEFAULT,
    SHORTER
  }
}
