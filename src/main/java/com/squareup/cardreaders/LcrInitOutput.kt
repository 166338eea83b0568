package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage

/** Outputs of the basic initialization workflow */
sealed class LcrInitOutput {
  /** Let downstream workflows know we found a magstripe reader */
  data class MagstripeReady(val readerType: CardreaderType) : LcrInitOutput()

  /** Tell downstream workflows we found a valid chip reader */
  data class SmartReady(
    val readerType: CardreaderType,
    val commsVersion: ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired,
    val readerProperties: ReaderProperties
  ) : LcrInitOutput()

  /**
   * Ends initialization without a usable reader, carrying the cause instead of a reader type.
   */
  data class Failed(val failure: LcrFailure) : LcrInitOutput()
}
