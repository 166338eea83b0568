/*
 * Listens to the card reader hub's attach events while its scope lives. When a reader is added and
 * its type is one of the four legacy types, it shows the legacy-reader-connected HUD through the
 * HUD manager.
 */
package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CardData.ReaderType
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Tells the seller in a HUD that a magstripe-only (audio) reader has connected; its leaving is
 * told by [LegacyReaderUiEventSink].
 */
@SingleIn(ActivityScope::class)
class ReaderHudConnectionEventHandler @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val readerHudManager: ReaderHudManager
) : Scoped, CardReaderAttachListener {
  override fun onEnterScope(scope: MortarScope) {
    cardReaderHub.addCardReaderAttachListener(this)
  }

  /**
   * Removing here pairs with the add in onEnterScope, so the hub stops calling a handler whose
   * activity scope has ended.
   */
  override fun onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this)
  }

  override fun onCardReaderAdded(cardReader: CardReader) {
    if (cardReader.cardReaderInfo.readerType in LEGACY_TYPES) readerHudManager.toastLegacyReaderConnected()
  }

  override fun onCardReaderRemoved(cardReader: CardReader) = Unit

  private companion object {
    /**
     * An added R6, R12, MCR or T2 reader gets no connected HUD here, although
     * LegacyReaderUiEventSink does tell when those readers leave.
     */
    val LEGACY_TYPES = setOf(ReaderType.UNENCRYPTED, ReaderType.UNKNOWN, ReaderType.O1, ReaderType.R4)
  }
}
