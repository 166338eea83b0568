/*
 * Checks that CoalescedItem.coalesce merges cart items that are the same sale into one line in
 * first-seen order and sums their quantities, while an item with a note keeps its own line.
 */
package com.squareup.print.sections

import com.squareup.api.items.ItemVariation
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.shared.catalog.utils.Dineros
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CoalescedItemTest {
  /**
   * Every item has the Regular variation priced at 250 cents, so items differ only by name,
   * quantity and note.
   */
  private fun item(name: String, quantity: Int, note: String? = null): CartItem {
    val variation = ItemVariation.Builder().id("$name-regular")
        .price(Dineros.toDineroOrNull(MoneyBuilder.of(250L, USD))).build()
    return CartItem.Builder()
        .of(null, null, name, name, null, null)
        .selectedVariation(OrderVariation.fromItemVariation(variation, "Regular", null, ""))
        .quantity(BigDecimal(quantity))
        .notes(note)
        .build()
  }

  @Test fun theSameSaleTwiceIsOneLineWithBothQuantitiesAndANoteKeepsItsOwnLine() {
    val printed = CoalescedItem.coalesce(
        listOf(item("Tea", 1), item("Cake", 1), item("Tea", 2), item("Tea", 1, "No sugar"))
    )

    assertEquals(listOf("Tea", "Cake", "Tea"), printed.map { it.itemName })
    // Tea 1 and Tea 2 become quantity 3 on the first line, Cake stays 1, and the noted Tea keeps
    // its own 1.
    assertEquals(listOf(3, 1, 1), printed.map { it.quantity.toInt() })
    // 3 × 250 cents = 750 cents, the merged line's total.
    assertEquals(MoneyBuilder.of(750L, USD), printed[0].total())
  }
}
