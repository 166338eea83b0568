/*
 * Builds the rendering for the loyalty "no thanks" step. The screen holds its data, an optional
 * merchant image and a new-sale callback. Only the nested data holder is written to a Parcel here.
 * It writes its fields by hand: the theme, a receipt flag with the optional receipt, the new-sale
 * text and then the no-thanks text. Its CREATOR reads them back in that exact order, so a change
 * on either side must be matched on the other.
 */
package com.squareup.loyalty.enrollment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Loyalty enrollment screen with a "no thanks" message and an action to start a new sale.
 */
data class LoyaltyNoThanksScreen(
  override val data: LoyaltyNoThanksScreenData,
  val workflowMerchantImage: WorkflowMerchantImage?,
  val onNewSale: () -> Unit
) : LayerRendering, LoyaltyEnrollmentScreen {

  data class LoyaltyNoThanksScreenData(
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
    val newSaleText: String,
    val noThanksText: String
  ) : LoyaltyEnrollmentScreen.LoyaltyEnrollmentScreenData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeParcelable(backgroundTheme, flags)
      // A leading 0/1 flag marks whether a receipt follows.
      receiptSent.let {
        writeInt(if (it == null) 0 else 1)
        // The receipt is written without its class name, so the reader must use ReceiptSent's own
        // creator rather than readParcelable.
        it?.writeToParcel(this, flags)
      }
      writeString(newSaleText)
      writeString(noThanksText)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<LoyaltyNoThanksScreenData> =
          object : Parcelable.Creator<LoyaltyNoThanksScreenData> {
            override fun createFromParcel(parcel: Parcel): LoyaltyNoThanksScreenData =
                with(parcel) {
                  // Reads fields in write order. The non-null assertions hold because the
                  // constructor types never let the theme or either string be null when written.
                  LoyaltyNoThanksScreenData(
                      readParcelable(LoyaltyNoThanksScreenData::class.java.classLoader)!!,
                      if (readInt() == 0) null else parcelableCreator<LoyaltyEnrollmentScreen.ReceiptSent>().createFromParcel(
                          this), readString()!!, readString()!!
                  )
                }

            override fun newArray(size: Int): Array<LoyaltyNoThanksScreenData?> = arrayOfNulls(size)
          }
    }
  }
}
