package com.squareup.cardreader.dipper

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import javax.inject.Inject

/**
 * Where the reader's problems are reported for the merchant to see. The screen that takes
 * payments sets its handler while it shows; a request goes to the handler set last that is still
 * set, and is logged and dropped when none is.
 */
@SingleIn(ActivityScope::class)
class ReaderIssueScreenRequestSink @Inject constructor() {
  private val handlers = ArrayDeque<(ReaderIssueScreenRequest) -> Unit>()

  fun setReaderIssueScreenRequestHandler(handler: (ReaderIssueScreenRequest) -> Unit) {
    handlers.remove(handler)
    handlers.addLast(handler)
  }

  fun unsetReaderIssueScreenRequestHandler(handler: (ReaderIssueScreenRequest) -> Unit) {
    handlers.remove(handler)
  }

  fun requestReaderIssueScreen(request: ReaderIssueScreenRequest) {
    val handler = handlers.lastOrNull()
    if (handler == null) {
      RemoteLog.w(IllegalStateException("No screen to show the reader issue $request"))
    } else {
      handler(request)
    }
  }
}
