/*
 * Holds the texts and reward list for the card-linked redemption reward-selection screen. It
 * writes four strings and then the rewards to a Parcel, and createFromParcel reads them back in
 * that order. The rewards are stored as a count followed by each reward's own parcel output.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedReward

data class CardLinkedRedemptionSelectRewardScreenData(
    val noThanks: String,
    val title: String,
    val subtitle: String,
    val pointsAvailable: String,
    val rewards: List<CardLinkedReward>
) : CardLinkedRedemptionScreen.CardLinkedRedemptionScreenData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        with(parcel) {
            writeString(noThanks)
            writeString(title)
            writeString(subtitle)
            writeString(pointsAvailable)
            // The count goes first so the reader knows how many rewards to read. For two rewards,
            // this writes 2, then reward A's fields, then reward B's fields.
            writeInt(rewards.size)
            // Each reward writes itself without a class marker, so the reader must know the
            // element type ahead of time.
            rewards.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardLinkedRedemptionSelectRewardScreenData> =
                object : Parcelable.Creator<CardLinkedRedemptionSelectRewardScreenData> {
                    override fun createFromParcel(parcel: Parcel): CardLinkedRedemptionSelectRewardScreenData {
                        return CardLinkedRedemptionSelectRewardScreenData(
                                noThanks = parcel.readString()!!,
                                title = parcel.readString()!!,
                                subtitle = parcel.readString()!!,
                                pointsAvailable = parcel.readString()!!,
                                rewards = mutableListOf<CardLinkedReward>().apply {
                                    // The loop runs once per reward written earlier; a stored
                                    // count of 0 gives an empty list.
                                    repeat(parcel.readInt()) {
                                        // parcelableCreator fetches CardLinkedReward's CREATOR,
                                        // which reads back exactly what that reward's
                                        // writeToParcel wrote, leaving the parcel at the next
                                        // reward.
                                        val item = parcelableCreator<CardLinkedReward>().createFromParcel(parcel)
                                        add(item)
                                    }
                                },
                        )
                    }

                    override fun newArray(size: Int): Array<CardLinkedRedemptionSelectRewardScreenData?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
