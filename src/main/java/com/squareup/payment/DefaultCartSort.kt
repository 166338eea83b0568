package com.squareup.payment

import com.squareup.checkout.CartItem
import java.util.Comparator
import java.util.Date

/**
 *  A sort ordering for [CartItem] objects based on its creation date, item name and voided state.
 */
class DefaultCartSort {
  companion object {
    @JvmField val Comparator = Comparator(::compareCartItems)

    private fun compareCartItems(
      lhs: CartItem,
      rhs: CartItem
    ): Int =
      sortCompare(
          lhs.createdAt, lhs.itemName, lhs.isVoided,
          rhs.createdAt, rhs.itemName, rhs.isVoided
      )

    private fun sortCompare(
      lhsTimeStamp: Date?,
      lhsName: String?,
      lhsIsVoid: Boolean,
      rhsTimeStamp: Date?,
      rhsName: String?,
      rhsIsVoid: Boolean
    ): Int {
      // Two null timestamps count as equal. A null timestamp sorts before a non-null
      // one.
      var result = if (lhsTimeStamp != null) {
        if (rhsTimeStamp != null) {
          lhsTimeStamp.compareTo(rhsTimeStamp)
        } else {
          1
        }
      } else {
        if (rhsTimeStamp != null) -1 else 0
      }

      // Names break ties the same way, with a null name sorting first.
      if (result == 0 && lhsName != null) {
        result = if (rhsName != null) lhsName.compareTo(rhsName) else 1
      } else if (result == 0 && rhsName != null) {
        result = -1
      }

      // On remaining ties, voided items sort before non-voided ones.
      if (result == 0 && lhsIsVoid != rhsIsVoid) {
        result = if (lhsIsVoid) -1 else 1
      }
      return result
    }
  }
}
