package com.squareup.sdk.reader2.authorization

/**
 * The location payments are taken for when the payment's parameters name none.
 */
interface MerchantLocationProvider {
  /**
   * The id of the authorized location, or null when none is authorized.
   */
  fun merchantLocationId(): String?
}
