/*
 * Assembles a ReaderReadinessWorkflow for one connected reader by first building four child
 * workflows that share the same messenger: firmware update, secure session, stale dip and secure
 * session revocation. Each child and the parent get their own StateLogger, named after the
 * workflow and tagged with the reader identifier and connection id. Injected services, constants,
 * retry requests and the main scheduler are the same for every reader built by this factory, while
 * per-reader values arrive through create.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.thread.Main
import io.reactivex.Scheduler
import javax.inject.Inject

class ReaderReadinessFactory @Inject constructor(
  private val firmwareUpdateService: FirmwareUpdateService,
  private val secureSessionService: SecureSessionService,
  private val cardReaderConstants: CardReaderConstants,
  private val secureSessionRetryRequests: SecureSessionRetryRequests,
  private val loggerFactory: StateLoggerFactory,
  @Main private val mainScheduler: Scheduler
) {
  @Suppress("LongParameterList")
  fun create(
    messenger: SingleCardreaderMessenger,
    features: CardreaderFeatures,
    commsVersion: OnCommsVersionAcquired,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    initialDipState: Boolean,
  ): ReaderReadinessWorkflow {
    // This logger, like the stale dip and revocation loggers, is created with eventsSampled =
    // false, while the secure session and parent loggers keep the logger factory's default.
    val firmwareUpdateWorker = FirmwareUpdateWorkflow(
        messenger = messenger,
        firmwareUpdateService = firmwareUpdateService,
        commsVersion = commsVersion,
        cardreaderConstants = cardReaderConstants,
        logger = loggerFactory.create(
            "FirmwareUpdateWorkflow", readerInfo = cardreaderIdentifier,
            readerId = cardreaderConnectionId.id,
            eventsSampled = false
        )
    )

    // Only this child receives the shared secure session retry requests and the main scheduler.
    val secureSessionWorker = SecureSessionWorkflow(
        messenger = messenger,
        secureSessionService = secureSessionService,
        retryRequests = secureSessionRetryRequests,
        logger = loggerFactory.create(
            "SecureSessionWorkflow", readerInfo = cardreaderIdentifier,
            readerId = cardreaderConnectionId.id
        ),
        mainScheduler = mainScheduler
    )

    // The caller's initialDipState is passed through unchanged as this workflow's starting dip
    // state.
    val staleDipWorker = StaleDipWorkflow(
        messenger = messenger,
        initialDipState = initialDipState,
        logger = loggerFactory.create(
            "StaleDipWorkflow", readerInfo = cardreaderIdentifier,
            readerId = cardreaderConnectionId.id,
            eventsSampled = false
        )
    )

    val secureSessionRevocationWorker = SecureSessionRevocationWorkflow(
        readerMessenger = messenger,
        logger = loggerFactory.create(
            "SecureSessionRevocationWorkflow", readerInfo = cardreaderIdentifier,
            readerId = cardreaderConnectionId.id,
            eventsSampled = false
        )
    )

    // Only the parent receives the reader features, and it takes the four children already
    // constructed; create only constructs them and does not start any of them.
    return ReaderReadinessWorkflow(
        firmwareUpdateWorkflow = firmwareUpdateWorker,
        secureSessionWorkflow = secureSessionWorker,
        secureSessionRevocationWorkflow = secureSessionRevocationWorker,
        staleDipWorkflow = staleDipWorker,
        features = features,
        logger = loggerFactory.create(
            "ReaderReadinessWorkflow", readerInfo = cardreaderIdentifier,
            readerId = cardreaderConnectionId.id
        )
    )
  }
}
