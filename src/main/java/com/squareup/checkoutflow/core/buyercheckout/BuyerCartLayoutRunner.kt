/*
 * Binds a buyer cart rendering onto a layout with an up button, a language button, a
 * confirm-and-pay button and a RecyclerView. The RecyclerView is backed by one adapter created at
 * construction. Each showRendering rebinds the click handlers to the new rendering's eventHandler
 * and replaces the adapter contents. The new contents are a header with the formatted total,
 * followed by one entry per display item. showEnlargedItems picks the enlarged or normal layouts
 * for the header and the items. The companion object pairs the layout resource with this
 * constructor so the view builder can inflate the layout and create the runner.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleFormatter
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyercart.BuyerCartAdapter
import com.squareup.ui.buyercart.BuyerCartAdapterItem
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Binds a [BuyerCartScreen] to buyer_cart_layout.
 *
 * @see BuyerCartWorkflow
 */
class BuyerCartLayoutRunner(private val view: View) : LayoutRunner<BuyerCartScreen> {
  private val upGlyph: View = Views.findById<View>(view, R.id.buyer_up_button)
  private val buyerLanguageButton: Button =
      Views.findById<Button>(view, R.id.buyer_language_button)
  private val cart: RecyclerView = Views.findById(view, R.id.cart_recycler)
  private val confirmAndPayButton: Button = Views.findById(view, R.id.confirm_and_pay_button)
  private val cartAdapter: BuyerCartAdapter = BuyerCartAdapter()
  private val layoutManager: LinearLayoutManager

  /**
   * The layout manager and adapter are attached once; later renderings only swap the adapter's
   * items.
   */
  init {
    this.layoutManager = LinearLayoutManager(view.context)
    this.cart.layoutManager = layoutManager
    this.cart.adapter = cartAdapter
  }

  override fun showRendering(
    rendering: BuyerCartScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are set again on every rendering so clicks reach the latest rendering's
    // eventHandler rather than a stale one.
    upGlyph.onClickDebounced { rendering.eventHandler(BuyerCheckoutEvent.OnCancelPaymentClicked) }
    // The label is derived from the buyer's locale through LocaleFormatter, not from the device
    // locale.
    buyerLanguageButton.text =
        LocaleFormatter(rendering.buyerLocale).displayLanguage()
    buyerLanguageButton.onClickDebounced {
      rendering.eventHandler(BuyerCheckoutEvent.OnBuyerLanguageClicked)
    }

    confirmAndPayButton.text = rendering.confirmAndPayText.evaluate(view.context)
    confirmAndPayButton.onClickDebounced {
      rendering.eventHandler(BuyerCheckoutEvent.OnConfirmAndPayClicked)
    }

    // The whole item list is rebuilt and replaced on each rendering.
    cartAdapter.setDisplayItems(createAdapterItems(rendering))
  }

  // This returns a list containing the one header item and all subsequent items and section headers.
  private fun createAdapterItems(screen: BuyerCartScreen): List<BuyerCartAdapterItem> {
    // Text models need a Context to resolve, so the total is evaluated here against the view's
    // context.
    val headerText = screen.formattedAmount.evaluate(view.context).toString()

    val header =
        listOf(
            BuyerCartAdapterItem.BuyerCartHeader(
                headerText,
                if (screen.showEnlargedItems) {
                  R.layout.buyer_cart_list_header_enlarged
                } else {
                  R.layout.buyer_cart_list_header
                }))

    // A null is_section_header_row counts as a regular item; regular items require a non-null
    // quantity because of the `!!`.
    val blobitems = screen.displayItems.map { item: DisplayItem ->
      if (item.is_section_header_row == true) {
        BuyerCartAdapterItem.BranSectionHeader(item)
      } else {
        BuyerCartAdapterItem.AbstractBuyerCartItem.BuyerCartItem(item,
            formatQuantity(item.quantity!!),
            if (screen.showEnlargedItems) {
              R.layout.buyer_cart_list_item_enlarged
            } else {
              R.layout.buyer_cart_list_item
            })
      }
    }

    // The header always comes first, followed by the items in displayItems order.
    return header + blobitems
  }

  private fun formatQuantity(quantity: Int): String {
    return when {
      // A quantity of 0 or 1 shows no text; for example, 3 is put into the buyer_cart_quantity
      // phrase as its quantity.
      quantity <= 1 -> ""
      else -> Phrase.from(view.context, R.string.buyer_cart_quantity)
          .put("quantity", quantity)
          .format().toString()
    }
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout<BuyerCartScreen>(
      R.layout.buyer_cart_layout,
      ::BuyerCartLayoutRunner
  )
}
