/*
 * Drives a card reader's secure session by starting the reader feature, relaying reader packets to
 * the secure session server and handing replies back, and reports the result as a readiness value.
 * The workflow state decides which workers run. The reader-output worker, with the init request,
 * runs in every state except FeatureInitializationFailed. The server-request and retry workers run
 * only once the feature is initialized. Render turns each state into readiness, so parents see
 * WaitingForSecureSession until a session is Valid, Denied or failed.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionSendToServer
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionValid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.lcr.CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
import com.squareup.cardreaders.SecureSessionReadiness.NotReady
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed
import com.squareup.cardreaders.SecureSessionState.FeatureInitializationFailed
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized.WaitingForServer
import com.squareup.cardreaders.SecureSessionState.WaitingForFeatureInit
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.thread.Main
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Scheduler
import shadow.timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Initializes the SecureSessionFeature (so we have something to send back to the
 * secure session server) and registers listeners to send calls to the server.
 */
class SecureSessionWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val secureSessionService: SecureSessionService,
  private val retryRequests: SecureSessionRetryRequests,
  private val logger: StateLogger,
  @Main private val mainScheduler: Scheduler
) : StatefulWorkflow<Unit, SecureSessionState, Unit, SecureSessionReadiness>() {

  /**
   * One instance serves both render branches, so the workflow runtime keeps a single subscription
   * when the state moves from WaitingForFeatureInit to FeatureInitialized. The init message is
   * sent only after subscribing, so the init result cannot arrive before anyone is listening.
   */
  private val secureSessionOutputWorker: Worker<SecureSessionFeatureOutput> =
    messenger.responses.ofType(SecureSessionFeatureOutput::class.java)
      .doAfterSubscribe {
        // Make sure we init after subscribing to the init result.
        messenger.send(SecureSessionFeatureMessage.InitializeSecureSessionFeature)
      }
      .asWorker()

  /**
   * No snapshot is used, so every start or restore begins here and sends the init request again.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ) = WaitingForFeatureInit

  override fun render(
    renderProps: Unit,
    renderState: SecureSessionState,
    context: RenderContext
  ): SecureSessionReadiness {
    // Logs every state on each render.
    logger.onRendered(renderState)
    when (renderState) {
      is WaitingForFeatureInit -> {
        // Only SecureSessionResult can move the state out of this phase; it becomes
        // WaitingForSecureSession on success and FeatureInitializationFailed on any other result
        // code.
        context.runningWorker(secureSessionOutputWorker) { lcrMessage ->
          when (lcrMessage) {
            is SecureSessionResult -> {
              val result = lcrMessage.result
              action {
                if (result == CR_SECURESESSION_FEATURE_RESULT_SUCCESS) {
                  state = FeatureInitialized.WaitingForSecureSession
                } else {
                  // Maps to FatalError.
                  state = FeatureInitializationFailed
                }
              }
            }
            else -> {
              // Other messages are ignored until the feature is initialized.
              noAction()
            }
          }
        }
      }
      is FeatureInitialized -> {
        // Only WaitingForServer has a server call in flight. Leaving that state stops its worker,
        // which drops any pending reply.
        when (renderState) {
          is WaitingForServer -> {
            val request = renderState.secureSessionRequest
            // Keyed by the state's workerUuid, so a new WaitingForServer with a different key
            // starts a fresh request, while an equal key keeps the running one.
            context.runningWorker(request, renderState.workerUuid) { response ->
              when (response) {
                is SuccessOrFailure.HandleSuccess -> {
                  // Hand the server response to the reader.
                  messenger.send(
                    SecureSessionFeatureMessage.ProcessServerMessage(
                      response.response.asList()
                    )
                  )
                  // Returning to WaitingForSecureSession stops this server worker and waits for
                  // the reader's next output.
                  action { `state` = FeatureInitialized.WaitingForSecureSession }
                }
                is SuccessOrFailure.ShowFailure -> {
                  // The reader is told about the error before the state becomes ServerError, which
                  // render reports as Failed.ServerError. In ServerError the retry and output
                  // workers keep running, so a retry request can still lead to a new server round
                  // trip.
                  messenger.send(SecureSessionFeatureMessage.NotifySecureSessionServerError)
                  action { `state` = FeatureInitialized.ServerError }
                }
              }
            }
          }
          else -> {}
        }

        // Forward retry requests to the reader.
        context.runningWorker(retryRequests.retryRequests.asWorker()) {
          Timber.tag("SecureSessionWorkflow").d("Retrying secure session")
          messenger.send(SecureSessionFeatureMessage.RetrySecureSession)
          noAction()
        }

        // Runs in every initialized state, including Denied, Valid and ServerError, so later
        // reader output can still change the state.
        context.runningWorker(secureSessionOutputWorker) { lcrMessage ->
          when (lcrMessage) {
            is OnSecureSessionResult -> {
              val result = lcrMessage.result
              // A successful result changes nothing; the session is only treated as Valid after
              // OnSecureSessionValid arrives.
              if (result != CR_SECURESESSION_FEATURE_RESULT_SUCCESS) {
                Timber.tag("SecureSessionWorkflow").d(
                  "secure session denied: %s", lcrMessage
                )
                action { state = FeatureInitialized.Denied(lcrMessage) }
              } else {
                noAction()
              }
            }
            is OnSecureSessionSendToServer -> {
              Timber.tag("SecureSessionWorkflow").d(
                "secure session send to server: %s", lcrMessage
              )
              action {
                // Every send-to-server message builds a new request worker from the packet bytes,
                // and that worker then runs under the key of the new state.
                state = FeatureInitialized.WaitingForServer(serverWorker(lcrMessage.packet.toByteArray()))
              }
            }
            is OnSecureSessionValid -> {
              Timber.tag("SecureSessionWorkflow").d(
                "secure session valid: %s", lcrMessage
              )
              action { state = FeatureInitialized.Valid }
            }
            is OnSecureSessionInvalid -> {
              Timber.tag("SecureSessionWorkflow").d(
                "secure session invalid: %s", lcrMessage
              )
              action { state = FeatureInitialized.Invalid }
            }
            is OnPinRequested, is SecureSessionResult -> {
              noAction()
            }
            is OnLocalSecureSessionRevoked -> {
              noAction()
            }
          }
        }
      }
      is FeatureInitializationFailed -> {
        // No workers.
      }
    }

    // Invalid still counts as waiting, not failed, because the reader may yet produce a valid
    // session.
    return when (renderState) {
      is WaitingForFeatureInit, is FeatureInitialized.WaitingForSecureSession,
      is FeatureInitialized.Invalid, is FeatureInitialized.WaitingForServer -> {
        NotReady.WaitingForSecureSession
      }
      is FeatureInitialized.Valid -> SecureSessionReadiness.Ready
      FeatureInitialized.ServerError -> Failed.ServerError
      is FeatureInitialized.Denied -> {
        // A denial's readiness comes from the stored reader message through asPublicResult.
        renderState.result.asPublicResult()
      }
      is FeatureInitializationFailed -> Failed.FatalError
    }
  }

  /**
   * The server call is wrapped as success or failure and retried with backoff on the main
   * scheduler before the workflow sees any result.
   */
  private fun serverWorker(payload: ByteArray): Worker<SuccessOrFailure<ByteArray>> {
    return secureSessionService.sendSecureSessionContents(payload).successOrFailure()
      .retryExponentialBackoff(2, 2, TimeUnit.SECONDS, mainScheduler)
      .asWorker()
  }

  /**
   * Returning null means nothing is saved, which is why initialState ignores its snapshot.
   */
  override fun snapshotState(state: SecureSessionState) = null
}
