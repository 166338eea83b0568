package com.squareup.tipping

import com.squareup.locale.LocaleOverrideFactory
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tip screen's buttons: a percentage tip over what it comes to, a fixed tip alone. */
@RunWith(RobolectricTestRunner::class)
class TipOptionsTest {
  @Test fun percentageAndFixedTipsReadAsTheirButtons() {
    val factory = LocaleOverrideFactory(RuntimeEnvironment.getApplication(), Locale.US)
    val formatted = TipOptions.buildFormattedTipOptions(
        listOf(TipOption(Money(375L, USD), 15.0), TipOption(Money(200L, USD), null)),
        factory.moneyFormatter, factory.percentageFormatter, factory.shortMoneyFormatter
    )

    assertEquals("15%", formatted[0].topLine.toString())
    assertEquals("$3.75", formatted[0].bottomLine.toString())
    assertEquals("$2", formatted[1].topLine.toString())
    assertEquals(null, formatted[1].bottomLine)
  }
}
