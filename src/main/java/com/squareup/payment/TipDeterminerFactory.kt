package com.squareup.payment

import com.squareup.giftcard.GiftCards
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings
import com.squareup.payment.tender.BaseCardTender
import com.squareup.payment.tender.MagStripeTender
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import com.squareup.tipping.TipDeterminer
import javax.inject.Inject

/**
 * The [TipDeterminer] of the tender being paid: the one in edit before it is authorized, else the
 * bill's tender in flight.
 */
class TipDeterminerFactory @Inject constructor(
  private val features: Features,
  private val tenderInEdit: TenderInEdit,
  private val paperSignatureSettings: DeviceProfileOrLocalPaperSignatureSettings,
  private val transaction: Transaction,
  private val giftCards: GiftCards
) {
  fun createForCurrentTender(): TipDeterminer {
    val inEdit = tenderInEdit.isEditingTender
    val tips = if (inEdit) tenderInEdit.asAcceptsTips() else transaction.requireTippingPayment()
    val card = if (inEdit) {
      (tenderInEdit.requireBaseTender() as? MagStripeTender.Builder)?.card
    } else {
      (transaction.requireBillPayment().requireLastAddedTender() as? BaseCardTender)?.card
    }
    return TipDeterminer(
        features.isEnabled(COLLECT_TIP_BEFORE_AUTH_PREFERRED),
        features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED) ||
            transaction.tipSettings?.isPreAuthTippingRequired == true,
        tips.useSeparateTippingScreen(),
        tips.askForTip(),
        // Only a tender not yet authorized can be tipped before authorization.
        inEdit,
        // A card on file is charged without the buyer at hand.
        !(inEdit && tenderInEdit.isInstrumentTender),
        paperSignatureSettings.shouldPrintReceiptToSign(),
        tips.tip != null,
        card != null && giftCards.isPossiblyGiftCard(card),
        // The buyer flow always has its tip screen.
        true,
        !inEdit && transaction.requireSignedPayment().askForSignature()
    )
  }
}
