package com.squareup.checkoutflow.selecttender

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen

/**
 * Callbacks take Unit to match the handlers from context.onEvent, so they are called as
 * onBackPressed(Unit).
 */
typealias EmptyLambda = (Unit) -> Unit

/**
 * Data for showing select tender screen.
 *
 * @param amountDue Money left to be paid to cover cart total.
 * @param splitTenderEnabled True if split tender can be selected.
 * @param onBackPressed Called when the user wants to cancel out of the paying flow
 *   and go back to the cart.
 * @param onSplitTenderPressed Called when user selects SPLIT TENDER.
 */
data class SelectTenderScreenData(
  val amountDue: Money,
  val splitTenderEnabled: Boolean,
  val onBackPressed: EmptyLambda,
  val onSplitTenderPressed: EmptyLambda
) {
  companion object {
    /**
     * The view factory and createSelectTenderScreen share this key to pair the screen with its
     * layout.
     */
    val KEY = Screen.Key<SelectTenderScreenData, Unit>(this)
  }
}
