package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/** The texts shown for a message the reader asked to display. */
internal object EmoneyDisplayRequestTextFactory {
  /** Reader messages have no title of their own, so the screen's default title is kept. */
  fun getErrorTitleForReaderMessage(
    message: ReaderMessage,
    defaultTitleId: Int
  ): TextModel<CharSequence> = ResourceString(defaultTitleId)

  fun getErrorMessageForReaderMessage(message: ReaderMessage): TextModel<CharSequence>? =
    when (message) {
      is ReaderMessage.RetapWaiting -> ResourceString(R.string.emoney_processing_message)
      is ReaderMessage.DifferentCard -> ResourceString(R.string.emoney_different_card)
    }
}
