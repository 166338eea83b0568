/*
 * A ticket holder that discards any ticket set on it and returns null for both the stored ticket
 * and a fresh one.
 */
package com.squareup.ms

import com.squareup.protos.client.flipper.SealedTicket

object NoopMinesweeperTicket : MinesweeperTicket {
  override fun setTicket(newTicket: SealedTicket) {}
  override fun getTicket(): SealedTicket? = null

  @Throws(InterruptedException::class)
  override fun getFreshTicket(): ByteArray? = null
}
