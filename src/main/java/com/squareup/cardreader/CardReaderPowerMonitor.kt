package com.squareup.cardreader

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * Keeps the readers' battery news fresh while it runs: each reader in the hub is asked for its
 * power status when it comes, and again once [POLL_INTERVAL_MILLIS] has passed since it was last
 * asked. The answers reach the reader's info through its listeners.
 */
@SingleIn(LoggedInScope::class)
class CardReaderPowerMonitor @Inject constructor(
  private val mainThread: MainThread,
  private val cardReaderHub: RealCardReaderHub,
  private val clock: Clock
) : CardReaderHub.CardReaderAttachListener {
  private val lastAsked = HashMap<CardReaderId, Long>()
  private val poll = object : Runnable {
    override fun run() {
      cardReaderHub.cardReaders.forEach(::ask)
      mainThread.executeDelayed(this, POLL_INTERVAL_MILLIS)
    }
  }

  fun start() {
    cardReaderHub.addCardReaderAttachListener(this)
    poll.run()
  }

  fun stop() {
    cardReaderHub.removeCardReaderAttachListener(this)
    mainThread.cancel(poll)
    lastAsked.clear()
  }

  override fun onCardReaderAdded(cardReader: CardReader) = ask(cardReader)

  override fun onCardReaderRemoved(cardReader: CardReader) {
    lastAsked.remove(cardReader.id)
  }

  private fun ask(cardReader: CardReader) {
    val now = clock.elapsedRealtime
    val last = lastAsked[cardReader.id]
    if (last != null && now - last < POLL_INTERVAL_MILLIS) return
    lastAsked[cardReader.id] = now
    cardReader.requestPowerStatus()
  }

  companion object {
    const val POLL_INTERVAL_MILLIS = 5 * 60 * 1000L
  }
}
