package com.squareup.ui.invoices

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The invoice of the buyer flow's payment was sent, or saved to send later. */
class InvoiceSentSavedScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      InvoiceSentSavedScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
