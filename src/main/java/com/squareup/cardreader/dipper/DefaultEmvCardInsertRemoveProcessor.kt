package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.glyph.GlyphTypeface
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.BadKeyboardHider
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult
import javax.inject.Inject

/**
 * What a chip card put in or taken out does where no screen takes it: put in, it starts (or goes
 * on with) a chip payment on its reader, unless the amount is out of the card's range; taken out
 * of a payment started on its reader, the tender is dropped and the seller told.
 */
class DefaultEmvCardInsertRemoveProcessor @Inject constructor(
  private val transaction: Transaction,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val badKeyboardHider: BadKeyboardHider,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val tenderInEdit: TenderInEdit,
  private val paymentHudToaster: PaymentHudToaster
) : EmvCardInsertRemoveProcessor {
  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
    badKeyboardHider.hideSoftKeyboard()
    if (!tenderInEdit.isSmartCardTender &&
        smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow() == TransitionResult.OUT_OF_RANGE
    ) {
      paymentHudToaster.toastPaymentOutOfRange(transaction)
      return
    }
    smartPaymentFlowStarter.navigateForSmartPaymentResult(
        smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo)
    )
  }

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
    if (!tenderInEdit.isSmartCardTender) return
    val tender = tenderInEdit.requireSmartCardTender()
    if (!tender.isPaymentStartedOnReader || tender.cardReaderInfo?.cardReaderId != cardReaderInfo.cardReaderId) return
    tenderInEdit.clearSmartCardTender()
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        ReaderIssueScreenRequest.ShowWarningScreen(
            ReaderWarningParameters.Builder()
                .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
                .titleId(R.string.emv_card_removed_title)
                .messageId(R.string.emv_card_removed_msg)
                .cardReaderId(cardReaderInfo.cardReaderId)
                .build()
        )
    )
  }
}
