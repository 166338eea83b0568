/*
 * Bundles the check-in flow's input: the sale's contact, or null when none is added, the cart
 * reward state and the locale.
 */
package com.squareup.loyaltycheckin

import com.squareup.loyalty.CartRewardState
import com.squareup.protos.client.rolodex.Contact
import java.util.Locale

data class FrontOfTransactionCheckInProps(
  val contactAddedToSale: Contact?,
  val cartRewardState: CartRewardState,
  val locale: Locale
)
