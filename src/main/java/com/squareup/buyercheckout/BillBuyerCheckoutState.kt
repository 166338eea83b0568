/*
 * Models the buyer checkout state for a bill, with each variant carrying the buyer locale, and
 * lets it survive process death as a Parcelable. The two plain states parcel only their locale as
 * a Serializable. The cancel-permission state parcels only the state it came from, so its pending
 * action is never saved. fromSnapshot turns snapshot bytes back into a state through a Parcel and
 * returns null for an empty snapshot.
 */
package com.squareup.buyercheckout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.workflow.Snapshot
import com.squareup.workflow.WorkflowAction
import java.util.Locale

/**
 * buyerLocale is open so that each data subclass can declare it as its own constructor property.
 */
sealed class BillBuyerCheckoutState constructor(
  open val buyerLocale: Locale
) : Parcelable {
  data class InBuyerCheckout(
    override val buyerLocale: Locale
  ) : BillBuyerCheckoutState(buyerLocale) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(buyerLocale)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<InBuyerCheckout> {
        override fun createFromParcel(parcel: Parcel): InBuyerCheckout {
          return InBuyerCheckout(buyerLocale = parcel.readSerializable() as Locale)
        }

        override fun newArray(size: Int): Array<InBuyerCheckout?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class InLanguageSelection(
    override val buyerLocale: Locale
  ) : BillBuyerCheckoutState(buyerLocale) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(buyerLocale)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<InLanguageSelection> {
        override fun createFromParcel(parcel: Parcel): InLanguageSelection {
          return InLanguageSelection(buyerLocale = parcel.readSerializable() as Locale)
        }

        override fun newArray(size: Int): Array<InLanguageSelection?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * State when we're waiting for the cashier to authorize buyer cancelling a payment.
   *
   * @property [fromState]: The state prior to the cashier authorization request
   * @property [ifGrantedAction]: Invoked when the cashier grants permission.
   */
  data class WaitingForCancelPermission(
    override val buyerLocale: Locale,
    val fromState: BillBuyerCheckoutState,
    val ifGrantedAction: WorkflowAction<BillBuyerCheckoutState, TenderPaymentOutput>
  ) : BillBuyerCheckoutState(buyerLocale) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Neither buyerLocale nor ifGrantedAction is written; writeParcelable stores fromState's
      // class name before its contents, so fromState can be rebuilt through its own CREATOR.
      dest.writeParcelable(fromState, flags)
    }

    // Only the previous state is parcelled, so restoring yields that state.
    companion object CREATOR : Parcelable.Creator<BillBuyerCheckoutState> {
      override fun createFromParcel(parcel: Parcel) = parcel.readParcelable<BillBuyerCheckoutState>(
          BillBuyerCheckoutState::class.java.classLoader)!!

      override fun newArray(size: Int): Array<WaitingForCancelPermission?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object {
    fun fromSnapshot(snapshot: Snapshot): BillBuyerCheckoutState? {
      val snapshotBytes = snapshot.bytes().takeIf { it.size > 0 }
      var parcelable: Parcelable? = null
      if (snapshotBytes != null) {
        val parcel = Parcel.obtain()
        val data = snapshotBytes.toByteArray()
        parcel.unmarshall(data, 0, data.size)
        // unmarshall leaves the read position at the end of the data, so without rewinding,
        // readParcelable would find nothing to read.
        parcel.setDataPosition(0) // This is extremely important!
        // Throws if the parcel holds a null parcelable; the Snapshot class loader is used to find
        // the stored class.
        parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
      }
      // A parcelable that is not a BillBuyerCheckoutState makes this cast throw
      // ClassCastException.
      return parcelable as BillBuyerCheckoutState?
    }
  }
}
