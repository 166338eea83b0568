/*
 * Walks one card reader through a fixed coredump sequence: wait, ask whether a coredump exists,
 * retrieve it, upload it to the server, then tell the reader to erase it. Each CoreDumpState value
 * renders exactly one worker, and that worker's output is the only thing that moves the state
 * forward. A reader step sends its command inside doAfterSubscribe, so the request goes out only
 * after the response stream is subscribed and the reply cannot be missed. A "no coredump" answer
 * or an upload failure skips straight to Done, which runs nothing.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReportCoredumpService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.protos.client.tarkin.ReportCoredumpRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import okio.ByteString.Companion.toByteString
import shadow.timber.log.Timber
import javax.inject.Inject

/**
 * Checks if the reader has a coredump to upload. If a coredump exists, it will retrieve the
 * coredump from the reader, upload it, and then instruct the reader to erase the coredump.
 */
class CoreDumpWorkflow @Inject constructor(
  private val readerMessenger: SingleCardreaderMessenger,
  private val logger: StateLogger,
  private val reportCoreDumpService: ReportCoredumpService
) : StatefulWorkflow<CoreDumpProps, CoreDumpState, Unit, Unit>() {

  override fun initialState(
    props: CoreDumpProps,
    snapshot: Snapshot?
  ): CoreDumpState {
    // The snapshot is ignored, so every start, including a restore, begins with the delay.
    return CoreDumpState.DelayOnStart
  }

  override fun render(
    renderProps: CoreDumpProps,
    renderState: CoreDumpState,
    context: RenderContext
  ) {
    // Logs the state on every render, including re-renders of the same state.
    logger.onRendered(renderState)

    when (renderState) {
      CoreDumpState.DelayOnStart -> {
        // Runs for as long as DelayOnStart is rendered. For example, an initialDelayMs of 5000
        // holds the state for about five seconds before the reader is queried.
        context.runningWorker(Worker.timer(renderProps.initialDelayMs)) {
          action {
            state = CoreDumpState.CheckIfCoreDumpExists
          }
        }
      }
      is CoreDumpState.CheckIfCoreDumpExists -> {
        // Send the request once subscribed, then wait for the matching reader response.
        context.runningWorker(
            readerMessenger.responses
                .doAfterSubscribe {
                  readerMessenger.send(ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump)
                }
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInfo::class.java)
                .asFlow()
                .asWorker()
        ) {
          action {
            // The first OnCoreDumpInfo decides the path: isCoredump true leads to retrieval, false
            // finishes with nothing uploaded.
            state = if (it.isCoredump) CoreDumpState.CoreDumpExists else CoreDumpState.Done
          }
        }
      }
      is CoreDumpState.CoreDumpExists -> {
        // Same subscribe-then-send pattern as the check, but this one waits for OnCoreDumpReceived
        // and ignores all other reader outputs.
        context.runningWorker(
            readerMessenger.responses
                .doAfterSubscribe {
                  readerMessenger.send(ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump)
                }
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpReceived::class.java)
                .asFlow()
                .asWorker()
        ) {
          action {
            // Copies the received key and data into plain arrays held by the next state, which
            // builds the upload request from them.
            state = CoreDumpState.ReceiveAndUploadCoreDump(
                it.keyBytes.toByteArray(), it.dataBytes.toByteArray()
            )
          }
        }
      }
      is CoreDumpState.ReceiveAndUploadCoreDump -> {
        // Combines the coredump bytes from the state with the merchant and reader details from the
        // props, converting the reader type to the server's type.
        val coreDumpRequest = ReportCoredumpRequest.Builder()
            .coredump_key(renderState.keyBytes.toByteString())
            .coredump_data(renderState.dataBytes.toByteString())
            .merchant_token(renderProps.merchantToken)
            .reader_type(renderProps.cardreaderType.toTarkinType())
            .reader_serial_number(renderProps.serialNumber)
            .build()

        context.runningWorker(
            reportCoreDumpService.send(coreDumpRequest).successOrFailure().asWorker()
        ) {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> action {
              state = CoreDumpState.EraseCoreDumpAfterUpload
            }
            is SuccessOrFailure.ShowFailure -> {
              // On failure the error is only logged and the state ends at Done, so the erase step
              // is never reached.
              Timber.tag("CoreDumpWorkflow").d(it.toString())
              action {
                state = CoreDumpState.Done
              }
            }
          }
        }
      }
      is CoreDumpState.EraseCoreDumpAfterUpload -> {
        context.runningWorker(
            readerMessenger.responses
                .doAfterSubscribe {
                  // Completion is signalled by the next OnCoreDumpInfo, whatever its isCoredump
                  // value.
                  readerMessenger.send(ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump)
                }
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInfo::class.java)
                .asFlow()
                .asWorker()
        ) {
          action {
            state = CoreDumpState.Done
          }
        }
      }
      is CoreDumpState.Done -> {
        // Nothing left to do.
      }
    }
  }

  /**
   * Returning null means no state is persisted.
   */
  override fun snapshotState(state: CoreDumpState): Snapshot? {
    return null
  }
}
