/*
 * Builds a cart of two items that each carry a 10% discount and a 10% tax. TaxAndDiscountAdjuster
 * computes the cart totals, and the test checks one item's itemization proto against the adjusted
 * figures.
 */
package com.squareup.checkout

import com.squareup.api.items.Fee
import com.squareup.api.items.ItemVariation
import com.squareup.calc.TaxAndDiscountAdjuster
import com.squareup.calc.constants.RoundingType
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.shared.catalog.utils.Dineros
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CartTotalTest {
  @Test fun itemsWithADiscountAndATaxAddUpToTheTotalTheCartProtoCarries() {
    // A percentage discount of "10" made from a coupon.
    val tenPercentOff = Discount.Builder(
        Coupon.Builder()
            .coupon_id("coupon")
            .discount(
                com.squareup.api.items.Discount.Builder().id("ten-off").name("Ten off")
                    .percentage("10").build()
            )
            .build(),
        false
    ).build()
    // A 10% fee built from a FeeLineItem's backing details.
    val salesTax = Tax.Builder.from(
        FeeLineItem.Builder()
            .fee_line_item_id_pair(IdPair(null, "fee"))
            .write_only_backing_details(
                FeeLineItem.BackingDetails.Builder()
                    .fee(Fee.Builder().id("sales-tax").name("Sales tax").percentage("10").build())
                    .build()
            )
            .build()
    ).build()

    // Prices are in cents. Every item gets the same discount and tax.
    fun item(name: String, cents: Long, quantity: Int): CartItem {
      val variation = ItemVariation.Builder().id("$name-regular")
          .price(Dineros.toDineroOrNull(MoneyBuilder.of(cents, USD))).build()
      return CartItem.Builder()
          .itemName(name)
          .selectedVariation(OrderVariation.fromItemVariation(variation, "Regular", null, ""))
          .quantity(BigDecimal(quantity))
          .addAppliedDiscount(tenPercentOff)
          .addAppliedTax(salesTax)
          .build()
    }

    // Tea 2 × 10.00 + Cake 1 × 5.00 = 25.00.
    val cart = Cart.Builder().currencyCode(USD)
        .addItems(item("Tea", 1_000, 2), item("Cake", 500, 1))
        .build()
    // Uses banker's rounding with an empty second list.
    val adjuster = TaxAndDiscountAdjuster(cart.items, emptyList(), RoundingType.BANKERS)
    adjuster.calculate()

    // 25.00 of items, 2.50 off, 10% tax on the 22.50 left.
    assertEquals(2_250L, adjuster.subtotal)
    // 2,500 − 250 = 2,250, and the tax of 225 brings the total to 2,475.
    assertEquals(-250L, adjuster.totalCollectedForAllDiscounts)
    assertEquals(225L, adjuster.totalCollectedForAllTaxes)
    assertEquals(2_475L, adjuster.total)

    val tea = cart.items[0]
    // Tea comes to 2,000 − 200 off = 1,800, plus 180 tax, for a total of 1,980.
    val itemization = tea.getItemizationProto(adjuster.getAdjustedItemFor(tea), false)
    assertEquals(MoneyBuilder.of(1_980L, USD), itemization.amounts.total_money)
    assertEquals(
        MoneyBuilder.of(180L, USD),
        itemization.configuration.selected_options.fee.single().amounts.applied_money
    )
  }
}
