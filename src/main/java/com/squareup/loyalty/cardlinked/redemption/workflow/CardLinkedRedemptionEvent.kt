/*
 * Defines two parcelable events: declining with NoThanksSelected, or selecting a reward identified
 * by coupon id and name.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardLinkedRedemptionEvent : Parcelable {
    @Parcelize object NoThanksSelected : CardLinkedRedemptionEvent()

    @Parcelize data class CardLinkedRewardSelected(
        val couponId: String,
        val name: String
    ) : CardLinkedRedemptionEvent()
}
