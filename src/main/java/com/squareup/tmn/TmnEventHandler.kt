/*
 * Reacts to card reader events while a transaction waits for reader data, recording an analytics
 * event and then building the action through the workflow's enterStateAndLog. Data events move on
 * to sending a proxy message to the server. Completion events either finish the transaction or
 * report its status first. Write notifications acknowledge the reader and keep waiting with new
 * miryo data. Each handled branch casts the captured state to WaitingForTmnDataFromLcr, so the
 * handler must be built for that state, and unknown event types throw.
 */
package com.squareup.tmn

import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.ActiveLcrState.SendingProxyMessageToServer
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.ActiveLcrState.WaitingForTmnDataFromLcr
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.Idle
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.SendingTransactionStatusToServer
import com.squareup.tmn.TmnTransactionOutput.AfterWriteNotify
import com.squareup.tmn.TmnTransactionOutput.TransactionFinished
import com.squareup.tmn.logging.TmnEvents
import com.squareup.workflow.WorkflowAction

/**
 * The state is fixed at construction, so each instance decides against the snapshot it was built
 * with, not any later state.
 */
internal class TmnEventHandler(
  private val state: TmnTransactionState,
  private val workflow: RealTmnTransactionWorkflow,
) : (TmnEvent) -> WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
  override fun invoke(
    it: TmnEvent,
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> =
    if (it is OnTmnDataToTmnEvent) {
      // The connection id only applies when the data belongs to the transaction being waited on.
      val connId =
        if (it.transactionId == (state as WaitingForTmnDataFromLcr).transactionId) {
          state.connId
        } else {
          // A data event for another transaction is still forwarded under its own transaction id,
          // but with no connection id.
          null
        }
      workflow.analytics.addEvent(
        TmnEvents.TmnCommunicationEvent(
          TmnEvents.TmnEventValue.RECEIVED_READER_DATA.value,
          it.transactionId,
          connectionId = connId
        )
      )
      // Reader data is carried into the proxy state together with the waiting state's card reader,
      // miryo data and display request, so none of them is lost across the hop.
      workflow.enterStateAndLog(
        SendingProxyMessageToServer(
          it.tmnData,
          it.transactionId,
          (state as WaitingForTmnDataFromLcr).cardReader,
          (state as WaitingForTmnDataFromLcr).miryoData,
          connId,
          (state as WaitingForTmnDataFromLcr).displayRequest
        ),
        TmnEvents.TmnEventValue.RECEIVED_TMN_DATA
      )
    } else if (it is OnTmnCompletionEvent) {
      workflow.analytics.addEvent(
        TmnEvents.TmnCommunicationEvent(
          TmnEvents.TmnEventValue.RECEIVED_READER_COMPLETION.value,
          (state as WaitingForTmnDataFromLcr).transactionId,
          connectionId = (state as WaitingForTmnDataFromLcr).connId
        )
      )
      // The reader helper learns of the result before the next state is chosen, whichever branch
      // follows.
      workflow.cardReaderHelper.onTmnCompletion(it.tmnTransactionResult, it.paymentTimings)
      // On success the workflow returns straight to Idle and emits TransactionFinished. On failure
      // it first reports status to the server, passing whether miryo data exists.
      if (isSuccess(it.tmnTransactionResult)) {
        workflow.enterStateAndLog(
          Idle,
          TmnEvents.TmnEventValue.RECEIVED_TMN_COMPLETION,
          TransactionFinished.TmnCompletion(it.tmnTransactionResult)
        )
      } else {
        workflow.enterStateAndLog(
          SendingTransactionStatusToServer(
            workflow.getStatus((state as WaitingForTmnDataFromLcr).miryoData != null),
            TransactionFinished.TmnCompletion(
                it.tmnTransactionResult, (state as WaitingForTmnDataFromLcr).miryoData),
            (state as WaitingForTmnDataFromLcr).transactionId,
            (state as WaitingForTmnDataFromLcr).connId
          ),
          TmnEvents.TmnEventValue.RECEIVED_TMN_COMPLETION
        )
      }
    } else if (it is OnTmnWriteNotify) {
      // Each write notification builds fresh MiryoData with a newly generated miryo transaction
      // id, replacing any earlier miryo data held in the state.
      val miryoData =
        MiryoData(
            RealTmnTransactionWorkflow.AfterWriteNotifyData(it.balanceBefore, it.amount, it.data),
            generateMiryoTransactionId()
        )
      workflow.analytics.addEvent(
        TmnEvents.TmnCommunicationEvent(
          TmnEvents.TmnEventValue.RECEIVED_READER_WRITE_NOTIFY.value,
          (state as WaitingForTmnDataFromLcr).transactionId,
          connectionId = (state as WaitingForTmnDataFromLcr).connId
        )
      )
      // The acknowledgement is bracketed by optional delays: the delay before, then the ack, then
      // the delay after.
      workflow.miryoWorkerDelayer.maybeDelayBeforeWriteNotify()
      workflow.cardReaderHelper.ackTmnWriteNotify()
      workflow.miryoWorkerDelayer.maybeDelayAfterWriteNotify()
      // The workflow stays in the waiting state with the same connection and transaction ids. It
      // now holds the new miryo data and emits AfterWriteNotify with its id.
      workflow.enterStateAndLog(
        WaitingForTmnDataFromLcr(
          (state as WaitingForTmnDataFromLcr).connId,
          (state as WaitingForTmnDataFromLcr).transactionId,
          (state as WaitingForTmnDataFromLcr).cardReader,
          (state as WaitingForTmnDataFromLcr).displayRequest,
          miryoData
        ),
        TmnEvents.TmnEventValue.RECEIVED_TMN_WRITE_NOTIFY,
        AfterWriteNotify(
          (state as WaitingForTmnDataFromLcr).connId,
          (state as WaitingForTmnDataFromLcr).transactionId,
          miryoData.miryoTransactionId
        )
      )
    } else {
      // Any other event type is treated as illegal while waiting for reader data.
      throw IllegalStateException(workflow.getIllegalStateMessage(state, it))
    }
}
