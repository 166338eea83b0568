/*
 * Logs each change between rendered workflow states to the debug log and, when sampled, to
 * analytics, skipping renders whose state equals the last one.
 */
package com.squareup.cardreaders

import com.squareup.analytics.Analytics
import shadow.timber.log.Timber

class StateLogger(
  private val analytics: Analytics,
  private val workflowName: String,
  private val cardreaderIdentifier: CardreaderIdentifier?,
  private val cardreaderConnectionId: Int?,
  private val useClassName: Boolean = true,
  private val eventsSampled: Boolean = true
) {
  private var lastState: Any? = null

  fun onRendered(state: Any) {
    if (state == lastState) return
    // With class names only, two states of the same class log identical names on both sides.
    val from = if (useClassName) lastState?.javaClass?.simpleName else lastState?.toString()
    val prettyFrom = from ?: "<none>"
    val to = if (useClassName) state.javaClass.simpleName else state.toString()
    Timber.tag("StateLogger")
      .d(
        "%s: id=%s %s: %s -> %s", workflowName,
        cardreaderConnectionId,
        cardreaderIdentifier,
        prettyFrom, to
      )
    if (eventsSampled) analytics.logEvent(
      CardreaderStateTransitionEvent(
        workflowName,
        cardreaderIdentifier?.name,
        cardreaderIdentifier?.addressOrNull(),
        cardreaderConnectionId,
        prettyFrom,
        to
      )
    )
    // Stored last, so the next render is compared with this state.
    lastState = state
  }
}
