package com.squareup.tipping

import org.junit.Assert.assertEquals
import org.junit.Test

/** When a buyer is asked for a tip: before the card is authorized, after, or not at all. */
class TipDeterminerTest {
  private fun determiner(
    preAuthPreferred: Boolean = false,
    requiredBeforeAuth: Boolean = false,
    beforeAuth: Boolean = true,
    buyerPresentAfterAuth: Boolean = true,
    onPrintedReceipt: Boolean = false,
    entered: Boolean = false,
    giftCard: Boolean = false
  ) = TipDeterminer(
      preAuthPreferred, requiredBeforeAuth, false, true, beforeAuth, buyerPresentAfterAuth,
      onPrintedReceipt, entered, giftCard, true, true
  )

  private fun TipDeterminer.screens() = showPreAuthTipScreen() to showPostAuthTipScreen()

  @Test fun `a tip is asked once, before authorization when it must or may be, else after`() {
    assertEquals(false to true, determiner().screens())
    assertEquals(true to false, determiner(preAuthPreferred = true).screens())
    // A gift card pays its balance at authorization; a card on file has no buyer at hand after it.
    assertEquals(true to false, determiner(giftCard = true).screens())
    assertEquals(true to false, determiner(buyerPresentAfterAuth = false).screens())
    // A tip that can't change once approved, on a tender already authorized, is not asked.
    assertEquals(false to false, determiner(requiredBeforeAuth = true, beforeAuth = false).screens())
  }

  @Test fun `no tip screen when the tip is written on the receipt or already entered`() {
    assertEquals(false to false, determiner(onPrintedReceipt = true, preAuthPreferred = true).screens())
    assertEquals(false to false, determiner(entered = true).screens())
  }
}
