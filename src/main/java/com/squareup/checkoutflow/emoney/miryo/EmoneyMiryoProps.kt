package com.squareup.checkoutflow.emoney.miryo

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.Money

/**
 * Props for [EmoneyMiryoWorkflow].
 *
 * @param money Money used in the transaction.
 * @param brand Brand of emoney card being used.
 * @param previousBalance the balance of the emoney card before any charge has been made.
 * @param shouldShowUnresolved whether the unresolved transaction state should be shown.
 *
 * @param hasValidReaderConnected whether or not an eligible reader is connected.
 */
data class EmoneyMiryoProps(
  val money: Money,
  val brand: EmoneyBrand,
  val previousBalance: Money,
  val shouldShowUnresolved: Boolean,
  val hasValidReaderConnected: Boolean
)
