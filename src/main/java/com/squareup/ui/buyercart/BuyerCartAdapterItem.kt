package com.squareup.ui.buyercart

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.sdk.reader.api.R

/**
 * Items shown in the buyer cart list.
 */
sealed class BuyerCartAdapterItem {
  /**
   * Layout resource for this item; BuyerCartItem and BuyerCartHeader take it from the caller, and
   * the others fix it.
   */
  abstract val layoutId: Int

  /**
   * Id of the item in the list.
   */
  abstract val id: Int

  /**
   * BRAN header that shows total cart amount and optional offline or refund status.
   */
  data class BranCartHeader(
    internal val total: String,
    internal val isOffline: Boolean,
    internal val qrCodeEnabled: Boolean,
    @JvmField internal val transactionType: TransactionType
  ) : BuyerCartAdapterItem() {
    override val layoutId = R.layout.bran_cart_list_header
    /**
     * The layout resource doubles as the id, so the id stays unique only while the list holds at
     * most one BRAN header.
     */
    override val id = layoutId

    /**
     * Defines style for the visual representation of a cart
     */
    enum class TransactionType {
      PURCHASE,
      REFUND,
      EVEN_EXCHANGE
    }
  }

  /**
   * A section header in the cart, labelled with the item's name.
   */
  data class BranSectionHeader(val displayItem: DisplayItem) : BuyerCartAdapterItem() {
    override val layoutId = R.layout.bran_cart_section_header
    /**
     * Throws if client_id is null. It matches the id of any cart item built from the same
     * DisplayItem, and distinct client ids can share a hash.
     */
    override val id = displayItem.client_id!!.hashCode()
    val label = displayItem.name
  }

  /**
   * A cart line item with a quantity.
   */
  sealed class AbstractBuyerCartItem constructor(
    open val displayItem: DisplayItem,
    open val quantity: String
  ) : BuyerCartAdapterItem() {
    override val id: Int
      get() = displayItem.client_id!!.hashCode()

    /**
     * BRAN cart item, optionally highlighted as changed.
     */
    data class BranCartItem(
      override val displayItem: DisplayItem,
      override val quantity: String,
      val showDiffHighlight: Boolean
    ) : AbstractBuyerCartItem(displayItem, quantity) {
      override val layoutId = R.layout.bran_cart_list_item
    }

    /**
     * Cart item shown with the given layout.
     */
    data class BuyerCartItem(
      override val displayItem: DisplayItem,
      override val quantity: String,
      override val layoutId: Int
    ) : AbstractBuyerCartItem(displayItem, quantity)
  }

  /**
   * Header that shows the total cart amount.
   */
  data class BuyerCartHeader(
    internal val total: String,
    override val layoutId: Int
  ) : BuyerCartAdapterItem() {
    /**
     * Fixed whatever layoutId is passed, so every BuyerCartHeader gets the same id.
     */
    override val id = R.layout.buyer_cart_list_header
  }

  /**
   * BRAN footer that shows total cart amount.
   */
  data class BranCartFooter(internal val total: String) : BuyerCartAdapterItem() {
    override val layoutId = R.layout.bran_cart_list_footer
    override val id = layoutId
  }
}
