package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.CurrencyCode

/** The card brand whose balance is read, and the currency it is shown in. */
data class EmoneyCheckBalanceProps(
  val brand: EmoneyBrand,
  val currencyCode: CurrencyCode
)
