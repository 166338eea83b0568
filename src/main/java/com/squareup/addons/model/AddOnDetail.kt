/*
 * Holds everything shown about one add-on and flattens it into an Android Parcel so it can be
 * passed between components or kept in saved state. writeToParcel and CREATOR.createFromParcel
 * form a fixed-order protocol: each field is written and read in the same sequence, so adding or
 * reordering a field means changing both sides together. Nested identifier and installation status
 * go through writeParcelable, lists travel as a count followed by their elements, and enums travel
 * as their names and are restored with valueOf, so constant names must match on both sides.
 */
package com.squareup.addons.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.sub2.common.SubscriptionStatus

public data class AddOnDetail(
  val identifier: AddOnIdentifier,
  val name: String,
  val developer: String,
  val shortFormDescription: String,
  val longFormDescription: String,
  val subscriptionRequirement: AddOnSubscriptionRequirement,
  val subscriptionStatus: SubscriptionStatus?,
  val isNewlyAdded: Boolean,
  val iconUrl: String?,
  val manageAddOnFallbackUrl: String?,
  val installationStatus: AddOnInstallationStatus,
  val featureTourPlacementId: String?,
  val supportedProducts: List<SupportedSquareProduct>,
  val assetUrls: List<AddOnAssetUrl>,
  val websiteUrl: String?,
  val supportCenterUrl: String?,
  val subscriptionPlans: List<AddOnSubscriptionPlan>
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(identifier, flags)
    out.writeString(name)
    out.writeString(developer)
    out.writeString(shortFormDescription)
    out.writeString(longFormDescription)
    out.writeString(subscriptionRequirement.name)
    // The nullable status is preceded by a presence flag, 0 for null or 1 followed by the name, so
    // the reader knows whether a string follows before calling valueOf.
    if (subscriptionStatus == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(subscriptionStatus.name)
    }
    // The boolean is stored as an int, 1 for true and 0 for false.
    out.writeInt(if (isNewlyAdded) 1 else 0)
    out.writeString(iconUrl)
    out.writeString(manageAddOnFallbackUrl)
    out.writeParcelable(installationStatus, flags)
    out.writeString(featureTourPlacementId)
    // Each list is prefixed by its size so the reader knows how many elements to consume; an empty
    // list writes only 0.
    out.writeInt(supportedProducts.size)
    for (supportedProduct in supportedProducts) {
      out.writeString(supportedProduct.name)
    }
    out.writeInt(assetUrls.size)
    for (assetUrl in assetUrls) {
      // Asset URLs are written inline rather than through writeParcelable, so no class name
      // precedes them and the reader must call AddOnAssetUrl.CREATOR directly.
      assetUrl.writeToParcel(out, flags)
    }
    out.writeString(websiteUrl)
    out.writeString(supportCenterUrl)
    out.writeInt(subscriptionPlans.size)
    for (subscriptionPlan in subscriptionPlans) {
      subscriptionPlan.writeToParcel(out, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AddOnDetail> = object : Parcelable.Creator<AddOnDetail> {
      override fun createFromParcel(parcel: Parcel): AddOnDetail {
        // writeParcelable stored the concrete class name, so readParcelable rebuilds whichever
        // AddOnIdentifier subclass was written, provided this class loader can find it.
        val identifier = parcel.readParcelable<AddOnIdentifier>(AddOnDetail::class.java.classLoader)!!
        val name = parcel.readString()!!
        val developer = parcel.readString()!!
        val shortFormDescription = parcel.readString()!!
        val longFormDescription = parcel.readString()!!
        val subscriptionRequirement = AddOnSubscriptionRequirement.valueOf(parcel.readString()!!)
        // Mirrors the presence flag: 0 yields null without consuming a string, and any other value
        // reads the name and converts it.
        val subscriptionStatus = if (parcel.readInt() == 0) null else SubscriptionStatus.valueOf(
          parcel.readString()!!)
        // Any nonzero int reads back as true.
        val isNewlyAdded = parcel.readInt() != 0
        val iconUrl = parcel.readString()
        val manageAddOnFallbackUrl = parcel.readString()
        val installationStatus =
          parcel.readParcelable<AddOnInstallationStatus>(AddOnDetail::class.java.classLoader)!!
        val featureTourPlacementId = parcel.readString()
        val supportedProductsSize = parcel.readInt()
        // The list is presized with the written count; for a count of 3 the loop reads exactly
        // three enum names.
        val supportedProducts = ArrayList<SupportedSquareProduct>(supportedProductsSize)
        for (i in 0 until supportedProductsSize) {
          supportedProducts.add(SupportedSquareProduct.valueOf(parcel.readString()!!))
        }
        val assetUrlSize = parcel.readInt()
        val assetUrls = ArrayList<AddOnAssetUrl>(assetUrlSize)
        for (i in 0 until assetUrlSize) {
          // Reads each asset inline, matching the inline write, with its type name first and then
          // its URL.
          assetUrls.add(AddOnAssetUrl.CREATOR.createFromParcel(parcel))
        }
        val websiteUrl = parcel.readString()
        val supportCenterUrl = parcel.readString()
        val subscriptionPlanSize = parcel.readInt()
        val subscriptionPlans = ArrayList<AddOnSubscriptionPlan>(subscriptionPlanSize)
        for (i in 0 until subscriptionPlanSize) {
          subscriptionPlans.add(AddOnSubscriptionPlan.CREATOR.createFromParcel(parcel))
        }
        return AddOnDetail(
          identifier,
          name,
          developer,
          shortFormDescription,
          longFormDescription,
          subscriptionRequirement,
          subscriptionStatus,
          isNewlyAdded,
          iconUrl,
          manageAddOnFallbackUrl,
          installationStatus,
          featureTourPlacementId,
          supportedProducts,
          assetUrls,
          websiteUrl,
          supportCenterUrl,
          subscriptionPlans
        )
      }

      override fun newArray(size: Int): Array<AddOnDetail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
