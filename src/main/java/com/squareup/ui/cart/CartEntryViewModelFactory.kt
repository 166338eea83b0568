/*
 * Declares one builder for each kind of cart row, and each returns a complete CartEntryViewModel
 * for CartEntryView to show. Labels come either as string resource ids or as ready text, and many
 * rows also take an enabled flag.
 */
package com.squareup.ui.cart

import androidx.annotation.StringRes
import com.squareup.checkout.CartItem
import com.squareup.protos.common.Money

/** Builds the model of each kind of cart row. */
interface CartEntryViewModelFactory {
  fun lineItem(name: CharSequence, price: Money, enabled: Boolean): CartEntryViewModel

  fun subTotal(@StringRes labelId: Int, price: Money, enabled: Boolean): CartEntryViewModel

  /**
   * Builds the same row as the text-label overload below, but takes the label as a string resource
   * id.
   */
  fun taxes(@StringRes labelId: Int, price: Money, enabled: Boolean, forceShowAmount: Boolean): CartEntryViewModel

  fun taxes(label: CharSequence, price: Money, enabled: Boolean, forceShowAmount: Boolean): CartEntryViewModel

  fun discount(@StringRes labelId: Int, price: Money, enabled: Boolean, showWarning: Boolean): CartEntryViewModel

  fun discountItem(label: CharSequence, price: Money, enabled: Boolean): CartEntryViewModel

  fun tip(@StringRes labelId: Int, price: Money, enabled: Boolean): CartEntryViewModel

  fun autoGratuitySurcharge(label: String, price: Money): CartEntryViewModel

  fun customSurcharge(label: String, price: Money): CartEntryViewModel

  fun total(@StringRes labelId: Int, price: Money, enabled: Boolean): CartEntryViewModel

  fun unappliedCoupon(@StringRes labelId: Int, subtitle: String): CartEntryViewModel

  fun loyaltyPoints(@StringRes labelId: Int, @StringRes subLabelId: Int?, formattedValue: String): CartEntryViewModel

  fun orderItem(
    item: CartItem,
    allowGlyph: Boolean,
    cartDiningOption: String?,
    wrapModifierList: Boolean,
    enabled: Boolean,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean
  ): CartEntryViewModel

  /**
   * Adds canReorder to the overload above; CartEntryViewModel has a canReorder field that defaults
   * to false.
   */
  fun orderItem(
    item: CartItem,
    allowGlyph: Boolean,
    cartDiningOption: String?,
    wrapModifierList: Boolean,
    enabled: Boolean,
    displayResources: Boolean,
    displayEmployees: Boolean,
    canSeeSeating: Boolean,
    canReorder: Boolean
  ): CartEntryViewModel

  fun fulfillment(isCurbside: Boolean, details: String): CartEntryViewModel

  fun emptyCustomAmount(item: CartItem, width: Int, enabled: Boolean): CartEntryViewModel

  /**
   * comp takes only a price, so its label is left to the implementation.
   */
  fun comp(price: Money): CartEntryViewModel
}
