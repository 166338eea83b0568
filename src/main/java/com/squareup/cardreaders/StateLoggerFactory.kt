package com.squareup.cardreaders

import com.squareup.analytics.Analytics
import javax.inject.Inject

class StateLoggerFactory @Inject constructor(
  private val analytics: Analytics
) {
  /**
   * Identifier and connection id default to null and are passed through unchanged. With
   * [eventsSampled] false the transitions go to the log only, not to analytics.
   */
  fun create(
    workflowName: String,
    readerInfo: CardreaderIdentifier? = null,
    readerId: Int? = null,
    useClassName: Boolean = true,
    eventsSampled: Boolean = true
  ): StateLogger =
    StateLogger(analytics, workflowName, readerInfo, readerId, useClassName, eventsSampled)
}
