package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage

/**
 * Result types of reader initialization.
 */
sealed class LcrOutput {
  /**
   * Communication is ready with a smart reader.
   */
  data class SmartReady(
    val readerType: CardreaderType,
    val features: CardreaderFeatures,
    val commsVersion: ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired,
    val readerStatusWorkflow: ReaderStatusWorkflow,
    val readerProperties: ReaderProperties
  ) : LcrOutput()

  /**
   * Communication is ready with a magstripe reader.
   */
  data class MagstripeReady(
    val readerType: CardreaderType,
    val features: CardreaderFeatures
  ) : LcrOutput()

  /**
   * LCR initialization failed.
   */
  data class LcrFailed(val failure: LcrFailure) : LcrOutput()
}
