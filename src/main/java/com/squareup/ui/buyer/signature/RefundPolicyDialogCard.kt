/*
 * Writes the policy's title and then its text into the parcel, and CREATOR reads them back in that
 * same order.
 */
package com.squareup.ui.buyer.signature

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.InMainActivityScope

/** Shows the seller's [refundPolicy] over the signature screen. */
class RefundPolicyDialogCard(@JvmField val refundPolicy: RefundPolicy) : InMainActivityScope() {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeString(refundPolicy.title)
    dest.writeString(refundPolicy.refundPolicy)
  }

  companion object {
    /**
     * readString() may return null; orEmpty() turns that into an empty string so the non-null
     * RefundPolicy constructor still gets a value.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      RefundPolicyDialogCard(RefundPolicy(parcel.readString().orEmpty(), parcel.readString().orEmpty()))
    }
  }
}
