package com.squareup.ui.buyer.receiptlegacy

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkoutflow.core.complete.CheckoutCompleteScreen
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.print.PaperReceiptType
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.util.rx2.Singles
import io.reactivex.Completable
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SingleIn(BuyerScope::class)
@Deprecated(
  "We should navigate without delays and RxJava. This class is in the process of being" +
    "replaced by PostReceiptNavigation"
)
class ReceiptEmailCollectionHelper @Inject constructor(
  private val transaction: Transaction,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val emailCollectionSettings: EmailCollectionSettings,
  private val rolodexServiceHelper: RolodexServiceHelper,
  @param:Main private val mainScheduler: Scheduler,
  @param:Main private val mainThreadEnforcer: ThreadEnforcer
) {
  private val receiptOptionSelected = PublishRelay.create<Unit>()
  private val transitionToEmailCollection = PublishRelay.create<Unit>()
  private val willGoToEmailCollection = BehaviorRelay.create<Boolean>()
  private val maybeStartSeparatedPrintouts =
    BehaviorRelay.createDefault<ReceiptSelectionType>(ReceiptSelectionType.UNSET)
  private val hasEmailAddress = BehaviorRelay.createDefault(false)

  /** True when we have already dismissed this screen */
  private val isFinishing = BehaviorRelay.createDefault(false)
  private val goToEmailCollectionScreen = BehaviorRelay.create<Unit>()
  private val startSeparatedPrintoutsWorkflow = BehaviorRelay.create<SeparatedPrintoutsInput>()

  private lateinit var isCheckoutCompleteVisible: Observable<Boolean>
  private val disposables = CompositeDisposable()

  fun receiptOptionSelected() = receiptOptionSelected.accept(Unit)

  /**
   * Records the type of receipt option that was selected, which decides whether and how
   * separated printouts are started.
   */
  fun maybeStartSeparatedPrintouts(receiptSelection: ReceiptSelectionType) {
    maybeStartSeparatedPrintouts.accept(receiptSelection)
  }

  /**
   * Attempts to launch email collection.
   *
   * Emissions will go through [onShouldGoToEmailCollectionScreen]
   */
  fun maybeGoToEmailCollection() = transitionToEmailCollection.accept(Unit)

  /** Sets if an email address has been entered */
  fun setHasEmailAddress(hasEmail: Boolean) {
    hasEmailAddress.accept(hasEmail)
  }

  /** Marks this screen as finishing. */
  fun setIsFinishing() {
    isFinishing.accept(true)
  }

  fun onIsFinishing(): Observable<Boolean> = isFinishing

  /** Emits when the email collection screen should be shown. */
  fun onGoToEmailCollectionScreen(): Observable<Unit> = goToEmailCollectionScreen

  /** Emits the input used to start the separated printouts workflow. */
  fun onStartSeparatedPrintoutsWorkflow(): Observable<SeparatedPrintoutsInput> =
    startSeparatedPrintoutsWorkflow

  /**
   * Must be called before onShouldGoToEmailCollectionScreen(), which reads the lateinit
   * isCheckoutCompleteVisible.
   */
  fun init(screens: Observable<ContainerTreeKey>, uniqueId: String) {
    // Only the first screen seen after subscribing is used, through firstOrError() in
    // onShouldGoToEmailCollectionScreen.
    isCheckoutCompleteVisible = screens.map {
      it is WorkflowTreeKey && it.screenKey == CheckoutCompleteScreen.KEY
    }

    addSubscriptions(uniqueId)
  }

  private fun addSubscriptions(transactionUniqueKey: String) {
    disposables.add(
      onShouldGoToEmailCollectionScreen().subscribe {
        // Setting isFinishing before emitting stops both pipelines from passing any later trigger.
        mainThreadEnforcer.confine()
        isFinishing.accept(true)
        goToEmailCollectionScreen.accept(Unit)
      }
    )

    disposables.add(
      onShouldGoToSeparatedPrintouts(transactionUniqueKey).subscribe {
        mainThreadEnforcer.confine()
        isFinishing.accept(true)
        startSeparatedPrintoutsWorkflow.accept(it)
      }
    )
  }

  /**
   * clear() disposes the subscriptions but keeps the container usable; relay state such as
   * isFinishing is not reset.
   */
  fun terminate() = disposables.clear()

  /**
   * Will emit when it should go to EmailCollection
   *
   * After [maybeGoToEmailCollection] is called while not finishing, it checks whether an email
   * address has been entered, then whether email collection should be shown for the last
   * payment's tender while checkout complete is visible.
   */
  fun onShouldGoToEmailCollectionScreen(): Observable<Unit> {
    // With collection disabled or skipped, false is published right away so onNoEmailCollection()
    // completes and separated printouts are not held back; the empty result means the subscription
    // in addSubscriptions never fires.
    if (!emailCollectionSettings.isEmailCollectionEnabled() ||
      skipReceiptScreenSettings.skipReceiptScreenForFastCheckout()
    ) {
      willGoToEmailCollection.accept(false)
      return Observable.empty()
    }
    val isNotFinishing = isFinishing.filter { !it }
    // The tender id is read when this method runs (from init), not on subscription, so the last
    // payment's receipt must already have a non-null tenderIdPair by then.
    val canShowEmailCollection = Singles.zip(
      rolodexServiceHelper.shouldShowEmailCollection(
        transaction.requireReceiptForLastPayment().tenderIdPair!!.server_id
      ),
      isCheckoutCompleteVisible.firstOrError()
    ) { showEmailCollection, checkoutCompleteVisible ->
      showEmailCollection is SuccessOrFailure.HandleSuccess &&
        showEmailCollection.response.status?.success == true && checkoutCompleteVisible
    }

    // Emits whether an email address has been entered, after a one second delay.
    val hasEmail = Singles.zip(
      hasEmailAddress.firstOrError(),
      Single.timer(1, TimeUnit.SECONDS, mainScheduler)
    ) { hasEmail, _ -> hasEmail }

    // Each maybeGoToEmailCollection() call restarts the chain; isFinishing replays its current
    // value, so nothing passes once finishing is true.
    return transitionToEmailCollection
      .switchMap { isNotFinishing }
      .switchMapSingle { hasEmail }
      .doOnNext {
        // Publishing false lets onNoEmailCollection() complete, so separated printouts can start
        // when no email address was entered.
        if (!it) willGoToEmailCollection.accept(false)
      }
      .filter { it }
      .switchMapSingle { canShowEmailCollection }
      .doOnNext {
        willGoToEmailCollection.accept(it)
      }
      .filter { it }
      .map { Unit }
  }

  fun onNoEmailCollection(): Completable {
    // willGoToEmailCollection replays its latest value, so this completes at once if false was
    // already stored; it never completes while only true is published.
    return willGoToEmailCollection.filter { !it }.take(1).ignoreElements()
  }

  /**
   * Will emit the [SeparatedPrintoutsInput] used to start separated printouts.
   *
   * After a receipt option is selected while not finishing, it waits until email collection
   * is ruled out and [maybeStartSeparatedPrintouts] was called with a value that isn't
   * [ReceiptSelectionType.UNSET], and emits only once.
   */
  private fun onShouldGoToSeparatedPrintouts(
    transactionUniqueKey: String
  ): Observable<SeparatedPrintoutsInput> {
    val onMaybeStartSeparatedPrintouts =
      maybeStartSeparatedPrintouts.filter { it != ReceiptSelectionType.UNSET }
    val isNotFinishing = isFinishing.filter { !it }
    // take(1) starts separated printouts at most once per subscription, even if more receipt
    // options are selected.
    return receiptOptionSelected
      .flatMap { isNotFinishing }
      .switchMap { onNoEmailCollection().andThen(onMaybeStartSeparatedPrintouts) }
      .take(1)
      // Mitigates a race between navigating to CheckoutCompleteWorkflow and then directly to
      // SeparatedPrintoutsWorkflow.
      .delay(500, TimeUnit.MILLISECONDS, mainScheduler)
      .map {
        when (it) {
          // PAPER maps to NORMAL and FORMAL_PAPER to FORMAL; every other selection gets no paper
          // receipt.
          ReceiptSelectionType.PAPER, ReceiptSelectionType.FORMAL_PAPER ->
            SeparatedPrintoutsInput.withPaperReceipt(
              transaction.requireReceiptForLastPayment().orderDisplayName, transactionUniqueKey,
              if (it == ReceiptSelectionType.PAPER) PaperReceiptType.NORMAL else PaperReceiptType.FORMAL
            )

          else -> SeparatedPrintoutsInput.noPaperReceipt(
            transaction.requireReceiptForLastPayment().orderDisplayName, transactionUniqueKey
          )
        }
      }
  }

  /** Sets whether email collection will be shown. */
  fun willGoToEmailCollection(willGo: Boolean) {
    willGoToEmailCollection.accept(willGo)
  }

  // Will emit if there is going to be an email collection workflow or not.
  fun onWillGoToEmailCollection(): Observable<Boolean> {
    return willGoToEmailCollection
  }
}
