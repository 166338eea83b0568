/*
 * A full-sheet screen inside the tender scope whose layout is the order-name view. Its Dagger
 * subcomponent injects that view, and the parcel creator rebuilds a fresh instance because the
 * screen carries no fields.
 */
package com.squareup.ui.tender

import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/** Before the sale is tendered, the seller names its order for the kitchen ticket. */
@FullSheet
@WithComponent(TenderOrderTicketNameScreen.Component::class)
class TenderOrderTicketNameScreen : InTenderScope(), LayoutScreen {
  override fun screenLayout(): Int = R.layout.tender_order_ticket_name_view

  @Subcomponent
  interface Component {
    fun inject(view: TenderOrderTicketNameView)
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { TenderOrderTicketNameScreen() }
  }
}
