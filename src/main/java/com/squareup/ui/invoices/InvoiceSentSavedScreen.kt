/*
 * Screen key inside a buyer scope that names the invoice sent-or-saved layout and a component able
 * to inject its view. It is parcelled as its buyerPath alone, and CREATOR rebuilds the screen from
 * that one parcelable.
 */
package com.squareup.ui.invoices

import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope
import dagger.Subcomponent

/** The invoice of the buyer flow's payment was sent, or saved to send later. */
@WithComponent(InvoiceSentSavedScreen.Component::class)
class InvoiceSentSavedScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  /**
   * Only buyerPath is written, and CREATOR reads just that back; a missing value throws at the !!.
   */
  override fun doWriteToParcel(dest: android.os.Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  override fun screenLayout(): Int = R.layout.invoice_sent_saved_view

  @Subcomponent
  interface Component {
    fun inject(view: InvoiceSentSavedView)
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      InvoiceSentSavedScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
