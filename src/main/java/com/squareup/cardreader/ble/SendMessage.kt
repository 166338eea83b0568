/*
 * Commands for the BLE connection. The read requests carry a CompletableDeferred that the receiver
 * completes with the value it reads.
 */
package com.squareup.cardreader.ble

import kotlinx.coroutines.CompletableDeferred

sealed class SendMessage {
  class ReadConnInterval : SendMessage()

  class ReadMtu internal constructor(
    val result: CompletableDeferred<Int>
  ) : SendMessage()

  /**
   * Carries the raw bytes to write.
   */
  class WriteData internal constructor(
    val data: ByteArray
  ) : SendMessage()

  class ReadAckVector internal constructor(
    val result: CompletableDeferred<Int>
  ) : SendMessage()

  class ForgetBond : SendMessage()
}
