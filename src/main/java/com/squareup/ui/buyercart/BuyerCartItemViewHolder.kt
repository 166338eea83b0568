package com.squareup.ui.buyercart

import android.view.View
import android.widget.TextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyercart.BuyerCartAdapterItem.AbstractBuyerCartItem

/** View holder of a cart line: the item's name and its quantity text (blank for one). */
class BuyerCartItemViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
  private val name: TextView = itemView.findViewById(R.id.buyer_cart_item_name)
  private val quantity: TextView = itemView.findViewById(R.id.buyer_cart_item_quantity)

  override fun bind(item: BuyerCartAdapterItem) {
    item as AbstractBuyerCartItem
    name.text = item.displayItem.name
    quantity.text = item.quantity
  }
}
