package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CardData.ReaderType
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * What the legacy readers tell the seller while the main activity lives: a chip card put in or
 * taken out of a reader that runs no payment goes to the EMV dip screen handler, and a reader that
 * goes away is told in a HUD.
 */
@SingleIn(ActivityScope::class)
class LegacyReaderUiEventSink @Inject constructor(
  private val dipperEventHandler: DipperEventHandler,
  private val emvDipScreenHandler: RealEmvDipScreenHandler,
  private val cardReaderHub: CardReaderHub,
  private val readerHudManager: ReaderHudManager
) : Scoped, CardReaderAttachListener {
  override fun onEnterScope(scope: MortarScope) {
    dipperEventHandler.emvCardInserted().subscribeWith(scope) {
      emvDipScreenHandler.processEmvCardInserted(it)
    }
    dipperEventHandler.emvCardRemoved().subscribeWith(scope) {
      emvDipScreenHandler.processEmvCardRemoved(it)
    }
    cardReaderHub.addCardReaderAttachListener(this)
  }

  override fun onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this)
  }

  override fun onCardReaderAdded(cardReader: CardReader) = Unit

  override fun onCardReaderRemoved(cardReader: CardReader) {
    val type = cardReader.cardReaderInfo.readerType
    if (type in DISCONNECT_HUD_TYPES) readerHudManager.toastReaderDisconnected(type)
  }

  private companion object {
    /** The readers whose leaving [ReaderHudManager.toastReaderDisconnected] knows how to tell. */
    val DISCONNECT_HUD_TYPES = setOf(
        ReaderType.UNENCRYPTED, ReaderType.UNKNOWN, ReaderType.O1, ReaderType.R4,
        ReaderType.MCR, ReaderType.T2, ReaderType.R6, ReaderType.R12
    )
  }
}
