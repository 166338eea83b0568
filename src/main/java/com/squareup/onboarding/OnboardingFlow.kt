/*
 * A Parcelable value holding a flow name and spec version. writeToParcel and CREATOR must agree on
 * field order: the string first, then the int.
 */
package com.squareup.onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds parameters required to start an onboarding flow.
 */
data class OnboardingFlow(
  val flowName: String,
  val specVersion: Int = 1
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(flowName)
    dest.writeInt(specVersion)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<OnboardingFlow> {
        override fun createFromParcel(source: Parcel): OnboardingFlow {
          // The !! throws on a null string. writeToParcel always writes the non-null flowName, so
          // the read succeeds.
          return OnboardingFlow(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<OnboardingFlow?> {
          return arrayOfNulls(size)
        }
      }
  }
}
