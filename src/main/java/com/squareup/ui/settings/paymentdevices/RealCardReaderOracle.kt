package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.util.Clock
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The readers of the hub, each with its info, and the paired readers (by MAC address) that are not
 * attached now. It follows the hub once [initialize] has run. The graph also hands it the
 * firmware, connectivity, remote reader, listener, clock and main thread services, which the
 * states don't read.
 */
@SingleIn(AppScope::class)
class RealCardReaderOracle @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  firmwareUpdateDispatcher: FirmwareUpdateDispatcher,
  connectivityMonitor: ConnectivityMonitor,
  remoteCardReader: BranRemoteCardReader,
  private val storedCardReaders: StoredCardReaders,
  cardReaderListeners: CardReaderListeners,
  clock: Clock,
  @Main mainScheduler: Scheduler
) : CardReaderOracle, CardReaderOracleInitializer {

  private val states = BehaviorRelay.createDefault<Collection<CardReaderState>>(emptyList())
  private var subscription: Disposable? = null

  override fun initialize() {
    if (subscription != null) return
    subscription = cardReaderHub.cardReaderInfos()
        .map { infos ->
          val attached = infos.map { CardReaderState(it, storedCardReaders.savedCardReaders[it.address]) }
          val attachedAddresses = infos.mapNotNull { it.address }.toSet()
          val paired = storedCardReaders.savedCardReaders
              .filterKeys { it !in attachedAddresses }
              .values
              .map { CardReaderState(null, it) }
          attached + paired
        }
        .subscribe(states)
  }

  override fun readerStates(): Observable<Collection<CardReaderState>> = states.hide()
}
