/*
 * Inputs for manual card entry: amount due, country code, and card-not-present and
 * reader-connection flags.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.CountryCode
import com.squareup.protos.common.Money

data class ManualCardEntryProps(
  val amountDue: Money,
  val countryCode: CountryCode,
  val cnpEnabled: Boolean,
  val smartReaderConnected: Boolean,
  val nfcConnected: Boolean
)
