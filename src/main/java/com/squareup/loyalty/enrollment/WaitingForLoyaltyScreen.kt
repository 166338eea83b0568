/*
 * Rendering for the waiting step of loyalty enrollment. It pairs parcelable screen data with a
 * merchant image and an `onNewSale` callback. Only the nested data class writes itself to a
 * `Parcel`, field by field.
 */
package com.squareup.loyalty.enrollment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.workflow.pos.legacy.LayerRendering

data class WaitingForLoyaltyScreen(
  override val data: WaitingForLoyaltyScreenData,
  val workflowMerchantImage: WorkflowMerchantImage?,
  val onNewSale: () -> Unit
) : LayerRendering,
  LoyaltyEnrollmentScreen {

  data class WaitingForLoyaltyScreenData(
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
    val newSaleText: String,
    val message: String
  ) : LoyaltyEnrollmentScreen.LoyaltyEnrollmentScreenData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(backgroundTheme, flags)
      // A 0/1 flag comes before the optional receipt, so the reader knows whether receipt fields
      // follow.
      if (receiptSent == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        // The receipt is written inline without a class header, which is why the reader uses its
        // parcelize creator directly.
        receiptSent.writeToParcel(parcel, flags)
      }
      parcel.writeString(newSaleText)
      parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<WaitingForLoyaltyScreenData> {
      override fun createFromParcel(parcel: Parcel): WaitingForLoyaltyScreenData {
        // Reads the fields in exactly the order `writeToParcel` wrote them; the two strings are
        // asserted non-null.
        return WaitingForLoyaltyScreenData(
            parcel.readParcelable(WaitingForLoyaltyScreenData::class.java.classLoader),
            if (parcel.readInt() == 0) {
              null
            } else {
              parcelableCreator<LoyaltyEnrollmentScreen.ReceiptSent>().createFromParcel(parcel)
            },
            parcel.readString()!!,
            parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<WaitingForLoyaltyScreenData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
