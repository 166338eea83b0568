package com.squareup.dipper.events

import com.squareup.cardreader.WirelessConnection

/**
 * Posted when a reader connects.
 */
data class AclConnectedEvent(
  val wirelessConnection: WirelessConnection,
  /**
   * If true, the connection was made while the application was initializing, for example when
   * reconnecting to a reader that was previously connected.
   */
  val fromAppInitialization: Boolean
) : AclEvent()
