package com.squareup.sdk.reader2.payment

/**
 * Supported currencies, each with a numeric code.
 */
enum class CurrencyCode(val code: Int) {
  /**
   * USD is the only entry, and its code is 1 rather than its ordinal 0.
   */
  USD(1);
}
