/*
 * Checks the CatalogObject that ItemConverter builds from an Item. Attributes are flattened to
 * definition token, unit token and value triples for comparison. Creation tests cover attribute
 * order, COGS per unit, the numbered option slots and a Wire encode and decode round trip. Update
 * and validation tests cover shifting options into lower slots, and the rejection of a bad token
 * and of a seventh option.
 */
package com.squareup.catalog

import com.squareup.api.items.Item
import com.squareup.api.items.ItemOptionForItem
import com.squareup.protos.items.merchant.CatalogObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The catalog object ItemConverter makes of an item: its attributes, per unit, and the option slots. */
class ItemConverterTest {
  private val converter = ItemConverter()

  /**
   * Each option id becomes one ItemOptionForItem, in the given order.
   */
  private fun item(vararg optionIds: String) = Item.Builder()
      .name("Latte")
      .type(Item.Type.REGULAR)
      .item_options(optionIds.map { ItemOptionForItem.Builder().item_option_id(it).build() })
      .build()

  private fun CatalogObject.values() = attribute.map {
    // Takes the first value that is set, checking string, then int, then boolean.
    Triple(it.definition_token, it.unit_token, it.string_value ?: it.int_value ?: it.boolean_value)
  }

  @Test fun createSetsCogsPerUnitNameTypeAndOptionsAndWireRoundTrips() {
    // cogs_enabled appears once with no unit set to false and once for u1 set to true. REGULAR is
    // stored as the int 1. The options fill item_option_0 and item_option_1 in order.
    val created = converter.createCatalogObject(item("size", "milk"), "#new", listOf("u1"), null)

    assertEquals("#new", created.token)
    assertEquals(
        listOf(
            Triple("cogs_enabled", null, false), Triple("cogs_enabled", "u1", true),
            Triple("item_type", null, 1L), Triple("name", null, "Latte"),
            Triple("item_option_0", null, "size"), Triple("item_option_1", null, "milk")
        ),
        created.values()
    )
    assertEquals(created, CatalogObject.ADAPTER.decode(CatalogObject.ADAPTER.encode(created)))
  }

  @Test fun updateClearsRemovedOptionsAndRefusesBadTokensAndASeventhOption() {
    val created = converter.createCatalogObject(item("size", "milk"), "#new", emptyList(), null)

    // With size removed, milk moves to slot 0 and slot 1 is gone.
    val updated = converter.updateCatalogObject(item("milk"), CatalogObjectBuilder(created), null)

    assertEquals(
        listOf(Triple("item_option_0", null, "milk")),
        updated.values().filter { it.first.startsWith("item_option") }
    )
    // A token without the leading # is refused on create, and so are seven options, while two are
    // accepted.
    assertThrows(IllegalArgumentException::class.java) {
      converter.createCatalogObject(item(), "new", emptyList(), null)
    }
    assertThrows(IllegalArgumentException::class.java) {
      converter.createCatalogObject(item("a", "b", "c", "d", "e", "f", "g"), "#new", emptyList(), null)
    }
  }
}
