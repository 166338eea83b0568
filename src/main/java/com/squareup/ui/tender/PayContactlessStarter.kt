package com.squareup.ui.tender

import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.ui.buyer.emv.result.BuyerFlowNavigate
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.SUCCESS
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject

/** The seller chose a contactless payment: the buyer is asked to tap a card for the amount due. */
class PayContactlessStarter @Inject constructor(
  private val transaction: Transaction,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val tenderStarter: TenderStarter,
  private val tenderInEdit: TenderInEdit
) {
  fun startPayment(amountDue: Money, autoGratuityAmountDue: Money) {
    // A register with a buyer display asks for the tap there.
    if (x2ScreenRunner.payContactlessPreAuth(amountDue, autoGratuityAmountDue)) return
    // A tender left in edit gives way to the tap.
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    if (smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow() != SUCCESS) {
      // A split sale, or an amount out of the card range, goes back to the tender options.
      tenderStarter.goToSplitTender()
      return
    }
    if (!transaction.hasBillPayment()) transaction.startSingleTenderBillPayment()
    smartPaymentFlowStarter.navigateForSmartPaymentResult(BuyerFlowNavigate)
  }
}
