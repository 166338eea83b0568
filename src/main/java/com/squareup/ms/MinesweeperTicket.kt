package com.squareup.ms

import com.squareup.protos.client.flipper.SealedTicket

/** The ticket the server gave this device, kept across launches. */
interface MinesweeperTicket {
  fun setTicket(newTicket: SealedTicket)

  fun getTicket(): SealedTicket?

  /** The ticket's ciphertext once it is unexpired, waiting for a new one if need be; null if none comes. */
  @Throws(InterruptedException::class)
  fun getFreshTicket(): ByteArray?
}
