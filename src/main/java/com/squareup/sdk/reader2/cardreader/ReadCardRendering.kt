package com.squareup.sdk.reader2.cardreader

/**
 * Whether a card is in the reader, as the [ReadCardWorkflow] renders it.
 */
sealed class ReadCardRendering {
  object CardInsertedRendering : ReadCardRendering()

  object CardNotInsertedRendering : ReadCardRendering()
}
