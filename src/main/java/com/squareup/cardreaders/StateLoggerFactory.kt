package com.squareup.cardreaders

import com.squareup.analytics.Analytics
import javax.inject.Inject

internal class StateLoggerFactory @Inject constructor(
  private val analytics: Analytics
) {
  /**
   * Identifier and connection id default to null and are passed through unchanged.
   */
  fun create(
    workflowName: String,
    cardreaderIdentifier: CardreaderIdentifier? = null,
    cardreaderConnectionId: Int? = null,
    useClassName: Boolean = true
  ): StateLogger =
    StateLogger(analytics, workflowName, cardreaderIdentifier, cardreaderConnectionId, useClassName)
}
