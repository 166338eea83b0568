package com.squareup.ui.main

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.buyer.emv.result.BuyerFlowHardwarePinRequested
import com.squareup.ui.buyer.emv.result.BuyerFlowNavigate
import com.squareup.ui.buyer.emv.result.BuyerFlowPinRequested
import com.squareup.ui.buyer.emv.result.DoNothing
import com.squareup.ui.buyer.emv.result.EmvNavigateAndAuthorize
import com.squareup.ui.buyer.emv.result.PreparePaymentNavigate
import com.squareup.ui.buyer.emv.result.SmartPaymentResultVisitor
import dagger.Lazy
import okio.ByteString.Companion.toByteString
import javax.inject.Inject

/**
 * Where a card taken by a reader leads: it sets up the chip card tender of the transaction on that
 * reader, and opens the buyer flow's screen that the [SmartPaymentResult] calls for.
 */
@SingleIn(ActivityScope::class)
class SmartPaymentFlowStarter @Inject constructor(
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderFactory: TenderFactory,
  private val activeCardReader: ActiveCardReader,
  private val buyerFlowStarter: Lazy<BuyerFlowStarter>
) {
  /** Whether a chip payment of the whole amount due can start in the buyer flow, or why not. */
  enum class TransitionResult { SUCCESS, SPLIT_TENDER, OUT_OF_RANGE }

  fun checkCanStartSingleTenderEmvInBuyerFlow(): TransitionResult = when {
    transaction.hasSplitTenderBillPayment() -> TransitionResult.SPLIT_TENDER
    !transaction.paymentIsWithinRange() -> TransitionResult.OUT_OF_RANGE
    else -> TransitionResult.SUCCESS
  }

  /**
   * A chip card went into the reader of [cardReaderInfo]: the chip card tender in edit goes on
   * (after an error, say), or one for the amount due is made on a single tender bill. Nothing
   * happens while another reader is in a payment, or when no payment can start.
   */
  fun getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo: CardReaderInfo): SmartPaymentResult {
    val continuing = tenderInEdit.isSmartCardTender
    if (!continuing && checkCanStartSingleTenderEmvInBuyerFlow() != TransitionResult.SUCCESS) return DoNothing
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.cardReaderId)) return DoNothing
    if (!continuing) {
      val payment = transaction.asBillPayment() ?: transaction.startSingleTenderBillPayment()
      tenderInEdit.editTender(tenderFactory.createSmartCard().apply {
        amount = payment.remainingAmountDue
        setCardReaderInfo(cardReaderInfo)
      })
    }
    return PreparePaymentNavigate(cardReaderInfo)
  }

  /**
   * A contactless reader asked to authorize a tapped card: the chip card tender in edit (or a new
   * one for the amount due on a single tender bill) takes the tap's data and goes to authorizing.
   */
  fun getContinueContactlessTenderMaybeAfterErrorResult(
    cardReaderInfo: CardReaderInfo,
    authorizationData: ByteArray
  ): SmartPaymentResult {
    val result = getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo)
    if (result == DoNothing) return result
    tenderInEdit.requireSmartCardTender().apply {
      isContactless = true
      setAuthData(authorizationData.toByteString())
    }
    return EmvNavigateAndAuthorize(cardReaderInfo)
  }

  fun navigateForSmartPaymentResult(result: SmartPaymentResult) {
    val starter = buyerFlowStarter.get()
    object : SmartPaymentResultVisitor() {
      override fun onResult(result: DoNothing) = Unit
      override fun onResult(result: BuyerFlowNavigate) = starter.startBuyerFlow()
      override fun onResult(result: PreparePaymentNavigate) =
        starter.goToPreparingPaymentScreen(result.cardReaderInfo.cardReaderId)
      override fun onResult(result: EmvNavigateAndAuthorize) =
        starter.goToEmvAuthorizingScreen(result.cardReaderInfo.cardReaderId)
      override fun onResult(result: BuyerFlowPinRequested) = starter.startBuyerFlow(result.pinRequest)
      override fun onResult(result: BuyerFlowHardwarePinRequested) =
        starter.startBuyerFlowForHardwarePinRequest(result.cardReaderId, result.secureTouchPinRequestData)
    }.handleSmartPaymentResult(result)
  }
}
