/*
 * Checks which order line gets a coupon that takes a dollar off one unit of listed variations, and
 * how the coupon moves as lines are added or removed. The same script runs twice, with
 * discountApplicationIdEnabled off and then on, for both the order and the coupon. The holder is
 * the line whose applied discounts contain the coupon's id.
 */
package com.squareup.payment.transform

import com.squareup.api.items.ItemVariation
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderVariation
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.coupons.Scope
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.shared.catalog.utils.Dineros
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class OneItemCouponMatcherTest {
  /**
   * Each item gets one variation whose id is its name plus "-regular", which is the form the
   * coupon's constraint ids match. A quantity of one keeps the line price equal to the variation
   * price.
   */
  private fun item(name: String, cents: Long): CartItem {
    val variation = ItemVariation.Builder().id("$name-regular")
        .price(Dineros.toDineroOrNull(MoneyBuilder.of(cents, USD))).build()
    return CartItem.Builder()
        .itemName(name)
        .selectedVariation(OrderVariation.fromItemVariation(variation, "Regular", null, ""))
        .quantity(BigDecimal.ONE)
        .build()
  }

  /** A dollar off one tea, cake or pie. */
  private fun coupon(discountApplicationIdEnabled: Boolean): Discount = Discount.Builder(
      Coupon.Builder()
          .coupon_id("coupon")
          .discount(
              com.squareup.api.items.Discount.Builder().id("dollar-off").name("Dollar off")
                  .amount(Dineros.toDineroOrNull(MoneyBuilder.of(100L, USD))).build()
          )
          .item_constraint_type(Coupon.ItemConstraintType.VARIATION)
          .reward(
              Coupon.Reward.Builder()
                  .scope(Scope.ITEM)
                  .item_constraint(
                      listOf(
                          Coupon.Reward.ItemConstraint.Builder()
                              .constraint_id(listOf("tea-regular", "cake-regular", "pie-regular"))
                              .quantity(1)
                              .build()
                      )
                  )
                  .build()
          )
          .build(),
      discountApplicationIdEnabled
  ).build()

  /**
   * Returns the names of the lines that carry this discount; an empty list means the coupon is
   * applied nowhere.
   */
  private fun Order.holders(discount: Discount): List<String?> =
    items.filter { it.appliedDiscounts().containsKey(discount.id) }.map { it.itemName }

  @Test fun aOneItemCouponGoesOnTheDearestEligibleItemAndStaysOrMovesAsTheCartChanges() {
    for (greedy in listOf(false, true)) {
      val order = Order.Builder.forPayment("user", USD, RoundingType.BANKERS)
          .discountApplicationIdEnabled(greedy)
          .build()
      order.pushItem(item("tea", 300))
      order.pushItem(item("cake", 500))
      order.pushItem(item("wine", 900))
      val coupon = coupon(greedy)

      // With tea at 300, cake at 500 and wine at 900, cake is the dearest line whose variation id
      // is in the constraint.
      order.addDiscount(coupon)
      // Wine costs more but is not eligible.
      assertEquals(listOf("cake"), order.holders(coupon))

      // A dearer eligible item: the plain matcher leaves the coupon where it is, the greedy one
      // moves it.
      order.pushItem(item("pie", 700))
      assertEquals(if (greedy) listOf("pie") else listOf("cake"), order.holders(coupon))

      // The holder leaves: the coupon goes to the dearest eligible item left.
      order.removeItem(order.items.indexOfFirst { it.itemName == order.holders(coupon).single() })
      assertEquals(if (greedy) listOf("cake") else listOf("pie"), order.holders(coupon))
    }
  }
}
