/*
 * Holds two optional strings carried in a TerminalCheckout's auxiliary_info key/value list and
 * converts them both ways. The internal constructor reads them by key, and toAuxiliaryInfo writes
 * back only the non-null ones.
 */
package com.squareup.server.terminal.checkouts

import com.squareup.protos.connect.v2.AuxiliaryInfo
import com.squareup.protos.connect.v2.TerminalCheckout

data class TerminalCheckoutExtraInfo(
  val integrationId: String? = null,
  val revenueShareMerchantToken: String? = null
) {
  /**
   * When a key appears more than once the first entry wins, and a missing key gives null.
   */
  internal constructor(auxiliaryInfo: List<AuxiliaryInfo>) : this(
      auxiliaryInfo.field(INTEGRATION_ID),
      auxiliaryInfo.field(REVENUE_SHARE_MERCHANT_TOKEN))

  /**
   * Output keeps the mapOf order, so integration_id comes first, and both null yields an empty
   * list.
   */
  fun toAuxiliaryInfo(): List<AuxiliaryInfo> {
    return mapOf(
        INTEGRATION_ID to integrationId,
        REVENUE_SHARE_MERCHANT_TOKEN to revenueShareMerchantToken
    )
        .filterValues { it != null }
        .map { (key, value) ->
          AuxiliaryInfo
              .Builder()
              .key(key)
              .value(value)
              .build()
        }
  }

  private companion object {
    fun List<AuxiliaryInfo>.field(key: String) = find { it.key == key }?.value

    @Deprecated("")
    const val INTEGRATION_ID = "integration_id"

    @Deprecated("")
    const val REVENUE_SHARE_MERCHANT_TOKEN = "revenue_share_merchant_token"
  }
}

val TerminalCheckout.extraInfo get() = TerminalCheckoutExtraInfo(auxiliary_info)
