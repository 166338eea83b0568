/*
 * Runs under Robolectric so that Res reads real Android string resources. One test turns an
 * imperial pound quantity unit into display data and formats a per-unit price followed by a
 * quantity. The other checks the names and abbreviations given to a custom unit and to a
 * MeasurementUnit with nothing set.
 */
package com.squareup.quantity

import org.robolectric.RuntimeEnvironment
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.orders.model.Order.QuantityUnit
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit.Weight
import com.squareup.util.Res
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PerUnitFormatterTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val locale = Locale.US
  /**
   * The money formatter and the per-unit formatter read the same US locale, which fixes the dollar
   * sign and decimal point in the expected text.
   */
  private val formatter = PerUnitFormatter(MoneyFormatter({ locale }, MoneyLocaleFormatter()), { locale })

  @Test fun formatsAWeighedItemPerUnit() {
    val pounds = QuantityUnit.Builder()
      .measurement_unit(ItemQuantities.toUnit(Weight.IMPERIAL_POUND))
      .precision(2)
      .build()
    val unit = UnitDisplayData.fromQuantityUnit(res, pounds)

    assertEquals("lb", unit.unitAbbreviation)
    assertEquals(
      "(\$4.50/lb) ×\u00a01.25\u00a0lb",
      formatter.money(Money(450L, USD))
        .unit(unit.unitAbbreviation)
        .inParentheses()
        .quantityAndPrecision(BigDecimal("1.25"), unit.quantityPrecision)
        .format()
    )
  }

  @Test fun namesCustomAndGenericUnits() {
    val custom = MeasurementUnit.Builder()
      .custom_unit(MeasurementUnit.Custom.Builder().name("Bunch").abbreviation("bn").build())
      .build()
    assertEquals("Bunch", custom.localizedName(res))
    assertEquals("bn", custom.localizedAbbreviation(res))

    // With no unit set, the name comes from the generic unit's string resource and the
    // abbreviation is the fixed generic constant.
    val generic = MeasurementUnit.Builder().build()
    assertEquals(res.getString(GENERIC_UNIT_NAME_ID), generic.localizedName(res))
    assertEquals(GENERIC_UNIT_ABBREVIATION, generic.localizedAbbreviation(res))
  }
}
