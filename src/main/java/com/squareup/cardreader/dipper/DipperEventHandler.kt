package com.squareup.cardreader.dipper

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.CardReaderStatusListener
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.SecureSessionService
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.ReaderEventLogger
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.user.MerchantAccountStatusCountryCodeProvider
import com.squareup.x2.BadMaybeSquareDeviceCheck
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Hears the readers' status while a merchant is logged in: a smart reader set up is remembered
 * (an R6, an R12, a contactless reader has connected), and a chip card put in or taken out of a
 * reader that runs no payment goes out on the main thread to the screens ([emvCardInserted],
 * [emvCardRemoved]); a reader in a payment tells the payment itself. The graph also hands it the
 * account, oracle, currency, features, firmware, tender, reader, tracker, connectivity, logger,
 * device, secure session, transaction and country services, which it doesn't read.
 */
@SingleIn(LoggedInScope::class)
class DipperEventHandler @Inject constructor(
  accountStatusSettings: AccountStatusSettings,
  cardReaderOracle: CardReaderOracle,
  currency: CurrencyCode,
  features: Features,
  firmwareUpdateDispatcher: FirmwareUpdateDispatcher,
  tenderInEdit: TenderInEdit,
  activeCardReader: ActiveCardReader,
  dippedCardTracker: DippedCardTracker,
  connectivityMonitor: ConnectivityMonitor,
  private val cardReaderListeners: CardReaderListeners,
  private val nfcReaderHasConnected: Preference<Boolean>,
  private val hasConnectedToR6: Preference<Boolean>,
  private val r12HasConnected: Preference<Boolean>,
  readerEventLogger: ReaderEventLogger,
  private val mainThread: MainThread,
  maybeSquareDevice: BadMaybeSquareDeviceCheck,
  secureSessionService: SecureSessionService,
  transaction: Transaction,
  countryCodeProvider: MerchantAccountStatusCountryCodeProvider
) : Scoped, CardReaderStatusListener {
  private val inserted = PublishRelay.create<CardReaderInfo>()
  private val removed = PublishRelay.create<CardReaderInfo>()

  fun emvCardInserted(): Observable<CardReaderInfo> = inserted.hide()

  fun emvCardRemoved(): Observable<CardReaderInfo> = removed.hide()

  override fun onEnterScope(scope: MortarScope) {
    cardReaderListeners.setCardReaderStatusListener(this)
  }

  override fun onExitScope() {
    if (cardReaderListeners.cardReaderStatusListener === this) {
      cardReaderListeners.unsetCardReaderStatusListener()
    }
  }

  override fun onFullCommsEstablished(cardReaderInfo: CardReaderInfo) {
    when (cardReaderInfo.readerType) {
      ReaderType.R6 -> hasConnectedToR6.set(true)
      ReaderType.R12 -> r12HasConnected.set(true)
      else -> Unit
    }
    if (cardReaderInfo.supportsTaps()) nfcReaderHasConnected.set(true)
  }

  override fun onCardInserted(cardReaderInfo: CardReaderInfo) {
    if (!cardReaderInfo.isInPayment) mainThread.post { inserted.accept(cardReaderInfo) }
  }

  override fun onCardRemoved(cardReaderInfo: CardReaderInfo) {
    if (!cardReaderInfo.isInPayment) mainThread.post { removed.accept(cardReaderInfo) }
  }
}
