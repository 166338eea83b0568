package com.squareup.dipper.events

import com.squareup.cardreader.WirelessConnection

/** A Bluetooth ACL link to a device came up, went down, or could not be looked at. */
sealed class AclEvent : CardReaderDataEvent()

data class AclDisconnectedEvent(val wirelessConnection: WirelessConnection) : AclEvent()

data class AclErrorEvent(val message: String) : AclEvent()
