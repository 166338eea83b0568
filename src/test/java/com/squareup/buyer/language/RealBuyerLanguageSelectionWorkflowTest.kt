/*
 * Runs the buyer language workflow in a coroutine scope and checks that each offered language is
 * labelled in its own words. It then selects Canadian French and goes back, collecting both
 * outputs in the order they are emitted.
 */
package com.squareup.buyer.language

import com.squareup.statusbar.workers.NoHideStatusBarWorker
import com.squareup.workflow1.renderWorkflowIn
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class RealBuyerLanguageSelectionWorkflowTest {
  @Test fun buyerSeesEachLanguageInItsOwnWordsAndPicksOneOrGoesBack() = runBlocking {
    // Takes the place of runBlocking's job in the workflow's scope; cancelling it at the end stops
    // the workflow runtime.
    val job = Job()
    val outputs = mutableListOf<BuyerLanguageSelectionOutput>()
    val renderings = renderWorkflowIn(
      RealBuyerLanguageSelectionWorkflow(NoHideStatusBarWorker(), RealBuyerLocaleEnglishSelector()),
      CoroutineScope(coroutineContext + job),
      MutableStateFlow(BuyerLanguageSelectionProps(deviceLocale = Locale.CANADA, buyerLocale = Locale.CANADA))
    ) { outputs += it }

    // The props give Canada for both the device and the buyer locale, which decides the English
    // label's locale checked next.
    val screen = renderings.value.rendering.data as BuyerLanguageScreen
    // The device's English is Canada's; the others are named as their speakers write them.
    assertEquals(Locale.CANADA, screen.englishDisplay.locale)
    assertEquals(
      listOf("English", "Français", "Español", "日本語"),
      listOf(screen.englishDisplay, screen.canadianFrenchDisplay, screen.usSpanishDisplay, screen.japaneseDisplay)
        .map { it.displayText }
    )

    screen.onLocaleSelected(Locale.CANADA_FRENCH)
    // Outputs arrive from the runtime's coroutines, so the test yields to them until one shows,
    // and fails after five seconds.
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }
    (renderings.value.rendering.data as BuyerLanguageScreen).goBack()
    // goBack is called on the latest rendering rather than the first screen.
    withTimeout(5_000) { while (outputs.size < 2) yield() }
    assertEquals(
      listOf(BuyerLanguageSelectionOutput.LanguageSelected(Locale.CANADA_FRENCH), BuyerLanguageSelectionOutput.Canceled),
      outputs
    )
    job.cancel()
  }
}
