package com.squareup.ui.settings.paymentdevices

import io.reactivex.Observable

/** Follows the card readers the app knows of: those attached now and those paired before. */
interface CardReaderOracle {
  /** The readers' states, again on each change; the current states first on subscribe. */
  fun readerStates(): Observable<Collection<CardReaderState>>
}
