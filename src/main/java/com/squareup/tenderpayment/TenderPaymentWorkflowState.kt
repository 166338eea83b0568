/*
 * Models the tender payment workflow's states as a sealed Parcelable hierarchy, where each
 * subclass writes and reads its own parcel form by hand. The tender selection singleton writes one
 * marker int, and its creator reads that int back and returns the same object. The two data
 * classes each write one nested Parcelable and read it back with a class loader. A null read fails
 * through !! rather than building a state with no data. Manual card entry can also swap its reader
 * toast through copyWithReaderToastData.
 */
package com.squareup.tenderpayment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.buyercheckout.BuyerCheckoutSettings

/**
 * States of the tender payment workflow.
 */
sealed class TenderPaymentWorkflowState : Parcelable {

  /**
   * Tender selection state; carries no data.
   */
  object InSposTenderPayment : TenderPaymentWorkflowState() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes a placeholder int so the parcel is not empty; createFromParcel must consume exactly
      // this one int to keep the parcel position in step.
      out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<InSposTenderPayment> =
      object : Parcelable.Creator<InSposTenderPayment> {
        override fun createFromParcel(parcel: Parcel) =
          parcel.run {
            // Reads and discards the marker int; the state itself is the singleton, so no data is
            // rebuilt.
            readInt()
            InSposTenderPayment
          }

        override fun newArray(size: Int) = Array<InSposTenderPayment?>(size) { null }
      }
  }

  /**
   * Goes straight to buyer checkout with the given [input].
   */
  data class InOnlyBuyerCheckout(
    val input: BuyerCheckoutSettings
  ) : TenderPaymentWorkflowState() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(input, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<InOnlyBuyerCheckout> =
        object : Parcelable.Creator<InOnlyBuyerCheckout> {
          override fun createFromParcel(parcel: Parcel) =
            parcel.run {
              // The !! turns a null nested parcelable into a NullPointerException, so a restored
              // state always has settings.
              InOnlyBuyerCheckout(
                parcel.readParcelable(InOnlyBuyerCheckout::class.java.classLoader)!!
              )
            }

          override fun newArray(size: Int) = Array<InOnlyBuyerCheckout?>(size) { null }
        }
    }
  }

  /**
   * Goes straight to manual card entry, carrying the reader toast to show.
   */
  data class InOnlyManualCardEntry(
    val readerToastData: ReaderToastData
  ) : TenderPaymentWorkflowState(), HoldsReaderToastData<TenderPaymentWorkflowState> {
    /**
     * Uses the data class copy, returning a new state with only the toast data replaced and
     * leaving this instance unchanged.
     */
    override fun copyWithReaderToastData(readerToastData: ReaderToastData) = copy(readerToastData)
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.run {
        writeParcelable(
          readerToastData,
          flags
        )
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<InOnlyManualCardEntry> =
        object : Parcelable.Creator<InOnlyManualCardEntry> {
          override fun createFromParcel(parcel: Parcel) =
            parcel.run {
              InOnlyManualCardEntry(
                readParcelable(ReaderToastData::class.java.classLoader)!!
              )
            }

          override fun newArray(size: Int) = Array<InOnlyManualCardEntry?>(size) { null }
        }
    }
  }
}
