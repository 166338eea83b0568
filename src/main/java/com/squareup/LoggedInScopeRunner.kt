/*
 * Drives the seller session's start and end through Mortar. Entering the logged-in scope registers
 * each session service, so Mortar enters it now and exits it later. Bus registrations and the
 * headset stream are tied to the scope's exit, and then one-off steps run, with the queue service
 * started last. Leaving the scope handles what registration does not: it cancels the reader's
 * payment, stops the executor and closes the queues and stores held for the session.
 */
package com.squareup

import android.app.NotificationManager
import com.squareup.account.ServerClock
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.ApiUrlSelector.LoggedInUrlMonitor
import com.squareup.autocapture.AutoCaptureJobCreator
import com.squareup.autocapture.AutoCaptureTimerStarter
import com.squareup.badbus.BadBus
import com.squareup.badbus.BadBusRegistrant
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.CardReaderPowerMonitor
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.PaymentCounter
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.DipperEventHandler
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.location.AndroidGeoLocationMonitor
import com.squareup.log.terminal.ReaderEventBusBoy
import com.squareup.merchantimages.CuratedImage
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.ReaderEarlyPowerupOpportunist
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.payment.offline.ForwardedPaymentManager
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.permissions.EmployeeManagementModeDecider
import com.squareup.print.PrintJobQueue
import com.squareup.print.PrinterScoutScheduler
import com.squareup.queue.PendingCaptures
import com.squareup.queue.QueueService
import com.squareup.queue.Tasks
import com.squareup.queue.redundant.PendingCapturesQueueConformer
import com.squareup.queue.redundant.StoredPaymentsQueueConformer
import com.squareup.queue.redundant.TasksQueueConformer
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue.PendingCapturesLogger
import com.squareup.safetynet.SafetyNetRunner
import com.squareup.thread.executor.StoppableSerialExecutor
import com.squareup.tickets.Tickets
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.com.squareup.picasso.Cache
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Runs the logged-in scope: as a seller logs in, it starts the session's services (each registered
 * in the scope, so each ends with it), puts them on the bus, decides how employees are managed,
 * follows the location and the headset, and starts the queue service on the session's queues. As
 * the session ends, it stops the payment on the active reader and closes what the session opened:
 * its queues, tickets, print jobs and executor, the merchant's images in memory and the app's
 * notifications. The payment counter and the dipped card tracker follow the readers from their
 * making; the ledger, the curated image and analytics are made with the session.
 */
