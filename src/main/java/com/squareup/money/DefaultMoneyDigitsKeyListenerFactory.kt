package com.squareup.money

import android.text.method.DigitsKeyListener
import com.squareup.currency_db.NumberFormats
import com.squareup.protos.common.CurrencyCode
import java.util.Locale
import javax.inject.Inject

/** Key listeners taking what an amount of [currencyCode] holds in [locale], and the unit suffix. */
class DefaultMoneyDigitsKeyListenerFactory @Inject constructor(
  private val currencyCode: CurrencyCode,
  private val locale: Locale
) : MoneyDigitsKeyListenerFactory {

  override fun getDigitsKeyListener(unitSuffix: String): DigitsKeyListener {
    val allowed = NumberFormats.getAllowedDigits(locale, currencyCode)
    return DigitsKeyListener.getInstance(allowed + unitSuffix.filterNot { it in allowed })
  }
}
