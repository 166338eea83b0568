/*
 * Follows two default taxes through ConditionalTaxesHelper. First updateRuleBasedTaxes drops the
 * tax that a catalog rule disables for the order's dining option. Then updateAppliedTaxes combines
 * that result with the merchant's own edits.
 */
package com.squareup.util

import com.squareup.api.items.Fee
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Tax
import com.squareup.payment.OrderTaxRule
import com.squareup.protos.client.bills.DiningOptionLineItem
import com.squareup.shared.catalog.models.CatalogTaxRule
import org.junit.Assert.assertEquals
import org.junit.Test
import com.squareup.api.items.DiningOption as CatalogDiningOption

class ConditionalTaxesHelperTest {
  @Test fun disablingRuleTakesItsTaxOffForItsDiningOptionWhileMerchantEditsStay() {
    val vat = Tax.Builder().id("vat").name("VAT").phase(Fee.DEFAULT_CALCULATION_PHASE).build()
    val city = Tax.Builder().id("city").name("City").phase(Fee.DEFAULT_CALCULATION_PHASE).build()
    val defaults = linkedMapOf("vat" to vat, "city" to city)
    // One rule tied to dining option id "togo" and naming tax id "vat"; the assertion below shows
    // that it removes VAT when that option is chosen.
    val rules = OrderTaxRule.listOf(
        listOf(
            CatalogTaxRule.createForTest(
                "rule", "No VAT to go", listOf("togo"), false, listOf("vat"), true, listOf(), false
            )
        )
    )
    // A dining option whose backing catalog id "togo" matches the rule's, which is what lets the
    // rule apply.
    val toGo = DiningOption.of(
        DiningOptionLineItem.Builder()
            .backing_details(
                DiningOptionLineItem.BackingDetails.Builder()
                    .dining_option(CatalogDiningOption.Builder().id("togo").build())
                    .build()
            )
            .build()
    )

    val ruleBased =
      ConditionalTaxesHelper.updateRuleBasedTaxes("item", false, defaults, rules, toGo)
    // Of the two defaults only city is left, since the rule took vat away for this dining option.
    assertEquals(setOf("city"), ruleBased.keys)

    // The merchant put VAT back on and took the city tax off by hand.
    val applied =
      ConditionalTaxesHelper.updateAppliedTaxes(ruleBased, mapOf("vat" to vat), setOf("vat", "city"))
    // vat is back because it is in the second map, and city is gone even though the rule-based
    // result still held it.
    assertEquals(setOf("vat"), applied.keys)
  }
}
