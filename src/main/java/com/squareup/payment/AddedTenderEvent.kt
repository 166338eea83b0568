package com.squareup.payment

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender

/**
 * Event describing a tender added to a bill.
 */
data class AddedTenderEvent(
  val addedTender: AddedTender,
  val cart: Cart,
  @JvmField val billIdPair: IdPair,
  @JvmField val isPartialAuthTender: Boolean
) {
  // The proto fields are nullable; these expose them as non-null values for convenience.
  @get:JvmName("hasServerId")
  val hasServerId: Boolean = addedTender.tender?.tender_id_pair?.server_id != null

  /**
   * Construction throws if the tender has no id pair or type, unlike hasServerId, which tolerates
   * missing fields.
   */
  @JvmField val tenderIdPair: IdPair = addedTender.tender.tender_id_pair!!

  val tenderType: Tender.Type = addedTender.tender.type!!
}
