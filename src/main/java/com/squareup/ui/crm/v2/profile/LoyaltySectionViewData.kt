/*
 * State for the loyalty section: either still `Loading`, or a loaded status response with write
 * and redeem permissions.
 */
package com.squareup.ui.crm.v2.profile

import com.squareup.loyalty.LoyaltyStatusResponse

sealed class LoyaltySectionViewData {
  object Loading: LoyaltySectionViewData()
  data class ViewData(
    val loyaltyStatusResponse: LoyaltyStatusResponse,
    val writeEnabled: Boolean,
    val canRedeemPoints: Boolean
  ): LoyaltySectionViewData()
}
