package com.squareup.cardreader.dipper

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.CardReaderStatusListener
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.ReaderEventLogger
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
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
 * Hears the readers' status for the logged-in scope: a reader that reaches full communication is
 * remembered by its kind on the device (an R6, an R12, a contactless reader ever connected). A
 * chip card put in or taken out of a reader that runs no payment goes out on the main thread to
 * the screens ([emvCardInserted], [emvCardRemoved]); in a payment, the payment's own handlers
 * follow it. The settings, the oracle, the transaction and the other services the graph hands it
 * are not read here.
 */
@SingleIn(LoggedInScope::class)
class DipperEventHandler @Inject constructor(
  accountStatusSettings: AccountStatusSettings,
  cardReaderOracle: CardReaderOracle,
  currencyCode: CurrencyCode,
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
    cardReaderListeners.unsetCardReaderStatusListener()
  }

  override fun onFullCommsEstablished(cardReaderInfo: CardReaderInfo) {
    when (cardReaderInfo.lcrReaderType) {
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R6 -> hasConnectedToR6.set(true)
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R12,
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C -> r12HasConnected.set(true)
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
