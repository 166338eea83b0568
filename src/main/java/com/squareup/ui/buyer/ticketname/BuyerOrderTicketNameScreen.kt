/*
 * Screen key in the buyer scope that shows the layout for naming the order's kitchen ticket. Its
 * subcomponent is what the view's constructor looks up to inject itself. Parceling writes only the
 * buyer scope, and CREATOR rebuilds the screen from that one value, so the two must stay in step.
 */
package com.squareup.ui.buyer.ticketname

import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.RequiresBuyerInteraction
import dagger.Subcomponent
import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The buyer names the order for its kitchen ticket. */
@RequiresBuyerInteraction
@WithComponent(BuyerOrderTicketNameScreen.Component::class)
class BuyerOrderTicketNameScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.buyer_order_ticket_name_view

  @Subcomponent
  interface Component {
    fun inject(view: BuyerOrderTicketNameView)
  }

  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    // The !! throws if the parcel yields no buyer scope.
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      BuyerOrderTicketNameScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
