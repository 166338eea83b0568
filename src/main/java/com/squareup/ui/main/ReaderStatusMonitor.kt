package com.squareup.ui.main

import android.app.Application
import com.squareup.analytics.Analytics
import com.squareup.api.ApiReaderSettingsController
import com.squareup.badbus.BadBus
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.settings.server.Features
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.CardReaderState
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen
import dagger.Lazy
import io.reactivex.Observable
import shadow.flow.Flow

/**
 * The card readers as the main activity sees them: which are there, whether one takes a payment
 * now, and the way to their settings.
 */
class ReaderStatusMonitor(
  private val analytics: Analytics,
  private val apiReaderSettingsController: ApiReaderSettingsController,
  private val badBus: BadBus,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val cardReaderOracle: CardReaderOracle,
  private val features: Features,
  private val flow: Lazy<Flow>,
  private val posContainer: PosContainer,
  private val application: Application
) {
  fun readerStates(): Observable<Collection<CardReaderState>> = cardReaderOracle.readerStates()

  /** True when a connected reader can take a card payment now. */
  fun isPaymentReady(): Boolean = cardReaderHubUtils.isPaymentReadySmartReaderConnected()

  /** Shows the card readers' settings, unless they show already. */
  fun showReaderSettings() {
    if (!posContainer.currentPathIncludes(CardReadersCardScreen::class.java)) flow.get().set(CardReadersCardScreen)
  }
}
