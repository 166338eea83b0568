package com.squareup.ui.buyercart

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartFooter
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranCartHeader.TransactionType
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BranSectionHeader
import com.squareup.ui.buyercart.BuyerCartAdapterItem.BuyerCartHeader

/**
 * Base class for Buyer Cart list view holders.
 */
sealed class BuyerCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  abstract fun bind(item: BuyerCartAdapterItem)

  /**
   * View holder for the buyer cart header that shows the total.
   */
  class BuyerCartHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    val total: TextView = itemView.findViewById(R.id.total)
    override fun bind(item: BuyerCartAdapterItem) {
      // Throws ClassCastException for any other item type. Destructuring takes the first property,
      // total.
      val (total) = item as BuyerCartHeader
      this.total.text = total
    }
  }

  /**
   * View holder that represents the BRAN version of the cart header.
   */
  class BranCartHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    /**
     * The header display style is based on
     * transaction type. Optionally display offline as well.
     */
    override fun bind(item: BuyerCartAdapterItem) {
      // The cast narrows item for the rest of bind and throws for any other item type.
      item as BranCartHeader
      total.text = item.total
      val context = itemView.context
      val colorRefund =
        ContextCompat.getColor(context, R.color.title_color_refund)
      val colorPurchase =
        ContextCompat.getColor(context, R.color.title_color_purchase)
      val colorDefault =
        ContextCompat.getColor(context, R.color.title_color_default)
      // Holders are recycled, so every branch sets the total color and title visibility; a branch
      // that skipped either would keep the previous item's state.
      when (item.transactionType) {
        TransactionType.PURCHASE -> {
          total.setTextColor(colorDefault)
          // Online purchases hide the title with INVISIBLE rather than GONE, so the title keeps
          // its space in the layout.
          if (item.isOffline) {
            title.setTextColor(colorPurchase)
            title.setText(R.string.buyer_cart_title_offline)
            title.visibility = View.VISIBLE
          } else title.visibility = View.INVISIBLE
        }
        TransactionType.REFUND -> {
          // Refunds and even exchanges share the refund color for both title and total.
          title.setTextColor(colorRefund)
          total.setTextColor(colorRefund)
          title.setText(R.string.buyer_cart_title_refund)
          title.visibility = View.VISIBLE
        }
        TransactionType.EVEN_EXCHANGE -> {
          title.setTextColor(colorRefund)
          total.setTextColor(colorRefund)
          title.setText(R.string.buyer_cart_title_exchange_even)
          title.visibility = View.VISIBLE
        }
      }
    }

    /**
     * Initialized during construction, before bind can run, even though it is declared after bind.
     */
    val title: TextView = itemView.findViewById(R.id.cart_title)
    val total: TextView = itemView.findViewById(R.id.total)
  }

  /**
   * View holder that shows the label of a cart section header.
   */
  class BranSectionHeaderViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.section_title)
    override fun bind(item: BuyerCartAdapterItem) {
      val header = item as BranSectionHeader
      this.label.text = header.label
    }
  }

  /**
   * View holder that takes the value of the footer total amount.
   */
  class BranCartFooterViewHolder(itemView: View) : BuyerCartViewHolder(itemView) {
    override fun bind(item: BuyerCartAdapterItem) {
      val footer = item as BranCartFooter
      total.text = footer.total
    }

    var total: TextView = itemView.findViewById(R.id.price)
  }
}
