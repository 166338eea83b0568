/*
 * Declares the coupon offer as a screen key under the buyer scope. It names the layout to inflate
 * and supplies the subcomponent that injects PostAuthCouponView. It saves and restores itself
 * through a parcel that holds only the buyer path.
 */
package com.squareup.ui.buyer.coupon

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.main.InBuyerScope
import dagger.Subcomponent

/** The buyer is offered the coupon their card earned. */
@RequiresBuyerInteraction
@WithComponent(PostAuthCouponScreen.Component::class)
class PostAuthCouponScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.post_auth_coupon_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  @Subcomponent
  interface Component {
    fun inject(view: PostAuthCouponView)
  }

  companion object {
    /**
     * Reads back the single BuyerScope that doWriteToParcel writes; the !! throws if the parcel
     * yields null.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PostAuthCouponScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
