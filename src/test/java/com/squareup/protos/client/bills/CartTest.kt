/*
 * Round-trips a Cart holding one catalog-backed itemization through the Wire adapter and checks
 * helpers that read the decoded cart. It then decodes a hand-built Surcharge with an unknown enum
 * number. The itemization fills many nested messages, including write-only backing details for the
 * item, variation, modifier and discount, a weighed quantity and appointment service details, so
 * one encode and decode covers them all. Equality with the original shows every field survived.
 * itemVariationToken and checkForMissingResources then read values deep inside the decoded cart.
 */
package com.squareup.protos.client.bills

import com.squareup.api.items.Discount
import com.squareup.api.items.Intermission
import com.squareup.api.items.Item
import com.squareup.api.items.ItemModifierList
import com.squareup.api.items.ItemModifierOption
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.api.items.PricingType
import com.squareup.api.items.Surcharge
import com.squareup.orders.model.Order
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.common.MeasurementUnit
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.squareup.protos.common.dinero.Money as DineroMoney

/**
 * Runs without Robolectric, since only Wire adapters and message helpers are used.
 */
class CartTest {
  /**
   * The variation carries the catalog token that itemVariationToken is expected to return, plus a
   * resource token that makes the service need a resource.
   */
  private val variation = ItemVariation.Builder()
    .id("variation-1")
    .name("Large")
    .price(DineroMoney(450L, USD))
    .pricing_type(PricingType.FIXED_PRICING)
    .resource_tokens(listOf("chair-1"))
    .catalog_object_reference(
      MerchantCatalogObjectReference.Builder().catalog_object_token("variation-token").build()
    )
    .build()

  /**
   * The itemization is backed by the variation above. Its quantity is the string 1.5 in ounces at
   * precision 1. Its selected options add one single-selection modifier and one discount whose
   * applied money is negative. Its appointment details give a service duration and one empty
   * intermission.
   */
  private val itemization = Itemization.Builder()
    .itemization_id_pair(IdPair(null, "itemization-1"))
    .quantity("1.5")
    .measurement_unit(
      Order.QuantityUnit.Builder()
        .measurement_unit(
          MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.IMPERIAL_WEIGHT_OUNCE).build()
        )
        .precision(1)
        .build()
    )
    .write_only_backing_details(
      Itemization.BackingDetails.Builder()
        .item(Item.Builder().id("item-1").name("Coffee").type(Item.Type.REGULAR).build())
        .build()
    )
    .configuration(
      Itemization.Configuration.Builder()
        .backing_type(Itemization.Configuration.BackingType.ITEM_VARIATION)
        .selected_options(
          Itemization.Configuration.SelectedOptions.Builder()
            .item_variation_details(
              Itemization.Configuration.SelectedOptions.ItemVariationDetails.Builder()
                .write_only_backing_details(
                  Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails
                    .Builder()
                    .item_variation(variation)
                    .build()
                )
                .build()
            )
            .modifier_option(
              listOf(
                ModifierOptionLineItem.Builder()
                  .modifier_option_line_item_id_pair(IdPair(null, "modifier-1"))
                  .write_only_backing_details(
                    ModifierOptionLineItem.BackingDetails.Builder()
                      .backing_modifier_option(
                        ItemModifierOption.Builder()
                          .id("oat-milk")
                          .name("Oat milk")
                          .price(DineroMoney(50L, USD))
                          .build()
                      )
                      .modifier_list(
                        ItemModifierList.Builder()
                          .id("milks")
                          .selection_type(ItemModifierList.SelectionType.SINGLE)
                          .build()
                      )
                      .build()
                  )
                  .build()
              )
            )
            .discount(
              listOf(
                DiscountLineItem.Builder()
                  .write_only_backing_details(
                    DiscountLineItem.BackingDetails.Builder()
                      .discount(
                        Discount.Builder()
                          .id("staff")
                          .percentage("10")
                          .discount_type(Discount.DiscountType.FIXED)
                          .application_method(Discount.ApplicationMethod.MANUALLY_APPLIED)
                          .build()
                      )
                      .build()
                  )
                  .amounts(DiscountLineItem.Amounts.Builder().applied_money(Money(-50L, USD)).build())
                  .build()
              )
            )
            .build()
        )
        .build()
    )
    .feature_details(
      Itemization.FeatureDetails.Builder()
        .appointments_service_details(
          Itemization.FeatureDetails.AppointmentsServiceDetails.Builder()
            .service_duration(1_800_000L)
            .intermissions(listOf(Intermission()))
            .build()
        )
        .build()
    )
    .amounts(Itemization.Amounts.Builder().total_money(Money(450L, USD)).build())
    .build()

  /**
   * The cart holds only that one itemization, and its total is the same 450 cents.
   */
  private val cart = Cart.Builder()
    .line_items(Cart.LineItems.Builder().itemization(listOf(itemization)).build())
    .amounts(Cart.Amounts.Builder().total_money(Money(450L, USD)).build())
    .build()

  @Test fun cartWithCatalogItemizationsSurvivesEncodingAndDecoding() {
    // The same adapter encodes and decodes, so nothing outside Wire touches the bytes.
    val decoded = Cart.ADAPTER.decode(Cart.ADAPTER.encode(cart))

    // Equality compares every nested field, so any field lost in encoding fails here.
    assertEquals(cart, decoded)
    // single() also checks that exactly one itemization came back.
    val decodedItemization = decoded.line_items.itemization.single()
    // The only place this token is set is the variation's catalog object reference inside the
    // write-only backing details.
    assertEquals("variation-token", decodedItemization.itemVariationToken())
    // The service's variation needs a resource and the itemization has none assigned yet.
    assertEquals(mapOf(0 to true), decoded.checkForMissingResources())
  }

  /**
   * The bytes are written by hand so the type field can carry a number the enum has no constant
   * for.
   */
  @Test fun unknownCatalogEnumNumberIsKeptAndWrittenBack() {
    // A surcharge type this client does not know (9), as a newer server could send it.
    val bytes = Buffer()
      .writeByte(0x0A).writeByte(2).writeUtf8("s1") // id = "s1"
      .writeByte(0x28).writeByte(9) // type = 9
      .readByteString()

    // Decoding accepts the unknown number and does not fail.
    val surcharge = Surcharge.ADAPTER.decode(bytes)

    assertEquals("s1", surcharge.id)
    // The type reads as null because 9 matches no constant.
    assertNull(surcharge.type)
    // Re-encoding gives the same bytes, so the unknown number is written back after the id.
    assertEquals(bytes, Surcharge.ADAPTER.encodeByteString(surcharge))
  }
}
