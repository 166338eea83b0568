package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage

/**
 * A state machine to track the path from discovering a cardreader to communicating with it.
 */
sealed class LcrState {
  /** Creating reader features from information acquired from various sources. */
  object CreatingFeatures : LcrState()

  /**
   * The following states are reached once the reader features are known.
   */
  sealed class HasFeatures : LcrState() {
    /** Performing library initialization. */
    object InitializingLcr : HasFeatures()
    /** Initializing the backend. */
    object InitializingBackend : HasFeatures()
    /**
     * A magstripe reader is ready.
     */
    data class MagstripeReaderReady(val readerType: CardreaderType) : HasFeatures()

    /** Initializing the reader status. */
    data class InitializingReaderStatus(
      val commsVersion: ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired,
      val readerType: CardreaderType,
      val readerProperties: ReaderProperties
    ) : HasFeatures()

    /**
     * A smart reader is ready.
     */
    object SmartReaderReady : HasFeatures()
  }

  /** Initialization failed. */
  object FailedToInit : LcrState()
}
