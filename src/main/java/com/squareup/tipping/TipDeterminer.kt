package com.squareup.tipping

/**
 * Decides when a buyer is asked for a tip on a tender: before the card is authorized, after it,
 * or not at all. The arguments describe the merchant's tip settings and the tender, in this order.
 */
class TipDeterminer(
  private val preAuthTipPreferred: Boolean,
  /** The tip can't change once the card is approved, so it is asked before or never. */
  private val tipRequiredBeforeAuth: Boolean,
  private val separateTipScreen: Boolean,
  private val tenderTakesTips: Boolean,
  private val tenderTakesPreAuthTip: Boolean,
  private val buyerPresentAfterAuth: Boolean,
  private val tipOnPrintedReceipt: Boolean,
  private val tipAlreadyEntered: Boolean,
  /** A gift card pays its balance at authorization, so a tip on it comes first. */
  private val giftCard: Boolean,
  private val tipScreenAvailable: Boolean,
  private val collectsSignature: Boolean
) {
  private val asksForTip = tenderTakesTips && !tipOnPrintedReceipt && !tipAlreadyEntered

  fun showPreAuthTipScreen(): Boolean =
    asksForTip && tenderTakesPreAuthTip &&
        (preAuthTipPreferred || tipRequiredBeforeAuth || giftCard || !buyerPresentAfterAuth)

  /** On its own screen, or on the signature screen when the buyer signs. */
  fun showPostAuthTipScreen(): Boolean =
    asksForTip && !showPreAuthTipScreen() && buyerPresentAfterAuth && !tipRequiredBeforeAuth &&
        !giftCard && (tipScreenAvailable || separateTipScreen || collectsSignature)
}
