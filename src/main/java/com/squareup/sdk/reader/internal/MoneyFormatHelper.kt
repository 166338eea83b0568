package com.squareup.sdk.reader.internal

import com.squareup.sdk.reader.checkout.Money
import java.util.Locale

/** Formats the SDK's [Money] for people to read, as the app's money formatters do. */
interface MoneyFormatHelper {
  fun format(money: Money, locale: Locale): String
}
