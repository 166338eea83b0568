package com.squareup.ui.crm.v2.flow

import com.squareup.container.Flows
import com.squareup.protos.client.coupons.Coupon
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import javax.inject.Inject
import shadow.flow.Flow

/** Shows and voids the coupons and rewards of the profile's customer. */
class ManageCouponsAndRewardsFlow @Inject constructor(
  private val flow: Flow,
  private val res: Res
) {
  /** The coupons being voided while [VoidingCouponsScreen] shows. */
  var couponsToVoid: List<Coupon> = emptyList()
    private set

  fun voidCoupons(crmPath: RegisterTreeKey, coupons: List<Coupon>) {
    couponsToVoid = coupons
    flow.set(VoidingCouponsScreen(crmPath))
  }

  fun onCouponsVoided() {
    couponsToVoid = emptyList()
    Flows.goBackFrom(flow, VoidingCouponsScreen::class.java)
  }

  fun closeVoidingCouponsScreen() {
    Flows.goBackFrom(flow, VoidingCouponsScreen::class.java)
  }
}
