/*
 * Drives the reader message bar. A presenter folds offline mode, internet state and reader states
 * into one string resource id, and distinctUntilChanged drops repeats so the view is set only when
 * the id changes. onLoad subscribes and replaces any earlier subscription, and onExitScope
 * disposes it. A tap on the bar is passed to the reader status monitor.
 */
package com.squareup.messagebar

import android.os.Bundle
import com.squareup.badbus.BadBus
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.DippedCardTracker
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.ui.StatusBarHelper
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.ReaderStatusMonitor
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** The bar over the main container that tells the seller what keeps cards from being taken. */
object ReaderStatusAndMessageBar {
  /** What the bar says, most pressing first: offline mode, no internet, no reader; else it hides. */
  class Presenter @Inject constructor(
    private val dippedCardTracker: DippedCardTracker,
    private val cardReaderOracle: CardReaderOracle,
    private val legacyOrderEntryScreenState: LegacyOrderEntryScreenState,
    private val badBus: BadBus,
    private val res: Res,
    private val posContainer: PosContainer,
    private val readerStatusMonitor: ReaderStatusMonitor,
    private val statusBarHelper: StatusBarHelper,
    private val settings: AccountStatusSettings,
    private val transaction: Transaction,
    private val connectivityMonitor: ConnectivityMonitor,
    private val offlineModeMonitor: OfflineModeMonitor,
    private val cardReaderHub: CardReaderHub,
    private val features: Features,
    private val rootContainerConfiguration: RootContainerConfiguration
  ) : ViewPresenter<ReaderMessageBarView>() {
    /**
     * The one live subscription to message(), held so a later onLoad or the scope's exit can
     * dispose it.
     */
    private var subscription: Disposable? = null

    override fun onLoad(savedInstanceState: Bundle?) {
      // If onLoad runs again for a new view, disposing first keeps two subscriptions from both
      // writing to the bar.
      subscription?.dispose()
      // Nothing is shown until each of the three sources has emitted once, since combineLatest
      // waits for all of them. A 0 becomes null for showMessage, and any other id is looked up
      // through res on the main thread. When no view is attached, view is null and the update is
      // dropped.
      subscription = message()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { message -> view?.showMessage(if (message == 0) null else res.getString(message)) }
    }

    override fun onExitScope() {
      // Stops updates when the scope ends. The field keeps the disposed handle.
      subscription?.dispose()
    }

    /** The id of what the bar says, or 0 when all is well. */
    fun message(): Observable<Int> = Observable.combineLatest(
        offlineModeMonitor.offlineMode(),
        connectivityMonitor.internetState(),
        readerStatusMonitor.readerStates(),
        Function3 { offline, internet, readers ->
          when {
            // The when picks the first match, so offline mode comes before a lost connection:
            // offline=true with NOT_CONNECTED gives the offline text.
            offline -> R.string.reader_message_bar_offline
            internet == InternetState.NOT_CONNECTED -> R.string.reader_message_bar_no_internet
            // Also true for an empty list, so having no readers at all shows the no-reader text. A
            // reader whose cardReaderInfo is null counts as absent.
            readers.none { it.cardReaderInfo != null } -> R.string.reader_message_bar_no_reader
            else -> 0
          }
        }
    ).distinctUntilChanged()

    /** A tap on the bar goes to the reader settings. */
    fun onBarClicked() = readerStatusMonitor.showReaderSettings()
  }
}
