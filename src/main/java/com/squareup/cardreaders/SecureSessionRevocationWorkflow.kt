/*
 * Reports whether the reader's local secure session is usable, and switches for good to a denied
 * result once the reader reports revocation. While the state is not revoked, render turns on the
 * revocation feature on the reader, asks for the current revoked status and listens for a
 * revocation output. The first such output moves the state to Revoked. After that, the side effect
 * and the worker are no longer declared, so nothing more is sent or observed.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus
import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.asSecureSessionUxHint
import com.squareup.cardreaders.SecureSessionRevocationWorkflowState.Revoked
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * The only output the workflow provides is [SecureSessionReadiness].
 *
 * If [ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked] is
 * received, emit a [SecureSessionReadiness.NotReady.Failed.Denied] and remain in that state for
 * the remainder of this workflow's lifetime.
 */
class SecureSessionRevocationWorkflow @Inject constructor(
  private val readerMessenger: SingleCardreaderMessenger,
  private val logger: StateLogger
) : StatefulWorkflow<Unit, SecureSessionRevocationWorkflowState, Unit, SecureSessionReadiness>() {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): SecureSessionRevocationWorkflowState {
    return SecureSessionRevocationWorkflowState.NotRevoked
  }

  override fun render(
    renderProps: Unit,
    renderState: SecureSessionRevocationWorkflowState,
    context: RenderContext
  ): SecureSessionReadiness {
    logger.onRendered(renderState)

    return when (renderState) {
      SecureSessionRevocationWorkflowState.NotRevoked -> {
        // Keyed by name, so repeated renders in NotRevoked do not send the initialize message
        // again.
        context.runningSideEffect("InitializeSecureSessionFeatureV2") {
          readerMessenger.send(InitializeSecureSessionRevocationFeature)
        }

        // Ask for the revoked status once subscribed, then wait for the response.
        @Suppress("UnstableApiUsage")
        context.runningWorker(
          readerMessenger.responses
              .doAfterSubscribe {
                // Sent only after subscribing, so a revocation reply to this check cannot arrive
                // before the listener is attached.
                readerMessenger.send(CheckLocalSecureSessionRevokedStatus)
              }
              .toFlowable(BackpressureStrategy.BUFFER)
              .ofType(OnLocalSecureSessionRevoked::class.java)
              .asFlow()
              .asWorker()
        ) {
          // Copies the reader's hint, title and description into the denied result, which render
          // returns from now on.
          action {
            this.state = Revoked(
                SecureSessionReadiness.NotReady.Failed.Denied(
                    it.uxHint.asSecureSessionUxHint(),
                    it.localizedTitle,
                    it.localizedDescription
                )
            )
          }
        }

        // Until a revocation arrives, the session is reported as ready.
        SecureSessionReadiness.Ready
      }
      is Revoked -> {
        renderState.result
      }
    }
  }

  /**
   * No state is saved, so a restored workflow starts again at NotRevoked and queries the reader
   * again.
   */
  override fun snapshotState(state: SecureSessionRevocationWorkflowState): Snapshot? {
    return null
  }
}
