package com.squareup.ui.buyer.ticketname

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The buyer names the order for its kitchen ticket. */
class BuyerOrderTicketNameScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      BuyerOrderTicketNameScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
