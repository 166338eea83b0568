package com.squareup.cardreader.ble

import com.squareup.blecoroutines.Connection
import kotlinx.coroutines.channels.Channel

/** Carries the reader's traffic over a negotiated connection until it ends. */
interface ConnectionManager {
  suspend fun manageConnection(
    connection: Connection,
    negotiatedConnection: NegotiatedConnection,
    events: RealConnectionEvents,
    sendMessageChannel: Channel<SendMessage>,
    executionEnv: Timeouts
  )
}
