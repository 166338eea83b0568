/*
 * Decides where, if anywhere, a tip is asked for. createTipDeterminer turns the tip settings and
 * tender into a TipDeterminer. After a tender is chosen, withTender uses it to pick a pre-auth
 * screen, a standalone post-auth screen, a tip on the signature screen, no tip, or
 * RecalculateAfterPaymentApproved when the answer must wait. withApprovedPayment settles that
 * deferred case once the payment is approved and signature collection is known. withTender needs
 * the signature behavior from the same step, because whether a signature is shown steers where a
 * post-auth tip goes.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.SignatureNotCurrentlyRequiredForPayment
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.PreAuthTipScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.RecalculateAfterPaymentApproved
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.TipNotApplicableForTender
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.StandalonePostAuthTipScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.TipNotApplicableForPayment
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.TipOnSignatureScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.TipSettingsBehavior
import com.squareup.checkoutflow.core.orderpayment.TenderOption.CardPresent
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualGiftCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedCard
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedGiftCard
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.tipping.TipDeterminer

/**
 * Derives the tender-dependent flags. Tips are possible only for non-gift-card tenders with
 * asksForTips on, and pre-auth tipping only for keyed or swiped cards. Card on file holds for
 * every tender, and gift cards only for the two gift card options.
 */
private fun createTipDeterminer(
  tipEnabled: TipEnabled,
  tenderOption: TenderOption,
  canEditTipAmountAfterApproved: Boolean,
  canCollectSignature: Boolean
): TipDeterminer {
  val canTip = when (tenderOption) {
    ManualCardEntry,
    CardPresent,
    SwipedCard -> tipEnabled.asksForTips

    SwipedGiftCard,
    ManualGiftCardEntry -> false
  }
  val preAuthTipEnabled = when (tenderOption) {
    ManualCardEntry,
    SwipedCard -> true

    SwipedGiftCard,
    ManualGiftCardEntry,
    CardPresent -> false
  }
  val canCollectCardOnFiles = when (tenderOption) {
    ManualCardEntry,
    ManualGiftCardEntry,
    SwipedGiftCard,
    CardPresent,
    SwipedCard -> true
  }
  val canCollectGiftCards = when (tenderOption) {
    ManualCardEntry -> false
    ManualGiftCardEntry,
    SwipedGiftCard -> true
    CardPresent,
    SwipedCard -> false
  }
  // Arguments are positional, so their order must match TipDeterminer's constructor; the second is
  // canEditTipAmountAfterApproved inverted, and two fixed values, false and true, are passed.
  return TipDeterminer(
    tipEnabled.preAuthPreferred,
    !canEditTipAmountAfterApproved,
    tipEnabled.separateTipAndSigScreenSetting,
    canTip,
    preAuthTipEnabled,
    canCollectCardOnFiles,
    tipEnabled.tipOnReceiptSetting,
    false,
    canCollectGiftCards,
    true,
    canCollectSignature
  )
}

/**
 *  Represents a [SposTipBehavior.TipSettingsBehavior] that can be recalculate behavior according to
 *  a [TenderOption].
 *
 *  Calling [RecalculateWithTender.withTender] does this.
 */
internal fun TipSettingsBehavior.RecalculateWithTender.withTender(
  tenderOption: TenderOption,
  canEditTipAmountAfterApproved: Boolean,
  signatureBehavior: SposSignatureBehavior
): SposTipBehavior {
  // Any signature behavior that skips signing, including SignatureNotCurrentlyRequiredForPayment,
  // counts as no signature screen for tip placement.
  val canCollectSignature = !signatureBehavior.willSkipSignature
  val tipDeterminer = createTipDeterminer(
    tipsEnabled, tenderOption, canEditTipAmountAfterApproved, canCollectSignature
  )
  return when {
    tipDeterminer.showPreAuthTipScreen() -> PreAuthTipScreen(tipsEnabled)
    // Gift card tenders always defer the post-auth choice until approval, before the screen
    // settings or signature behavior are checked.
    tipDeterminer.showPostAuthTipScreen() -> when (tenderOption) {
      SwipedGiftCard,
      ManualGiftCardEntry -> true

      CardPresent,
      ManualCardEntry -> false

      SwipedCard -> false
    }.let { isGiftCard ->
      when {
        isGiftCard -> RecalculateAfterPaymentApproved(
          tenderOption, tipsEnabled
        )
        tipsEnabled.separateTipAndSigScreenSetting -> StandalonePostAuthTipScreen(
          tipsEnabled
        )
        // Reached when tip and signature share a screen but a signature may still be required
        // after approval. Example: a swiped card whose signature check said not yet is deferred,
        // because the approved payment may later need a signature that could carry the tip.
        signatureBehavior is SignatureNotCurrentlyRequiredForPayment -> {
          RecalculateAfterPaymentApproved(
            tenderOption,
            tipsEnabled
          )
        }
        canCollectSignature -> TipOnSignatureScreen(tipsEnabled)
        else -> StandalonePostAuthTipScreen(tipsEnabled)
      }
    }
    else -> TipNotApplicableForTender
  }
}

/**
 *  Recalculates a [RecalculateAfterPaymentApproved] into a [PaymentApprovedTipBehavior] once the
 *  payment has been approved.
 *
 *  Calling [RecalculateAfterPaymentApproved.withApprovedPayment] does this.
 */
internal fun RecalculateAfterPaymentApproved.withApprovedPayment(
  tenderOption: TenderOption,
  canEditTipAmountAfterApproved: Boolean,
  canCollectSignature: Boolean
): PaymentApprovedTipBehavior {
  val tipDeterminer = createTipDeterminer(
    tipsEnabled, tenderOption, canEditTipAmountAfterApproved, canCollectSignature
  )
  // Uses the same placement rule as withTender without the deferral: separate screens or no
  // signature give a standalone tip screen, otherwise the tip joins the signature screen.
  return if (tipDeterminer.showPostAuthTipScreen()) {
    when {
      tipsEnabled.separateTipAndSigScreenSetting -> StandalonePostAuthTipScreen(tipsEnabled)
      canCollectSignature -> TipOnSignatureScreen(tipsEnabled)
      else -> StandalonePostAuthTipScreen(tipsEnabled)
    }
  } else {
    TipNotApplicableForPayment
  }
}
