/*
 * Lists the parcelable events of the front-of-transaction check-in flow, covering phone entry,
 * finishing, reward redemption and editing a reward tier's quantity. @Parcelize generates the
 * Parcelable code for each subtype.
 */
package com.squareup.loyaltycheckin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FrontOfTransactionCheckInEvent : Parcelable {
  @Parcelize
  data class SubmitPhoneNumber(val phoneNumber: String) : FrontOfTransactionCheckInEvent()

  @Parcelize
  object Done : FrontOfTransactionCheckInEvent()

  @Parcelize
  data class RedeemReward(val tier: Tier) : FrontOfTransactionCheckInEvent()

  @Parcelize
  data class ShowEditRewardTier(val tierIndex: Int, val quantity: Int) :
      FrontOfTransactionCheckInEvent()

  @Parcelize
  object ConfirmEditRewardTier : FrontOfTransactionCheckInEvent()

  /**
   * Carries only the new quantity and no tier index.
   */
  @Parcelize
  data class UpdateRewardTierQuantity(val quantity: Int) : FrontOfTransactionCheckInEvent()

}
