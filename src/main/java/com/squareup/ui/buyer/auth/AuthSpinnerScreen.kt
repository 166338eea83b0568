package com.squareup.ui.buyer.auth

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** A card tender (swiped, keyed or on file) is being authorized with the server. */
class AuthSpinnerScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      AuthSpinnerScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
