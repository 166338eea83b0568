package com.squareup.ui.buyer.emv.contactless

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The buyer taps their card, after a tip chosen before authorization. */
class PayContactlessScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PayContactlessScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
