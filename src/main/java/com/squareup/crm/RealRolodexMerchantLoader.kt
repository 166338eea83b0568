/*
 * Loads the rolodex merchant over the network and keeps the latest success or failure for
 * subscribers. Refresh requests, throttled to one per four seconds, merge with unthrottled forced
 * refreshes, and switchMapSingle drops any in-flight request when a newer one starts. Both
 * subscriptions are tied to the Mortar scope, so refresh requests before onEnterScope reach no
 * subscriber and are lost. Regaining connectivity forces a reload only after a failed load.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import com.squareup.thread.Main
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 * Implementation of [RolodexMerchantLoader].
 */
@SingleIn(ActivityScope::class)
class RealRolodexMerchantLoader @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val rolodex: RolodexServiceHelper,
  @Main private val mainScheduler: Scheduler
) : RolodexMerchantLoader {

  /**
   * Replays the last result to each new subscriber, and holds no value until the first load
   * completes.
   */
  private val merchant = BehaviorRelay.create<SuccessOrFailure<Merchant?>>()
  private val onRefresh = PublishRelay.create<Unit>()

  /* Similar to onRefresh, but it gets around a throttleFirst on onRefresh; use this when you want
   * to refresh immediately and not possibly drop the refresh request.
   */
  private val onForceRefresh = PublishRelay.create<Unit>()

  override fun onEnterScope(scope: MortarScope) {
    onRefresh
        .throttleFirst(MIN_REFRESH_RATE_SECONDS, SECONDS, mainScheduler)
        .mergeWith(onForceRefresh)
        .switchMapSingle {
          rolodex.getMerchant(true, true)
              .map { response -> response.rejectIfNot { it.merchant != null }.map { it.merchant } }
        }
        .subscribeWith(scope) { merchant.accept(it) }

    // skip(1) drops the first emitted state, so only a later change to CONNECTED can trigger a
    // reload.
    connectivityMonitor.internetState()
        .skip(1)
        .filter { it == CONNECTED }
        .filter {
          // A cached success is left alone, and only a failure is retried.
          merchant.value is SuccessOrFailure.ShowFailure
        }
        .subscribeWith(scope) { onForceRefresh.accept(Unit) }
  }

  override fun merchant(): Observable<SuccessOrFailure<Merchant?>> {
    return merchant.doOnSubscribe {
      // Only a subscriber arriving before any result starts a load, and that request still passes
      // through the throttle.
      if (!merchant.hasValue()) {
        refresh()
      }
    }
  }

  override fun refresh() {
    onRefresh.accept(Unit)
  }

  override fun onExitScope() {
  }
  companion object {
    /**
     * With four seconds, refresh calls at 0s and 2s send one request, and a call at 5s sends
     * another.
     */
    const val MIN_REFRESH_RATE_SECONDS = 4L
  }
}
