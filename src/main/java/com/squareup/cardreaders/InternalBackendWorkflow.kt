/*
 * Runs a stateless backend for internal readers that emits Ready at once. It answers each RPC
 * callback notice from the reader by sending ProcessRpcCallback back through the same messenger.
 * It has no props, no state and nothing to render.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

class InternalBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
) : StatelessWorkflow<Unit, BackendOutput, Unit>(),
  BackendWorkflow {
  /**
   * Tells the reader lifecycle which feature set to create for this backend.
   */
  override fun featureCreationMessage(): ReaderMessage.ReaderInput.Lifecycle.CreateFeatures =
    ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) {
    // The internal backend is ready right away.
    context.runningWorker(Single.just(Unit).asWorker(), "") {
      action {
        setOutput(BackendOutput.Ready)
      }
    }

    context.runningWorker(
      readerMessenger.responses
        .ofType(OnRpcCallbackRecvd::class.java)
        .asWorker(),
      ""
    ) {
      // Sends one reply for each callback and returns noAction, so the parent never sees these
      // events as output.
      readerMessenger.send(ProcessRpcCallback)
      WorkflowAction.noAction()
    }
  }
}
