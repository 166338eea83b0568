package com.squareup.ui.buyer.crm

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The buyer may leave an email address for the seller's customer list. */
class EmailCollectionScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      EmailCollectionScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
