package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The readers of the hub, each with its info, and the paired readers (by MAC address) that are not
 * attached now. It follows the hub once [initialize] has run.
 */
@SingleIn(AppScope::class)
class RealCardReaderOracle @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val storedCardReaders: StoredCardReaders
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
