/*
 * Keeps the customer's coupons in a relay that the manage screen watches, and handles voiding
 * them. voidSelectedCoupons stores the chosen coupons in couponsToVoid and shows
 * VoidingCouponsScreen. onCouponsVoided then removes those coupons from the relay and goes back.
 * showManageCouponsAndRewardsScreen sets crmPath, and it must run before voidSelectedCoupons.
 */
package com.squareup.ui.crm.v2.flow

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.container.Flows
import com.squareup.protos.client.coupons.Coupon
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject
import shadow.flow.Flow

/** Shows and voids the coupons and rewards of the profile's customer. */
class ManageCouponsAndRewardsFlow @Inject constructor(
  private val flow: Flow,
  private val res: Res
) : ManageCouponsAndRewardsScreen.Runner {
  /**
   * Starts empty; each call to showManageCouponsAndRewardsScreen replaces the whole list.
   */
  private val coupons = BehaviorRelay.createDefault(emptyList<Coupon>())
  private var crmPath: RegisterTreeKey? = null

  /** Opens the screen that voids some of [coupons], the customer's, over [crmPath]. */
  fun showManageCouponsAndRewardsScreen(crmPath: RegisterTreeKey, coupons: List<Coupon>) {
    this.crmPath = crmPath
    this.coupons.accept(coupons)
    flow.set(ManageCouponsAndRewardsScreen(crmPath))
  }

  /**
   * A subscriber gets the current list at once, and again after each removal in onCouponsVoided.
   */
  override fun couponsToManage(): Observable<List<Coupon>> = coupons

  override fun voidSelectedCoupons(coupons: List<Coupon>) {
    // The !! throws if the screen was never opened through showManageCouponsAndRewardsScreen.
    voidCoupons(crmPath!!, coupons)
  }

  override fun closeManageCouponsAndRewardsScreen() {
    Flows.goBackFrom(flow, ManageCouponsAndRewardsScreen::class.java)
  }

  /** The coupons being voided while [VoidingCouponsScreen] shows. */
  var couponsToVoid: List<Coupon> = emptyList()
    private set

  fun voidCoupons(crmPath: RegisterTreeKey, coupons: List<Coupon>) {
    couponsToVoid = coupons
    // couponsToVoid is set before the voiding screen shows, so that screen can read it.
    flow.set(VoidingCouponsScreen(crmPath))
  }

  fun onCouponsVoided() {
    // Removes coupons by equality: [A, B, C] with B voided leaves [A, C], and every copy equal to
    // a voided coupon is removed.
    coupons.accept(coupons.value!! - couponsToVoid.toSet())
    couponsToVoid = emptyList()
    Flows.goBackFrom(flow, VoidingCouponsScreen::class.java)
  }

  fun closeVoidingCouponsScreen() {
    // Leaves couponsToVoid and the coupon list as they were.
    Flows.goBackFrom(flow, VoidingCouponsScreen::class.java)
  }
}
