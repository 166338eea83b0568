/*
 * Merges three sources into one stream of card reader status results. Each reader-state update is
 * expanded to one check per reader in CardreaderStateMapper, using the offline and connectivity
 * flags read at that moment. A change in internet state or offline mode reruns the same check over
 * every current reader. Lifecycle updates go through CardreaderRemovedMapper to produce removal
 * and connecting results.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.allCardreaders
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.PressButtonToReconnect
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.TurnOnBluetooth
import com.squareup.payment.OfflineModeMonitor
import io.reactivex.Observable
import io.reactivex.Observable.fromIterable
import io.reactivex.Observable.merge
import javax.inject.Inject

class CardreaderPeripheralMonitor @Inject constructor(
  private val cardreaders: Cardreaders,
  private val bluetooth: BluetoothUtils,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val connectivityMonitor: ConnectivityMonitor
) : PeripheralMonitor<CardreaderPeripheralMonitorResult> {

  override fun getPeripheralEventStream(): Observable<CardreaderPeripheralMonitorResult> {
    // Only the reader-state stream applies the Bluetooth override.
    return merge(cardreaderStateStream(), cardreaderLifecycleStream(), offlineModeCardReaderState())
  }

  private fun offlineModeCardReaderState(): Observable<CardreaderPeripheralMonitorResult> {
    // The two sources carry different types, so they merge as Any. Their values are ignored and
    // serve only as triggers. distinctUntilChanged skips a repeated value, so a repeat causes no
    // new check.
    return merge<Any>(
        connectivityMonitor.internetState()
            .distinctUntilChanged(),
        offlineModeMonitor.offlineMode()
            .distinctUntilChanged()
    )
        .flatMap { fromIterable(cardreaders.allCardreaders()) }
        .flatMapMaybe { cardReader ->
          CardreaderStateMapper(
              cardReader,
              offlineModeMonitor.isInOfflineMode,
              connectivityMonitor.isConnected
          )
        }
  }

  /**
   * Listens for [CardreaderPeripheralMonitorResult]s when cardreader states are updated.
   */
  private fun cardreaderStateStream(): Observable<CardreaderPeripheralMonitorResult> {
    // flatMapMaybe drops readers for which the mapper gives no result.
    return cardreaders.cardreadersState
        .flatMap { fromIterable(it.allCardreaders) }
        .flatMapMaybe { cardReader ->
          CardreaderStateMapper(
              cardReader,
              offlineModeMonitor.isInOfflineMode,
              connectivityMonitor.isConnected
          )
        }
        .map { bluetoothOffOverride(it, bluetooth.isEnabled()) }
  }

  /**
   * Listens for [CardreaderPeripheralMonitorResult]s from [CardreaderRemovedMapper] when cardreader
   * lifecycle events occur.
   */
  private fun cardreaderLifecycleStream(): Observable<CardreaderPeripheralMonitorResult> {
    // Each state update yields at most one removal or connecting result.
    return cardreaders.cardreadersState
        .flatMapMaybe { state ->
          CardreaderRemovedMapper(state)
        }
  }

  private fun bluetoothOffOverride(
    result: CardreaderPeripheralMonitorResult,
    isBtEnabled: Boolean
  ): CardreaderPeripheralMonitorResult {
    // Bluetooth is read as each result arrives, not observed, so turning Bluetooth on or off alone
    // emits nothing. For example, PressButtonToReconnect for reader R with Bluetooth off becomes
    // TurnOnBluetooth(R). Any other result, or Bluetooth on, passes through unchanged.
    if (result is PressButtonToReconnect && !isBtEnabled) {
      return TurnOnBluetooth(result.reader)
    }
    return result
  }
}
