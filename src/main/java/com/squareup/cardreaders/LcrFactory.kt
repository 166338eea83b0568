/*
 * Assembles an LcrFeatureWorkflow from injected services and per-connection arguments. One
 * LcrReaderTypeProvider is built per call and handed to both the backend factory and the
 * LcrInitializationWorkflow, so both see the same reader type. Each of the two state loggers is
 * tagged with its workflow name, the reader identifier and the connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.server.DamagedReaderService
import javax.inject.Inject

class LcrFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory,
  private val readerStatusInitWorkflowFactory: ReaderStatusInitializationWorkflowFactory,
  private val tamperService: DamagedReaderService,
  @NativeLoggingEnabled private val nativeLoggingEnabled: Boolean
) {
  fun create(
    connectionId: CardreaderConnectionId,
    merchantParams: CardreaderInitParameters,
    emvConnectionWorkflow: BackendFactory,
    cardreaderIdentifier: CardreaderIdentifier,
    readerMessenger: SingleCardreaderMessenger
  ): LcrFeatureWorkflow {
    // These locals only rename the parameters.
    val cardreaderId = connectionId
    val initParameters = merchantParams
    val messenger = readerMessenger
    val readerTypeProvider = LcrReaderTypeProvider()
    // The backend comes from whichever BackendFactory the caller passes, such as
    // InternalBackendFactory for internal readers.
    val backendWorkflow = emvConnectionWorkflow.create(
      messenger,
      cardreaderId,
      cardreaderIdentifier,
      readerTypeProvider,
      initParameters
    )
    val logger = loggerFactory.create(
      "LcrFeatureWorkflow",
      cardreaderIdentifier,
      cardreaderId.id
    )
    val initWorkflow = readerStatusInitWorkflowFactory.create(messenger, cardreaderId, cardreaderIdentifier)
    val lcrInitializationWorkflow = LcrInitializationWorkflow(
      messenger,
      initParameters,
      tamperService,
      loggerFactory.create(
        "LcrInitializationWorkflow",
        cardreaderIdentifier,
        cardreaderId.id
      ),
      readerTypeProvider,
      nativeLoggingEnabled
    )
    return LcrFeatureWorkflow(messenger, backendWorkflow, initParameters, logger, lcrInitializationWorkflow, initWorkflow)
  }
}
