/*
 * Checks two tip helpers. buildFormattedTipOptions formats TipOptions into button lines, using the
 * US-locale money, percentage and short money formatters from LocaleOverrideFactory.
 * TippingCalculator derives percentage TipOptions from TipSettings and an amount.
 */
package com.squareup.tipping

import com.squareup.locale.LocaleOverrideFactory
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.settings.server.TipSettings
import com.squareup.settings.server.TipSettings.TippingCalculationPhase.POST_TAX_TIP_CALCULATION
import com.squareup.util.Percentage
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tip screen's buttons: a percentage tip over what it comes to for the amount, a fixed tip alone. */
@RunWith(RobolectricTestRunner::class)
class TipOptionsTest {
  @Test fun percentageAndFixedTipsReadAsTheirButtons() {
    val factory = LocaleOverrideFactory(RuntimeEnvironment.getApplication(), Locale.US)
    val formatted = TipOptions.buildFormattedTipOptions(
        listOf(TipOption(Money(375L, USD), 15.0), TipOption(Money(200L, USD), null)),
        factory.moneyFormatter, factory.percentageFormatter, factory.shortMoneyFormatter
    )

    assertEquals("15%", formatted[0].topLine.toString())
    // The 15% option carries 375 cents, shown as "$3.75" under its percentage.
    assertEquals("$3.75", formatted[0].bottomLine.toString())
    assertEquals("$2", formatted[1].topLine.toString())
    // A TipOption with a null percentage is a fixed tip. Its 200 cents read "$2" on top, without
    // cents, and it has no second line.
    assertEquals(null, formatted[1].bottomLine)
  }

  @Test fun percentageTipsCarryWhatTheyComeToForTheAmount() {
    val settings = TipSettings(
        true, true, false, false, POST_TAX_TIP_CALCULATION,
        listOf(10, 15, 20).map { Percentage.fromInt(it) }, null, false
    )

    // Worked for 205 cents: 10% is 20.5 and 15% is 30.75, which come out as 21 and 31, so these
    // fractions of a cent round up. 20% is exactly 41.
    assertEquals(
        listOf(TipOption(Money(21L, USD), 10.0), TipOption(Money(31L, USD), 15.0), TipOption(Money(41L, USD), 20.0)),
        TippingCalculator(settings).tipOptions(Money(205L, USD), false)
    )
  }
}
