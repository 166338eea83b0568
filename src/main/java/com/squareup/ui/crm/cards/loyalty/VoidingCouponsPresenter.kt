/*
 * Starts the void request when its scope is entered, not when a dialog arrives, and holds the
 * disposable until the scope exits. A failure is stored as a message. It is shown right away if a
 * dialog is attached, and shown again from onLoad when a dialog attaches later.
 */
package com.squareup.ui.crm.cards.loyalty

import android.os.Bundle
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow
import com.squareup.util.Res
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService

/**
 * Voids the flow's chosen coupons as the dialog's scope starts; success tells the flow, failure
 * shows why until the seller dismisses it.
 */
class VoidingCouponsPresenter @Inject constructor(
  private val flow: ManageCouponsAndRewardsFlow,
  private val res: Res,
  private val loyalty: LoyaltyServiceHelper,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer
) : Presenter<VoidingCouponsDialog>() {
  /**
   * Starts out disposed, so onExitScope can dispose it safely even if no request began.
   */
  private var voiding: Disposable = Disposables.disposed()
  /**
   * Null until a failure; once set, every later load shows it.
   */
  private var failure: CharSequence? = null

  override fun extractBundleService(view: VoidingCouponsDialog): BundleService =
    BundleService.getBundleService(view.context)

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    voiding = loyalty.voidCoupons(flow.couponsToVoid.map { it.coupon_id })
        .observeOn(mainScheduler)
        .subscribe { result ->
          threadEnforcer.confine()
          // Any result other than HandleSuccess counts as a failure.
          if (result is SuccessOrFailure.HandleSuccess) {
            flow.onCouponsVoided()
          } else {
            failure = res.getString(R.string.crm_coupons_void_failed)
            showFailure()
          }
        }
  }

  override fun onExitScope() {
    voiding.dispose()
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    showFailure()
  }

  private fun showFailure() {
    // With no failure yet or no dialog there is nothing to show; onLoad tries again when a dialog
    // attaches.
    val message = failure ?: return
    if (!hasView()) return
    view.showFailure(res.getString(R.string.crm_coupons_void_failed_title), message, flow::closeVoidingCouponsScreen)
  }
}
