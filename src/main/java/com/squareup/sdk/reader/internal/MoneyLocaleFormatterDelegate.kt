/*
 * Formats SDK money in two steps: it converts the money with ReaderSdkConversionUtils.from into
 * the app's money type, then hands it and the caller's locale to the injected MoneyLocaleFormatter
 * in its DEFAULT mode.
 */
package com.squareup.sdk.reader.internal

import com.squareup.money.MoneyLocaleFormatter
import com.squareup.sdk.reader.ReaderSdkConversionUtils
import com.squareup.sdk.reader.checkout.Money
import java.util.Locale
import javax.inject.Inject

/** Formats the SDK's [Money] through the app's [MoneyLocaleFormatter]. */
class MoneyLocaleFormatterDelegate @Inject constructor(
  private val formatter: MoneyLocaleFormatter
) : MoneyFormatHelper {
  override fun format(money: Money, locale: Locale): String =
    formatter.format(ReaderSdkConversionUtils.from(money), locale, MoneyLocaleFormatter.Mode.DEFAULT)
}
