/*
 * Bundles auth tokens, location and merchant IDs, mcc and currency as one value.
 */
package com.squareup.sdk.reader2.authorization

data class AccountInfo(
  val authToken: String,
  val oAuthToken: String,
  val locationId: String,
  val merchantId: String,
  val mcc: Int,
  val currency: Int
)
