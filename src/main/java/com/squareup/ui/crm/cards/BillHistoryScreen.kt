/*
 * Defines the customer-card screen that shows one bill, keyed by the customer scope path and a
 * title. The screen parcels itself as the path followed by the title, and CREATOR reads them back
 * in that order. Its presenter reads the screen key when it enters the scope. On load it sets the
 * back button to the title, shows the bill held by BillHistoryFlow, and routes the receipt,
 * refund, reprint and gift-receipt buttons back to that flow.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.activity.billhistory.BillHistoryView
import com.squareup.ui.crm.flow.BillHistoryFlow
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.rx2.Rx2Views
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/** A bill of the customer's history, [title] its name, with its receipt, refund and reprints. */
@CardScreen @WithComponent(BillHistoryScreen.Component::class)
class BillHistoryScreen(
  crmPath: RegisterTreeKey,
  val title: String
) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.crm_bill_history_card_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
    // The order must match CREATOR: the parcelable path first, then the title string.
    dest.writeString(title)
  }

  @Subcomponent
  interface Component : BillHistoryView.Component, ErrorsBarView.Component {
    fun inject(view: BillHistoryCardView)
  }

  /** Shows the flow's bill in the card and sends its buttons to the flow. */
  class Presenter @Inject constructor(
    private val flow: BillHistoryFlow
  ) : ViewPresenter<BillHistoryCardView>() {
    private lateinit var screen: BillHistoryScreen

    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)
      // The key is stored here because onLoad reads the lateinit screen, so an onLoad before
      // entering a scope would throw.
      screen = ContainerTreeKey.get(scope)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      val card = view
      card.setActionBarConfig(
          MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, screen.title)
              .showUpButton { flow.closeScreen() }
              .build()
      )
      val bill = card.billHistoryView()
      bill.show(flow.bill)
      // Each subscription is disposed when the card detaches, so a reload leaves no earlier
      // listeners firing. The screen key is handed to the flow with each action.
      Rx2Views.disposeOnDetach(card) { bill.onReceiptButtonClicked().subscribe { flow.startReceipt(screen) } }
      Rx2Views.disposeOnDetach(card) { bill.onRefundButtonClicked().subscribe { flow.startRefundOfBill(screen) } }
      Rx2Views.disposeOnDetach(card) {
        bill.onReprintTicketButtonClicked().subscribe {
          // The button is disabled before the flow is called, so quick repeat taps do not each
          // reprint.
          bill.temporarilyDisableReprintTicketButton()
          flow.reprintTicket()
        }
      }
      Rx2Views.disposeOnDetach(card) {
        bill.onPrintGiftReceiptButtonClicked().subscribe {
          bill.temporarilyDisablePrintGiftReceiptButton()
          flow.startGiftReceipt(screen)
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BillHistoryScreen> = ContainerTreeKey.PathCreator.fromParcel {
      BillHistoryScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!, it.readString()!!)
    }
  }
}
