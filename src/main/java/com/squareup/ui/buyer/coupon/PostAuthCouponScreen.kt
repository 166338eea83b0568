package com.squareup.ui.buyer.coupon

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The buyer is offered the coupon their card earned. */
class PostAuthCouponScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PostAuthCouponScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
