package com.squareup.cardreader

import io.reactivex.Observable

/** Searches for the wireless devices card readers are reached through, one search at a time. */
interface WirelessSearcher {
  /** Starts a search; each device found comes once on the returned stream. */
  fun startSearch(): Observable<WirelessConnection>

  fun stopSearch()

  fun isSearching(): Boolean
}
