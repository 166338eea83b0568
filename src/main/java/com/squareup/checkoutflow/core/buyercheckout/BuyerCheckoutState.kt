/*
 * Models where the buyer checkout flow stands, as parcelable states so it can be saved and
 * restored; every state except WaitingForCancelPermission is a CancelableState.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

sealed class BuyerCheckoutState : Parcelable {

  @Parcelize
  object InBuyerCart : BuyerCheckoutState(), CancelableState

  @Parcelize object InTipping : BuyerCheckoutState(), CancelableState

  /**
   * Happens when a card is removed in the middle of tipping.
   */
  @Parcelize object CardRemovedDuringTipping : BuyerCheckoutState(), CancelableState

  @Parcelize data class InPaymentPrompt(
    val inOfflineMode: Boolean,
    val tip: Money?
  ) : BuyerCheckoutState(), CancelableState

  /**
   * Holds the cancelable state the flow was in when waiting for permission began.
   */
  @Parcelize data class WaitingForCancelPermission(val fromState: CancelableState) : BuyerCheckoutState()
}
