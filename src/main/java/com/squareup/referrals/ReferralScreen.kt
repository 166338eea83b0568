package com.squareup.referrals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.InMainActivityScope

/** The free-processing referral offer, framed as [style] says. */
class ReferralScreen(val style: Style) : InMainActivityScope() {
  enum class Style {
    /** A step of onboarding: no action bar, a "later" button dismisses it. */
    ONBOARDING,

    /** Under an action bar whose up button dismisses it. */
    ACTION_BAR,

    /** As [ACTION_BAR], without the up button where the tablet shows master and detail side by side. */
    ACTION_BAR_MAYBE_MASTER_DETAIL
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(style.name)
  }

  override fun getName(): String = super.getName() + "-" + style

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReferralScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel -> ReferralScreen(Style.valueOf(parcel.readString()!!)) }
  }
}
