package com.squareup.cardreaders

import com.squareup.workflow1.Workflow

/**
 * Inputs are [CardreaderIdentifier]s and disconnect() events.
 */
interface CardreaderConnector : Workflow<CardreaderIdentifier, CardreaderConnectionStatus, Unit> {
  /**
   * The default is a no-op, so implementations must override it to act on disconnects.
   */
  fun disconnect() {}
}
