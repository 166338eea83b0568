package com.squareup.cardreader.dipper

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import javax.inject.Inject

/**
 * Where reader issues ask for a screen: each request goes to the handler set last, the screen in
 * front, which may show it or, as the e-money payment does, let it pass.
 */
class ReaderIssueScreenRequestSink @Inject constructor() {
  private val handlers = mutableListOf<(ReaderIssueScreenRequest) -> Unit>()

  fun setReaderIssueScreenRequestHandler(handler: (ReaderIssueScreenRequest) -> Unit) {
    handlers += handler
  }

  fun unsetReaderIssueScreenRequestHandler(handler: (ReaderIssueScreenRequest) -> Unit) {
    handlers.remove(handler)
  }

  fun requestReaderIssueScreen(request: ReaderIssueScreenRequest) {
    handlers.lastOrNull()?.invoke(request)
  }
}