@SingleIn(LoggedInScope::class)
class LoggedInScopeRunner @Inject constructor(
  analytics: EventStreamAnalytics,
  private val bus: BadBus,
  private val dipperEventHandler: DipperEventHandler,
  private val cardReaderPowerMonitor: CardReaderPowerMonitor,
  private val activeCardReader: ActiveCardReader,
  dippedCardTracker: DippedCardTracker,
  private val readerEarlyPowerupOpportunist: ReaderEarlyPowerupOpportunist,
  private val forwardedPaymentManager: ForwardedPaymentManager,
  private val notificationManager: NotificationManager,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val picassoMemoryCache: Cache,
  transactionLedgerManager: TransactionLedgerManager,
  @Tasks private val tasksQueue: RetrofitQueue,
  paymentCounter: PaymentCounter,
  @PendingCaptures private val pendingCapturesQueue: RetrofitQueue,
  private val printerScoutScheduler: PrinterScoutScheduler,
  private val tickets: Tickets.InternalTickets,
  private val serverClock: ServerClock,
  private val loggedInExecutor: StoppableSerialExecutor,
  private val printJobQueue: PrintJobQueue,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val employeeManagementModeDecider: EmployeeManagementModeDecider,
  private val safetyNetRunner: SafetyNetRunner,
  curatedImage: CuratedImage,
  private val queueBertPublicKeyManager: QueueBertPublicKeyManager,
  private val queueServiceStarter: QueueService.Starter,
  private val autoCaptureJobCreator: AutoCaptureJobCreator,
  private val autoCaptureTimerStarter: AutoCaptureTimerStarter,
  private val storedPaymentsQueueConformer: StoredPaymentsQueueConformer,
  private val pendingCapturesQueueConformer: PendingCapturesQueueConformer,
  private val tasksQueueConformer: TasksQueueConformer,
  private val pendingCapturesLogger: PendingCapturesLogger,
  private val loggedInUrlMonitor: LoggedInUrlMonitor,
  private val readerEventBusBoy: ReaderEventBusBoy,
  @ForScope(LoggedInScope::class) private val scopedItems: Set<@JvmSuppressWildcards Scoped>,
  private val additionalBusServices: Set<@JvmSuppressWildcards BadBusRegistrant>,
  private val headsetConnectionListener: AndroidHeadsetConnectionListener,
  private val geoLocationMonitor: AndroidGeoLocationMonitor,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Scoped, LoggedInScopeNotifier {
  // Mortar calls this once as the logged-in scope is entered; everything started here is tied to
  // that scope.
  override fun onEnterScope(scope: MortarScope) {
    // Mortar runs each object's onEnterScope as it is registered, so these start in list order
    // with the server clock first, and each gets onExitScope when the scope is destroyed.
    listOf<Scoped>(
        serverClock, loggedInUrlMonitor, queueBertPublicKeyManager, storedPaymentsQueueConformer,
        pendingCapturesQueueConformer, tasksQueueConformer, pendingCapturesLogger,
        pendingTransactionsStore, forwardedPaymentManager, offlineModeMonitor, safetyNetRunner,
        dipperEventHandler, readerEventBusBoy, printerScoutScheduler, autoCaptureJobCreator,
        autoCaptureTimerStarter, geoLocationMonitor, buyerLocaleOverride
    ).forEach(scope::register)
    // Services contributed to the logged-in scope's set are entered after the fixed list above.
    scopedItems.forEach(scope::register)
    // The power monitor is handed the scope itself rather than being registered in it.
    cardReaderPowerMonitor.monitor(scope)

    (listOf<BadBusRegistrant>(offlineModeMonitor, readerEarlyPowerupOpportunist) + additionalBusServices)
        .forEach { it.registerOnBus(bus).disposeOnExit(scope) }
    // Subscribing with no handlers ignores the headset states here; the subscription only keeps
    // the listener's stream subscribed until the scope exits.
    headsetConnectionListener.onHeadsetStateChanged().subscribe().disposeOnExit(scope)

    // These steps run after all registration, so every service above has already entered the scope
    // when the mode is decided.
    employeeManagementModeDecider.updateMode()
    // Expired closed tickets are cleared at each login.
    tickets.deleteExpiredClosedTickets()
    // The location monitor, though registered above, is also started explicitly; onExitScope
    // pauses it.
    geoLocationMonitor.start()
    // Starts last, once every queue conformer and logger above is already in the scope.
    queueServiceStarter.start("Logged in")
  }

  // Runs as the logged-in scope is destroyed, and mostly closes objects that were never registered
  // in the scope, which Mortar therefore never exits.
  override fun onExitScope() {
    // Cancelling comes before unsetting, so the payment is ended on the reader that is still
    // active.
    activeCardReader.cancelPayment()
    // The reader's id is read just before the reader is unset.
    activeCardReader.unsetActiveCardReader(activeCardReader.activeCardReaderId)
    // Pauses the monitor, matching start() on entry.
    geoLocationMonitor.pause()
    // The session's serial executor is stopped before the queues and stores below are closed.
    loggedInExecutor.stop()
    // Closes both qualified queues, the tasks queue first and then the pending captures queue.
    tasksQueue.close()
    pendingCapturesQueue.close()
    // Tickets and the print job queue are closed after the two queues.
    tickets.close()
    printJobQueue.close()
    // Drops the images cached in memory during the session.
    picassoMemoryCache.clear()
    // Android's cancelAll removes every notification this app has posted, not only the session's.
    notificationManager.cancelAll()
  }
}
