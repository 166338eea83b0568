/*
 * Tracks connected card readers in a LinkedHashMap keyed by id, so reader listings and info
 * snapshots keep the order readers were added. addCardReader and removeCardReader change the map
 * first, then republish the full info list, then call each attach listener, then emit a connection
 * event. updateCardReader only republishes infos. Mutating calls and listener registration are
 * confined to the main thread by the thread enforcer; the read methods skip that check.
 */
package com.squareup.cardreader

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.dipper.events.CardReaderConnectionEvent
import com.squareup.dipper.events.CardReaderConnectionEvent.CardReaderConnected
import com.squareup.dipper.events.CardReaderConnectionEvent.CardReaderDisconnected
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject

/**
 * Keeps the connected readers in the order they came, on the main thread. Attach listeners hear of
 * each reader added or removed, and so do the connection event and info streams.
 */
class RealCardReaderHub @Inject constructor(
  @Main private val threadEnforcer: ThreadEnforcer
) : MutableCardReaderHub {
  /**
   * Insertion order sets the order of cardReaders and of every info list published on infos.
   */
  private val readers = LinkedHashMap<CardReaderId, CardReader>()
  private val attachListeners = LinkedHashSet<CardReaderHub.CardReaderAttachListener>()
  /**
   * A PublishRelay replays nothing, so a subscriber sees only connection events emitted after it
   * subscribes.
   */
  private val connectionEvents = PublishRelay.create<CardReaderConnectionEvent>()
  /**
   * Starts with an empty list, so a new subscriber to cardReaderInfos gets a snapshot at once.
   * Each change replaces the snapshot with a freshly built list.
   */
  private val infos = BehaviorRelay.createDefault<Collection<CardReaderInfo>>(emptyList())

  /**
   * Returns a copy, so a caller holding it is unaffected by later adds and removes.
   */
  override val cardReaders: Collection<CardReader>
    get() = readers.values.toList()

  override fun getCardReader(cardReaderId: CardReaderId): CardReader? = readers[cardReaderId]

  /**
   * Returns the id of the first reader, in order added, whose info matches the identifier, or null
   * if none matches.
   */
  override fun findCardReader(identifier: CardreaderIdentifier): CardReaderId? =
    readers.values.firstOrNull { it.cardReaderInfo.isKnownAs(identifier) }?.id

  override fun hasCardReader(): Boolean = readers.isNotEmpty()

  override fun cardReaderInfos() = infos.hide()

  override fun cardReaderConnectionEvents() = connectionEvents.hide()

  override fun addCardReaderAttachListener(listener: CardReaderHub.CardReaderAttachListener) {
    threadEnforcer.confine()
    attachListeners.add(listener)
  }

  override fun removeCardReaderAttachListener(listener: CardReaderHub.CardReaderAttachListener) {
    threadEnforcer.confine()
    attachListeners.remove(listener)
  }

  override fun addCardReader(cardReaderContext: CardReaderContext<*, *>) {
    threadEnforcer.confine()
    val cardReader = cardReaderContext.cardReader
    // A second add under an id already present fails with IllegalStateException, and no infos,
    // listeners or events are published for it.
    check(readers.put(cardReader.id, cardReader) == null) { "Already added: ${cardReader.id}" }
    infos.accept(readers.values.map { it.cardReaderInfo })
    // Iterates a copy, so a listener may add or remove listeners inside its callback without a
    // ConcurrentModificationException.
    attachListeners.toList().forEach { it.onCardReaderAdded(cardReader) }
    connectionEvents.accept(CardReaderConnected(cardReader))
  }

  override fun removeCardReader(cardReader: CardReader) {
    threadEnforcer.confine()
    // The lookup is by id only. An id that is absent, or was already removed, returns early and
    // publishes nothing.
    if (readers.remove(cardReader.id) == null) return
    infos.accept(readers.values.map { it.cardReaderInfo })
    attachListeners.toList().forEach { it.onCardReaderRemoved(cardReader) }
    connectionEvents.accept(CardReaderDisconnected(cardReader))
  }

  override fun updateCardReader(cardReader: CardReader) {
    threadEnforcer.confine()
    // Republishes only when this exact instance is the one stored. An unknown reader, or a
    // different instance under the same id, is ignored.
    if (readers[cardReader.id] === cardReader) infos.accept(readers.values.map { it.cardReaderInfo })
  }

  /** A BLE reader is known by its address; there is one reader of each other link at most. */
  private fun CardReaderInfo.isKnownAs(identifier: CardreaderIdentifier): Boolean = when (identifier) {
    is BleCardreaderIdentifier -> connectionType == ConnectionType.BLE && address == identifier.address
    is AudioCardreaderIdentifier -> connectionType == ConnectionType.AUDIO
    is InternalCardreaderIdentifier -> connectionType == ConnectionType.RPC
    is EmbeddedCardreaderIdentifier -> connectionType == ConnectionType.ECR
  }
}
