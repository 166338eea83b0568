/*
 * Works a two-line cart through TaxAndDiscountAdjuster: one line is taxed 8% on top of its price,
 * the other carries a 10% VAT inside it, and both get 10% off. Small Adjustment and Item stubs
 * supply the rates and prices, with quantity one and no modifiers. The test then checks the
 * discount, subtotal, per-tax, per-item and cart totals.
 */
package com.squareup.calc

import com.squareup.calc.constants.CalculationPhase
import com.squareup.calc.constants.CalculationPhase.DISCOUNT_PERCENTAGE_PHASE
import com.squareup.calc.constants.CalculationPhase.FEE_SUBTOTAL_PHASE
import com.squareup.calc.constants.CalculationPriority
import com.squareup.calc.constants.InclusionType
import com.squareup.calc.constants.InclusionType.ADDITIVE
import com.squareup.calc.constants.InclusionType.INCLUSIVE
import com.squareup.calc.constants.ModifyTaxBasis
import com.squareup.calc.constants.RoundingType
import com.squareup.calc.order.Adjustment
import com.squareup.calc.order.Item
import com.squareup.calc.order.Modifier
import com.squareup.calc.util.CalculationHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class TaxAndDiscountAdjusterTest {
  /**
   * A percentage adjustment at normal priority that modifies the tax basis; its rate is parsed
   * from a decimal string, and it has no fixed or capped amount.
   */
  private class Rate(
    val id: String,
    val phase: CalculationPhase,
    val rate: String,
    val inclusion: InclusionType = ADDITIVE
  ) : Adjustment {
    override fun id() = id
    override fun phase() = phase
    override fun priority() = CalculationPriority.NORMAL
    override fun taxBasis() = ModifyTaxBasis.MODIFY_TAX_BASIS
    override fun inclusionType() = inclusion
    override fun rate() = BigDecimal(rate)
    override fun amount(): Long? = null
    override fun maxAmount(): Long? = null
  }

  private class CartLine(
    val price: Long,
    val discounts: List<Adjustment>,
    val taxes: List<Adjustment>
  ) : Item {
    override fun price() = price
    override fun quantity(): BigDecimal = BigDecimal.ONE
    /**
     * Base amount is worked out by CalculationHelper from this item.
     */
    override fun baseAmount() = CalculationHelper.itemBaseAmount(this)
    override fun appliedModifiers() = emptyMap<String, Modifier>()
    /**
     * Keyed by id; two adjustments with the same id would keep only the last.
     */
    override fun appliedDiscounts() = discounts.associateBy { it.id() }
    override fun appliedTaxes() = taxes.associateBy { it.id() }
  }

  @Test fun cartTotalsWithInclusiveAndAdditiveTaxesAfterADiscount() {
    val tenPercentOff = Rate("discount", DISCOUNT_PERCENTAGE_PHASE, "0.10")
    val salesTax = Rate("sales", FEE_SUBTOTAL_PHASE, "0.08")
    val vat = Rate("vat", FEE_SUBTOTAL_PHASE, "0.10", INCLUSIVE)
    val taxedOnTop = CartLine(1000, listOf(tenPercentOff), listOf(salesTax))
    val taxIncluded = CartLine(1100, listOf(tenPercentOff), listOf(vat))

    // Bankers rounding applies to every amount the adjuster rounds.
    val adjuster = TaxAndDiscountAdjuster(listOf(taxedOnTop, taxIncluded), emptyList(), RoundingType.BANKERS)

    // 10% of 2100 is split by basis: 100 and 110.
    assertEquals(-210L, adjuster.totalCollectedForAllDiscounts)
    // 2100 minus 210 leaves 1890.
    assertEquals(1890L, adjuster.subtotal)
    // 8% on top of 900; 10% already inside 990 is 90.
    assertEquals(72L, adjuster.getTotalCollectedForTax(salesTax))
    assertEquals(90L, adjuster.getTotalCollectedForTax(vat))
    assertEquals(72L, adjuster.totalCollectedForAdditiveTaxes)
    assertEquals(90L, adjuster.totalCollectedForInclusiveTaxes)
    // 900 after the discount, plus 72 of sales tax, makes 972.
    assertEquals(972L, adjuster.getAdjustedItemFor(taxedOnTop).adjustedTotal)
    // The inclusive line stays at its discounted 990, because its VAT is already inside that
    // amount.
    assertEquals(990L, adjuster.getAdjustedItemFor(taxIncluded).adjustedTotal)
    // 972 plus 990 is 1962; only the additive 72 raises the total above the subtotal.
    assertEquals(1962L, adjuster.total)
  }
}
