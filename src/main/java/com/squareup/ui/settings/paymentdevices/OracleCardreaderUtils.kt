/*
 * Converts card reader state into a map of saved readers keyed by MAC address, both for a single
 * state and for a stream of states.
 */
package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.ui.settings.paymentdevices.pairing.LastFourDigits
import io.reactivex.Observable

fun Cardreaders.CardreadersState.asSavedCardreaders(): Map<String, SavedCardReader> {
  // Keeps only BLE identifiers; each one becomes a SavedCardReader whose last-four serial is
  // derived from the reader name.
  return allCardreaders.mapNotNull {
    when (val identifier = it.identifier) {
      is CardreaderIdentifier.BleCardreaderIdentifier -> identifier
      else -> null
    }
  }.map { ble ->
    SavedCardReader.Builder()
      .name(ble.name)
      .serialNumberLast4(LastFourDigits.getLastDigitsAsSerialNumber(ble.name))
      .macAddress(ble.address)
      .build()
  }.map { savedCardReader ->
    val macAddress = savedCardReader.macAddress
    // toMap keeps the last pair for each key, so two readers with the same address produce a
    // single entry.
    macAddress to savedCardReader
  }.toMap()
}

fun Observable<Cardreaders.CardreadersState>.asSavedCardreaders(): Observable<Map<String, SavedCardReader>> =
  map { it.asSavedCardreaders() }
