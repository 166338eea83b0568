/*
 * Builds one EcrBackendWorkflow per reader connection. It passes the reader's messenger to both
 * the backend and its NFC child workflow, and gives each its own logger tagged with the reader
 * identifier and connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider
import javax.inject.Inject

class EcrBackendWorkflowFactory @Inject constructor(
  private val ecrNfcCommWorkflowFactory: EcrNfcCommWorkflowFactory,
  private val ecrAudioPlayer: EcrAudioPlayer,
  private val loggerFactory: StateLoggerFactory
): BackendFactory {
  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow =
    EcrBackendWorkflow(
      readerMessenger,
      ecrNfcCommWorkflowFactory.create(readerMessenger, loggerFactory.create("EcrNfcCommWorkflow", cardreaderIdentifier, cardreaderConnectionId.id)),
      loggerFactory.create("EcrBackendWorkflow", cardreaderIdentifier, cardreaderConnectionId.id),
      ecrAudioPlayer,
      initParameters.publicRsaKeyProvider!!
    )
}
