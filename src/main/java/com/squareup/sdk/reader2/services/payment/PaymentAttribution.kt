/*
 * Holds attribution data for a payment and makes it Parcelable, so writeToParcel and CREATOR must
 * handle the fields in the same order.
 */
package com.squareup.sdk.reader2.services.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.connect.v2.AuxiliaryInfo
import kotlin.jvm.JvmField

data class PaymentAttribution(
  val terminalCheckoutId: String?,
  val applicationId: String?,
  val revenueAssociationTags: List<String>,
  val auxiliaryInfo: List<AuxiliaryInfo>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(terminalCheckoutId)
    out.writeString(applicationId)
    out.writeStringList(revenueAssociationTags)
    // The count goes before the items so createFromParcel knows how many AuxiliaryInfo entries to
    // read; two entries write 2, then two parcelables.
    out.writeInt(auxiliaryInfo.size)
    auxiliaryInfo.forEach { out.writeParcelable(it, flags) }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<PaymentAttribution> {
      override fun createFromParcel(parcel: Parcel): PaymentAttribution {
        // The cast is needed because readParcelable returns a nullable value for each entry.
        @Suppress("UNCHECKED_CAST")
        return PaymentAttribution(
          parcel.readString(),
          parcel.readString(),
          parcel.createStringArrayList(),
          List(parcel.readInt()) { parcel.readParcelable<AuxiliaryInfo>(PaymentAttribution::class.java.classLoader) } as List<AuxiliaryInfo>
        )
      }

      override fun newArray(size: Int): Array<PaymentAttribution?> {
        return arrayOfNulls(size)
      }
    }
  }
}
