package com.squareup.configure.item

import com.squareup.analytics.RegisterViewName
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.payment.OrderTaxRule

/**
 * What the configure-item screens need from the cart they configure an item of. The on* callbacks
 * that return a Boolean return true when the host took over the navigation itself.
 */
interface ConfigureItemHost {
  val availableTaxes: Map<String, Tax>
  val availableTaxRules: List<OrderTaxRule>
  val addedCouponsAndCartScopeDiscounts: Map<String, Discount>
  val currentDiningOption: DiningOption?
  val diningOptions: List<DiningOption>
  val isVoidCompAllowed: Boolean

  /** The cart's item at [index]. */
  fun getOrderItem(index: Int): CartItem

  /** Takes the comp off the cart's item at [index]. */
  fun uncompItem(index: Int)

  fun onCommit(viewName: RegisterViewName, state: ConfigureItemState)
  fun onCommitSuccess(state: ConfigureItemState, isWorkingItem: Boolean): Boolean
  fun onCancelSelected(isWorkingItem: Boolean): Boolean
  fun onDeleteSelected(state: ConfigureItemState): Boolean
  fun onStartVisualTransition(viewName: RegisterViewName, state: ConfigureItemState)
  fun onSelectedVariationClicked()
  fun onVariablePriceButtonClicked()
  fun onVariationCheckChanged()
}
