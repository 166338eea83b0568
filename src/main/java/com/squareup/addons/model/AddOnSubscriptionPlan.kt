/*
 * Lets a subscription plan cross Android component boundaries through hand-written Parcelable
 * code. writeToParcel stores both enums by their names, and CREATOR reads them back in that same
 * order to rebuild the plan.
 */
package com.squareup.addons.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.sub2.common.SubscriptionStatus

/** A subscription plan an add-on offers, and the seller's status on it (null: never subscribed). */
data class AddOnSubscriptionPlan(
  val type: SubscriptionPlanType,
  val subscriptionStatus: SubscriptionStatus?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type.name)
    // A null status is written as a null string, which createFromParcel reads back as null rather
    // than as an enum constant.
    out.writeString(subscriptionStatus?.name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddOnSubscriptionPlan> =
      object : Parcelable.Creator<AddOnSubscriptionPlan> {
        // Reads must follow the write order, type and then status. valueOf throws
        // IllegalArgumentException on a name the enum lacks, and a missing type string fails at
        // the !! assertion.
        override fun createFromParcel(parcel: Parcel) = AddOnSubscriptionPlan(
            SubscriptionPlanType.valueOf(parcel.readString()!!),
            parcel.readString()?.let { SubscriptionStatus.valueOf(it) }
        )

        override fun newArray(size: Int): Array<AddOnSubscriptionPlan?> = arrayOfNulls(size)
      }
  }
}
