/*
 * Converts a cart proto holding two live itemizations and one voided one into an order with
 * makeOrderFromCartProto, then checks each resulting item's lockConfiguration flag. The stub
 * helper supplies collaborators that do nothing. The itemization helper supplies minimal line
 * items that differ only in id and backing type.
 */
package com.squareup.payment

import com.squareup.api.items.Item
import com.squareup.calc.constants.RoundingType
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An order read back from a saved cart: which of its items stay locked. */
@RunWith(RobolectricTestRunner::class)
class OrderProtoConversionsTest {
  /**
   * Every call on the proxy returns null. It fills the interface parameters whose behaviour this
   * test does not use.
   */
  private inline fun <reified T> stub(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  /**
   * The id serves as client id, server id, item id and item name, so the assertion can match items
   * by idPair.client_id.
   */
  private fun itemization(id: String, backingType: Itemization.Configuration.BackingType) =
    Itemization.Builder()
        .itemization_id_pair(IdPair(id, id))
        .quantity("1")
        .configuration(Itemization.Configuration.Builder().backing_type(backingType).build())
        .write_only_backing_details(Itemization.BackingDetails.Builder()
            .item(Item.Builder().id(id).name(id).type(Item.Type.REGULAR).build())
            .build())
        .build()

  @Test fun onlyTheCustomVariationItselfIsUnlocked() {
    val lineItems = Cart.LineItems.Builder()
        .itemization(listOf(
            itemization("custom", Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION),
            itemization("coffee", Itemization.Configuration.BackingType.ITEM_VARIATION)))
        .void_itemization(listOf(itemization("tea", Itemization.Configuration.BackingType.ITEM_VARIATION)))
        .build()
    val cart = Cart.Builder()
        .line_items(lineItems)
        .amounts(Cart.Amounts.Builder().total_money(Money(0L, USD)).build())
        .build()

    val order = makeOrderFromCartProto(cart, RoundingType.BANKERS, stub<Res>(), true, true, null,
        emptyMap(), false, null, stub<CatalogModelCategoryFactory>())

    // The voided "tea" line still comes out, after the live lines, and only the
    // CUSTOM_ITEM_VARIATION line is unlocked.
    assertEquals(listOf("custom" to false, "coffee" to true, "tea" to true),
        order.items.map { it.idPair.client_id to it.lockConfiguration })
  }
}
