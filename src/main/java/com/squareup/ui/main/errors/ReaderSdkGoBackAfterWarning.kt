package com.squareup.ui.main.errors

import com.squareup.api.ApiAddCardOnFileController
import com.squareup.api.ApiReaderSettingsController
import com.squareup.api.ApiTransactionState
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED
import com.squareup.ui.main.ReaderStatusMonitor
import com.squareup.ui.tender.TenderStarter
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.Flow

/**
 * The Reader SDK leaves a warning for the request it serves: back to the reader settings or the card
 * entry under it; back to the checkout's payment while a reader can still take the card, or else
 * the payment ends canceled by the reader.
 */
class ReaderSdkGoBackAfterWarning @Inject constructor(
  private val apiAddCardOnFileController: ApiAddCardOnFileController,
  private val apiTransactionState: ApiTransactionState,
  private val transaction: Transaction,
  private val tenderStarter: TenderStarter,
  private val apiReaderSettingsController: ApiReaderSettingsController,
  private val readerStatusMonitor: ReaderStatusMonitor,
  private val flow: Lazy<Flow>,
  private val paymentProcessingEventSink: PaymentProcessingEventSink
) : GoBackAfterWarning {
  override fun goBack() {
    when {
      apiReaderSettingsController.isApiReaderSettingsRequest() ||
          apiAddCardOnFileController.isApiAddCardOnFileRequest() -> flow.get().goBack()
      apiTransactionState.isApiTransactionRequest && transaction.hasBillPayment() ->
        if (readerStatusMonitor.isPaymentReady()) {
          tenderStarter.ensurePipTenderFlowIsShowing()
        } else {
          paymentProcessingEventSink.paymentCanceled(CANCEL_BILL_READER_INITIATED)
        }
      else -> flow.get().goBack()
    }
  }
}
