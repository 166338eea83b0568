/*
 * Guards one ticket with a single lock shared by the memory copy, the file and any waiters.
 * setTicket stores the ticket, saves it and wakes waiters. getTicket loads the file lazily, once.
 * getFreshTicket waits until an unexpired ticket appears or thirty seconds pass.
 */
package com.squareup.ms

import com.squareup.protos.client.flipper.SealedTicket
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Provider
import shadow.timber.log.Timber

/**
 * Keeps the device's ticket in memory and in a file under [filesDir]. A fresh ticket is one not
 * yet expired; asking for one when there is none starts an update and waits for it a while.
 */
class RealMinesweeperTicket(
  filesDir: File,
  private val minesweeperProvider: Provider<Minesweeper>
) : MinesweeperTicket {
  private val file = File(filesDir, "minesweeper-ticket")
  private val lock = Object()
  private var ticket: SealedTicket? = null
  /**
   * Set on the first read or write so the file is read at most once. A failed read still counts,
   * so the ticket stays null until setTicket.
   */
  private var loaded = false

  override fun setTicket(newTicket: SealedTicket) {
    synchronized(lock) {
      ticket = newTicket
      loaded = true
      try {
        file.writeBytes(SealedTicket.ADAPTER.encode(newTicket))
      } catch (e: IOException) {
        Timber.tag("RealMinesweeperTicket").w(e, "Couldn't save the ticket")
      }
      // Wakes every thread blocked in getFreshTicket so it checks the expiration again.
      lock.notifyAll()
    }
  }

  override fun getTicket(): SealedTicket? = synchronized(lock) {
    if (!loaded) {
      loaded = true
      ticket = try {
        if (file.exists()) SealedTicket.ADAPTER.decode(file.readBytes()) else null
      } catch (e: IOException) {
        Timber.tag("RealMinesweeperTicket").w(e, "Couldn't read the saved ticket")
        null
      }
    }
    ticket
  }

  @Throws(InterruptedException::class)
  override fun getFreshTicket(): ByteArray? {
    freshCiphertext()?.let { return it }
    minesweeperProvider.get().updateTicketAsync()
    val deadline = System.currentTimeMillis() + SECONDS.toMillis(FRESH_TICKET_WAIT_SECONDS)
    synchronized(lock) {
      while (true) {
        freshCiphertext()?.let { return it }
        val left = deadline - System.currentTimeMillis()
        if (left <= 0) return null
        // wait releases the lock so that setTicket can run, and the loop checks again because a
        // wakeup can come early. For example, a wake after 10 s with an expired ticket leads to a
        // next wait of at most 20 s.
        lock.wait(left)
      }
    }
  }

  private fun freshCiphertext(): ByteArray? {
    val current = getTicket() ?: return null
    val expiration = current.expiration ?: return null
    if (expiration <= System.currentTimeMillis()) return null
    return current.ciphertext?.toByteArray()
  }

  private companion object {
    const val FRESH_TICKET_WAIT_SECONDS = 30L
  }
}
