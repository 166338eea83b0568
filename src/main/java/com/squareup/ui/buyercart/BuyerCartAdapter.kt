/*
 * setDisplayItems swaps in a new list and redraws every row. getItemViewType returns each item's
 * layoutId, so onCreateViewHolder can inflate that id directly and choose the holder from it.
 * onBindViewHolder then passes the item to the holder's bind.
 */
package com.squareup.ui.buyercart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyercart.BuyerCartViewHolder.BranCartFooterViewHolder
import com.squareup.ui.buyercart.BuyerCartViewHolder.BranCartHeaderViewHolder
import com.squareup.ui.buyercart.BuyerCartViewHolder.BranSectionHeaderViewHolder
import com.squareup.ui.buyercart.BuyerCartViewHolder.BuyerCartHeaderViewHolder

/** The buyer's cart: each item shown in its own layout, which also picks its view holder. */
class BuyerCartAdapter : RecyclerView.Adapter<BuyerCartViewHolder>() {
  /**
   * Starts empty, so the list shows no rows until setDisplayItems is called.
   */
  private var items: List<BuyerCartAdapterItem> = emptyList()

  /** Shows [items] in place of the ones shown. */
  fun setDisplayItems(items: List<BuyerCartAdapterItem>) {
    this.items = items
    // The new list is not compared with the old one, so every row is rebound.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int = items[position].layoutId

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyerCartViewHolder {
    // attachToRoot is false because the RecyclerView adds the row view itself.
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    // The two header layouts share one holder. A layout not listed here gets
    // BuyerCartItemViewHolder, whose bind needs an AbstractBuyerCartItem.
    return when (viewType) {
      R.layout.buyer_cart_list_header, R.layout.buyer_cart_list_header_enlarged -> BuyerCartHeaderViewHolder(view)
      R.layout.bran_cart_list_header -> BranCartHeaderViewHolder(view)
      R.layout.bran_cart_section_header -> BranSectionHeaderViewHolder(view)
      R.layout.bran_cart_list_footer -> BranCartFooterViewHolder(view)
      else -> BuyerCartItemViewHolder(view)
    }
  }

  override fun onBindViewHolder(holder: BuyerCartViewHolder, position: Int) = holder.bind(items[position])
}
