@file:JvmName("MoneyLocaleHelperKt")

package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Strings

/**
 * Returns the Money made of the digits in this text, read as subunits.
 *
 * Returns null if there is nothing to extract.
 */
fun CharSequence.extractMoney(currencyCode: CurrencyCode): Money? {
  // Separators are dropped too, so "12.50" reads as 1250 subunits.
  val digitsOnly = Strings.removeNonDigits(this);
  if (digitsOnly.isBlank()) return null
  // toLong throws if the digits exceed the Long range.
  return MoneyBuilder.of(digitsOnly.toLong(), currencyCode);
}
