/*
 * Describes a location with its currency, names and whether card processing is activated, and
 * compares instances by value across all five fields.
 */
package com.squareup.sdk.reader2.authorization

import com.squareup.sdk.reader2.payment.CurrencyCode

class AuthorizedLocation(
  val locationId: String,
  val currencyCode: CurrencyCode,
  val name: String,
  val businessName: String,
  val cardProcessingActivated: Boolean
) {
  /**
   * Equal only when the other object has exactly this runtime class and every property matches, so
   * a subclass instance is never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AuthorizedLocation

    if (locationId != other.locationId) return false
    if (currencyCode != other.currencyCode) return false
    if (name != other.name) return false
    if (businessName != other.businessName) return false
    if (cardProcessingActivated != other.cardProcessingActivated) return false

    return true
  }

  /**
   * Folds the fields in the same order as equals with the multiply-by-31 scheme, so equal
   * locations hash alike.
   */
  override fun hashCode(): Int {
    var result = locationId.hashCode()
    result = 31 * result + currencyCode.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + businessName.hashCode()
    result = 31 * result + cardProcessingActivated.hashCode()
    return result
  }

  override fun toString(): String {
    return "AuthorizedLocation(locationId='$locationId', currencyCode=$currencyCode, " +
        "name='$name', businessName='$businessName', " +
        "cardProcessingActivated=$cardProcessingActivated)"
  }
}
