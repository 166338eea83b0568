package com.squareup.ui.buyer.partialauth

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The card covered only part of the amount: the buyer pays the rest another way, or cancels. */
class PartialAuthWarningScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PartialAuthWarningScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
