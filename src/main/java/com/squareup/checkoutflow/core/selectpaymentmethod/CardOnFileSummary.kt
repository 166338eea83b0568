package com.squareup.checkoutflow.core.selectpaymentmethod

/**
 * A card on file of the transaction's customer, as the select method screen lists it.
 */
data class CardOnFileSummary(
  @JvmField val cardNameAndNumber: String,
  @JvmField val isExpired: Boolean,
  @JvmField val instrumentToken: String
)
