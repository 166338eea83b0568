package com.squareup.money

import com.squareup.currency_db.Currencies
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

/**
 * Formats money under one whole unit of a currency with cents as a number of cents ("15¢"), and
 * larger amounts as [MoneyLocaleFormatter] does, with all fraction digits ("$1.50").
 */
class CentsMoneyFormatter(
  private val localeProvider: Provider<Locale>,
  private val res: Res,
  private val moneyLocaleFormatter: MoneyLocaleFormatter
) : Formatter<Money> {

  override fun format(value: Money?): CharSequence {
    if (value == null) return ""
    val subunitsPerUnit = Currencies.getSubunitsPerUnit(value.currency_code)
    return if (subunitsPerUnit == CENTS_PER_UNIT && Math.abs(value.amount) < subunitsPerUnit) {
      res.phrase(R.string.money_cents_format)
          .put("cents", value.amount.toString())
          .format()
    } else {
      moneyLocaleFormatter.format(value, localeProvider.get(), MoneyLocaleFormatter.Mode.DEFAULT)
    }
  }

  private companion object {
    const val CENTS_PER_UNIT = 100
  }
}
