/*
 * Keeps one connection per NohoPageIndicator in its view tag. Adding a new connection disconnects
 * the previous one, but it does not call connect on the new one.
 */
package com.squareup.noho.utils

import com.squareup.noho.NohoPageIndicator
import com.squareup.sdk.reader.api.R

/** Drives a [NohoPageIndicator] from a paging view while connected. */
internal interface PageIndicatorConnection {
  fun connect()

  fun disconnect()
}

internal fun NohoPageIndicator.addConnection(pageIndicatorConnection: PageIndicatorConnection) {
  val priorConnection = getTag(R.id.page_indicator_connection) as? PageIndicatorConnection
  priorConnection?.disconnect()
  setTag(R.id.page_indicator_connection, pageIndicatorConnection)
}
