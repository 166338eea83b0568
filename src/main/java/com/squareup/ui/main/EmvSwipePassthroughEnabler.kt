package com.squareup.ui.main

import com.squareup.badbus.BadBus
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.dagger.SingleIn
import com.squareup.payment.OfflineModeMonitor
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Lets the smart readers pass a swipe through (instead of asking for a dip) while offline, where a
 * dip can't be authorized, or while the top screen is a [SwipePassthrough] one. Readers that
 * connect later get the current setting.
 */
@SingleIn(MainActivityScope::class)
class EmvSwipePassthroughEnabler @Inject constructor(
  private val offlineModeMonitor: OfflineModeMonitor,
  private val bus: BadBus,
  private val cardReaderHub: CardReaderHub,
  private val posContainer: PosContainer
) : Scoped, CardReaderAttachListener {
  /** A screen on which a swipe on a smart reader is taken as a swipe. */
  interface SwipePassthrough

  private var enabled = false

  override fun onEnterScope(scope: MortarScope) {
    cardReaderHub.addCardReaderAttachListener(this)
    Observable.combineLatest(
        offlineModeMonitor.offlineMode(),
        posContainer.nextScreen().map { it is SwipePassthrough }
    ) { offline, passthroughScreen -> offline || passthroughScreen }
        .distinctUntilChanged()
        .subscribeWith(scope) { enable ->
          enabled = enable
          cardReaderHub.cardReaders.forEach { enableOn(it) }
        }
  }

  override fun onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this)
  }

  override fun onCardReaderAdded(cardReader: CardReader) = enableOn(cardReader)

  override fun onCardReaderRemoved(cardReader: CardReader) = Unit

  private fun enableOn(cardReader: CardReader) {
    if (cardReader.cardReaderInfo.supportsDips()) cardReader.enableSwipePassthrough(enabled)
  }
}
