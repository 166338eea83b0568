/*
 * Models a card reader's stages as a closed set of immutable states, each holding only that
 * stage's objects. Being sealed, a `when` over ReaderState or ReaderInitialized can be exhaustive
 * without an else branch, so adding a state forces such branches to change.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import io.reactivex.Observable

sealed class ReaderState {

  /**
   * Typed to the Disconnected case, so no other connection status fits here.
   */
  data class WaitingForConnection(val connectionStatus: CardreaderConnectionStatus.Disconnected) :
    ReaderState()

  data class InitializingReader(
    val lcrFeatureWorkflow: LcrFeatureWorkflow,
    val readerMessenger: SingleCardreaderMessenger,
    val connectionId: CardreaderConnectionId,
    val readerEventWorkflow: ReaderEventWorkflow
  ) : ReaderState()

  /**
   * Shared fields are abstract here so callers can read them without checking the reader kind.
   */
  sealed class ReaderInitialized : ReaderState() {

    abstract val cardreaderConnectionId: CardreaderConnectionId
    abstract val readerType: CardreaderType
    abstract val features: CardreaderFeatures
    abstract val lcrFeatureWorkflow: LcrFeatureWorkflow

    data class MagstripeReaderInitialized(
      override val cardreaderConnectionId: CardreaderConnectionId,
      override val readerType: CardreaderType,
      override val features: CardreaderFeatures,
      override val lcrFeatureWorkflow: LcrFeatureWorkflow
    ) : ReaderInitialized()

    /**
     * Unlike the magstripe variant, this one also carries the messenger and an Observable of
     * reader output messages.
     */
    data class SmartReaderInitialized(
      override val cardreaderConnectionId: CardreaderConnectionId,
      override val readerType: CardreaderType,
      override val features: CardreaderFeatures,
      override val lcrFeatureWorkflow: LcrFeatureWorkflow,
      val readinessWorkflow: ReaderReadinessWorkflow,
      val messages: Observable<ReaderMessage.ReaderOutput>,
      val readerMessenger: SingleCardreaderMessenger,
      val readerStatusWorkflow: ReaderStatusWorkflow,
      val readerProperties: ReaderProperties,
      val readerEventWorkflow: ReaderEventWorkflow,
      val coreDumpWorkflow: CoreDumpWorkflow
    ) : ReaderInitialized()
  }
}
