/*
 * Carries an Add On's catalogue details between Android components by writing its fields to a
 * Parcel and rebuilding them with a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * in the order it was written. Enums are written as their constant names, booleans as 0 or 1 ints,
 * and the nullable subscription status is preceded by an int presence flag.
 */
package com.squareup.addons.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.sub2.common.SubscriptionStatus

/**
 * Contains the information to display a catalogue item of an Add On and to prompt Add On subscriptions.
 */
data class AddOnSummary(
  val identifier: AddOnIdentifier,
  val name: String,
  val developer: String,
  val shortFormDescription: String,
  val subscriptionRequirement: AddOnSubscriptionRequirement,
  val subscriptionStatus: SubscriptionStatus?,
  val isNewlyAdded: Boolean,
  /** URL of the Add On's icon. */
  val iconUrl: String?,
  /** Fallback URL for managing the Add On. */
  val manageAddOnFallbackUrl: String?,
  val installationStatus: AddOnInstallationStatus
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddOnSummary> = object : Parcelable.Creator<AddOnSummary> {
      override fun createFromParcel(parcel: Parcel): AddOnSummary {
        // Arguments are read in the same order writeToParcel wrote them. Each !! throws if a
        // required value comes back null, and valueOf throws IllegalArgumentException if a stored
        // name is no longer a constant of the enum.
        return AddOnSummary(
          parcel.readParcelable(AddOnSummary::class.java.classLoader)!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          AddOnSubscriptionRequirement.valueOf(parcel.readString()!!),
          if (parcel.readInt() == 0) null else SubscriptionStatus.valueOf(parcel.readString()!!),
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readParcelable(AddOnSummary::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<AddOnSummary?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(identifier, flags)
    out.writeString(name)
    out.writeString(developer)
    out.writeString(shortFormDescription)
    // Storing the name ties the parcel format to the constant names, so renaming a constant breaks
    // reading parcels written before the rename.
    out.writeString(subscriptionRequirement.name)

    // A leading flag marks whether the optional subscription status follows.
    if (subscriptionStatus == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(subscriptionStatus.name)
    }

    // createFromParcel treats any nonzero int as true.
    out.writeInt(if (isNewlyAdded) 1 else 0)
    // Nullable strings need no presence flag, because Parcel.readString returns null for a string
    // written as null.
    out.writeString(iconUrl)
    out.writeString(manageAddOnFallbackUrl)
    out.writeParcelable(installationStatus, flags)
  }
}
