package com.squareup.protos.client.bills

/**
 * What [lastItemizationIsMissingAResource] reports: the index of the cart's last itemization (-1
 * for an empty cart) and whether that itemization needs resources and has none assigned.
 */
data class ItemizationResourceMissingResult(
  val index: Int,
  val isMissingResource: Boolean
)
