package com.squareup.nfcutils

import io.reactivex.Observable

interface NfcStateStream {
  /** The NFC radio's state now, then each change. */
  fun nfcStateChanged(): Observable<NfcState>
}
