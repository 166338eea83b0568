package com.squareup.checkout.v2.data.cart

import com.squareup.checkout.v2.data.cart.model.CartData
import com.squareup.checkout.v2.data.cart.model.CheckoutPaymentSettings
import com.squareup.checkout.v2.data.cart.model.PrinterCapabilities
import com.squareup.checkout.v2.data.common.model.BackingId
import kotlinx.coroutines.flow.Flow
import shadow.mortar.Scoped

/**
 * Flow members emit state over time, while plain methods read or change the current sale right
 * away. Payment settings and printer capabilities may emit null, so collectors need a fallback.
 * Keypad methods act on one pending item: commitKeypadItem stores it in the cart, and
 * clearKeypadItem drops it.
 */
interface CartDataStore : Scoped {
  /**
   * Emits the [CartData] of the current sale.
   */
  fun getCartData(): Flow<CartData>

  /**
   * Emits the [CheckoutPaymentSettings].
   */
  fun getPaymentSettings(): Flow<CheckoutPaymentSettings?>

  /**
   * Emits the [PrinterCapabilities].
   */
  fun getPrinterCapabilities(): Flow<PrinterCapabilities?>

  /**
   * Emits whether a transaction has been completed recently.
   */
  fun hasCompletedTransactionRecently(): Flow<Boolean>

  /**
   * Returns the ticket note of the current item in keypad.
   */
  fun getKeypadItemNote(): String

  /**
   * Sets the ticket note of the current item in keypad.
   */
  fun setKeypadItemNote(note: String)

  /**
   * Checks if the current item in keypad contains a ticket note.
   */
  fun hasKeypadItemNote(): Boolean

  /**
   * Sets the price of the current item in keypad.
   */
  fun setKeypadItemPrice(price: Long)

  /**
   * Checks whether there is an open ticket.
   */
  fun isOpenTicket(): Boolean

  /**
   * Removes the new items added to the open ticket.
   */
  fun clearNewItemsFromOpenTicket()

  /**
   * Removes item at the given index.
   */
  fun removeItem(index: Int)

  /**
   * Removes the service charge with [id] from sale.
   */
  fun removeServiceCharge(id: BackingId)

  /**
   * Clears the current item from the keypad.
   */
  fun clearKeypadItem()

  /**
   * Stores the current item from keypad in cart.
   */
  fun commitKeypadItem()

  /**
   * Adds the given quick [amount] to keypad.
   */
  fun addQuickAmount(amount: Long)

  /**
   * Returns true if the current item in keypad is empty.
   */
  fun hasEmptyKeypadItem(): Boolean

  /**
   * Clears a sale.
   */
  fun clearSale()

  /**
   * Removes the custom surcharge at [index] from the current ticket.
   */
  fun removeCustomSurcharge(index: Int)

}
