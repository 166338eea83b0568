/*
 * Builds the rendering for the loyalty reward-terms step: parcelable data holding the sign-up
 * button text and a list of terms items, plus a close callback. The list is parcelled as a count
 * followed by each item written with writeParcelable. That way every entry carries its own class
 * name and can be either a Header or a Tier. The CREATOR reads the count, then that many items,
 * rebuilding the list in its original order.
 */
package com.squareup.loyalty.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow.pos.legacy.LayerRendering
import kotlinx.parcelize.Parcelize

/**
 * Loyalty enrollment screen listing the reward terms, with a close action.
 */
data class LoyaltyRewardTermsScreen(
  override val data: LoyaltyRewardTermsScreenData,
  val onClose: () -> Unit
) : LayerRendering, LoyaltyEnrollmentScreen {

  data class LoyaltyRewardTermsScreenData(
    val signUpButtonText: String,
    val items: List<RewardTermsItem>
  ) : LoyaltyEnrollmentScreen.LoyaltyEnrollmentScreenData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeString(signUpButtonText)
      // The count comes first so the reader knows how many items to read; an empty list writes 0
      // and reads back empty.
      writeInt(items.size)
      items.forEach { writeParcelable(it, flags) }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<LoyaltyRewardTermsScreenData> =
          object : Parcelable.Creator<LoyaltyRewardTermsScreenData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): LoyaltyRewardTermsScreenData =
                with(parcel) {
                  val signUpButtonText = readString()!!
                  val size = readInt()
                  // readParcelable returns a nullable type, so entries are collected as nullable
                  // and cast to non-null when the data is built.
                  val items = ArrayList<RewardTermsItem?>(size)
                  for (i in 0 until size) {
                    items.add(
                        readParcelable<RewardTermsItem>(
                            LoyaltyRewardTermsScreenData::class.java.classLoader
                        )
                    )
                  }
                  LoyaltyRewardTermsScreenData(
                      signUpButtonText,
                      items as List<RewardTermsItem>
                  )
                }

            override fun newArray(size: Int): Array<LoyaltyRewardTermsScreenData?> =
                arrayOfNulls(size)
          }
    }
  }

  sealed class RewardTermsItem : Parcelable {

    @Parcelize
    data class Header(
      val title: String,
      val subtitle: String
    ) : RewardTermsItem()

    @Parcelize
    data class Tier(
      val cost: String,
      val name: String
    ) : RewardTermsItem()
  }
}
