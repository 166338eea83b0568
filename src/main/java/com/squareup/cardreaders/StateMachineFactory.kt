package com.squareup.cardreaders

import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier

/**
 * Makes the Bluetooth connection state machine for one reader.
 */
interface StateMachineFactory {
  /**
   * With [allwaysReconnect], the machine reconnects to the reader by itself whenever the link
   * drops.
   */
  fun create(
    cardreaderIdentifier: BleCardreaderIdentifier,
    allwaysReconnect: Boolean
  ): StateMachineV2
}
