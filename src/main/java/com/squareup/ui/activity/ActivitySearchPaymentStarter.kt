package com.squareup.ui.activity

import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.protos.client.bills.GetBillsRequest.InstrumentSearch
import com.squareup.ui.NfcProcessor.NfcErrorHandler
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.mortar.MortarScope

/**
 * Finds the bills a card paid, from the card presented to a reader on the transaction history:
 * the contactless field is on while the history asks, and the search goes to its listener.
 */
interface ActivitySearchPaymentStarter {
  /** While [scope] lasts, [listener] hears of the search and [errorHandler] of the taps that fail. */
  fun register(scope: MortarScope, listener: SearchListener, errorHandler: NfcErrorHandler)

  fun enableContactlessField()

  fun disableContactlessField()

  /** What a card presented for a search does. */
  interface SearchListener {
    fun onSearching()
    fun onInstrumentSearch(instrumentSearch: InstrumentSearch)
    fun onCardInserted()
    fun onCardMustBeReInserted()
    fun onCardRemoved()
    fun onCardRemovedDuringPayment()
    fun onPaymentTerminated(standardMessage: CrPaymentStandardMessage)
    fun onPaymentTerminatedDueToSwipe(card: Card)
    fun onCardError()
    fun onFieldTimeout()
  }

  /** For builds without the transaction history, like the Reader SDK's: no card is searched. */
  class NoActivitySearchPaymentStarter @Inject constructor() : ActivitySearchPaymentStarter {
    override fun register(scope: MortarScope, listener: SearchListener, errorHandler: NfcErrorHandler) = Unit

    override fun enableContactlessField() = Unit

    override fun disableContactlessField() = Unit
  }
}
