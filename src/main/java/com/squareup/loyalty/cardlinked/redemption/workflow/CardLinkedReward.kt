/*
 * Holds one card-linked reward as parcelable strings, with points text in full and short forms.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardLinkedReward(
    val id: String,
    val points: String,
    val pointsShort: String,
    val redeemButton: String,
    val rewardName: String
) : Parcelable
