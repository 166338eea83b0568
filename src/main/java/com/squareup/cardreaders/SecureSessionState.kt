package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.asSecureSessionUxHint
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.Worker
import java.util.UUID

/**
 * States of [SecureSessionWorkflow].
 */
sealed class SecureSessionState {
  /** The secure session feature has been asked to initialize. */
  object WaitingForFeatureInit : SecureSessionState()

  /** The feature could not be initialized; no session can be had. */
  object FeatureInitializationFailed : SecureSessionState()

  /** The feature is up; the reader and the server are working out a session. */
  sealed class FeatureInitialized : SecureSessionState() {
    /** Waiting for the reader's next packet or verdict. */
    object WaitingForSecureSession : FeatureInitialized()

    /**
     * A packet of the reader is on its way to the server; [workerUuid] keys the call, so each
     * packet gets its own.
     */
    data class WaitingForServer(
      val secureSessionRequest: Worker<SuccessOrFailure<ByteArray>>,
      val workerUuid: String = UUID.randomUUID().toString()
    ) : FeatureInitialized()

    /** The server could not be reached. */
    object ServerError : FeatureInitialized()

    /** The reader holds a valid session. */
    object Valid : FeatureInitialized()

    /** The reader found the session invalid. */
    object Invalid : FeatureInitialized()

    /** The server denied the session. */
    data class Denied(val result: OnSecureSessionResult) : FeatureInitialized()
  }
}

/**
 * The denial as callers see it, with the server's hint and texts.
 */
internal fun OnSecureSessionResult.asPublicResult(): SecureSessionReadiness =
  SecureSessionReadiness.NotReady.Failed.Denied(
    uxHint.asSecureSessionUxHint(),
    localizedTitle,
    localizedDescription
  )
