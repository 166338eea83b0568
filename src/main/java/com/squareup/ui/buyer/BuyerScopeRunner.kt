/*
 * Coordinates the buyer-facing part of checkout for one Mortar BuyerScope: it picks the next
 * screen, drops or captures payments, and completes the buyer flow. onEnterScope stores the scope
 * key in buyerPath and subscribes to taps, history changes, traversal completion, auto-capture
 * events, workflow results and receipt-helper signals. Most of those subscriptions sit in one
 * CompositeDisposable that completeBuyerFlow and onExitScope clear, while the bus and
 * workflow-result subscriptions stay until the scope exits. Workflow results go through
 * handleWorkflowResult to small handlers. Most navigation passes through goTo or setHistory, which
 * first let completeBuyerFlowForFastCheckout skip the receipt screen and, if it does, leave the
 * buyer flow at once. Auto-capture is armed only after a buyer-scope traversal completes and is
 * disarmed on every new buyer history.
 */
package com.squareup.ui.buyer

import androidx.core.util.Preconditions.checkNotNull
import com.squareup.IsReaderSdkApp
import com.squareup.api.ApiTransactionController
import com.squareup.autocapture.AutoCaptureControl
import com.squareup.autocapture.PerformAutoCapture
import com.squareup.badbus.BadBus
import com.squareup.buyer.language.BuyerLanguageSelectionBootstrapScreen
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.tip.TipScreen
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.container.ContainerTreeKey
import com.squareup.container.Flows
import com.squareup.container.Histories
import com.squareup.container.WorkflowTreeKey
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.dagger.SingleIn
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.logging.RemoteLog
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.messagebar.v2.MessageBarController
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory
import com.squareup.notifications.AutoCaptureNotifier
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.pauses.PausesAndResumes
import com.squareup.payment.AutoVoid
import com.squareup.payment.CompletedBillPayment
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.SmartCardTender
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.print.payload.PaymentReceiptPayloadFactory
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.coupons.Coupon
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.print.PaperReceiptType
import com.squareup.settings.server.Features
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.tenderpayment.ChangeHudToaster
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.NfcProcessor
import com.squareup.ui.SoftInputPresenter
import com.squareup.ui.UserInteraction
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped
import com.squareup.ui.buyer.BuyerScopeInput.RunningStoreAndForwardQuickEnable
import com.squareup.ui.buyer.NavigationResult.LoyaltyEnrollment
import com.squareup.ui.buyer.NavigationResult.NoLoyaltyEnrollment
import com.squareup.ui.buyer.auth.AuthSpinnerScreen
import com.squareup.ui.buyer.auth.EmvApprovedScreen
import com.squareup.ui.buyer.crm.EmailCollectionScreen
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen
import com.squareup.ui.buyer.invoice.InvoicePaidScreen
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentBootstrapScreen
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen
import com.squareup.ui.buyer.receipt.ReceiptBootstrapScreen
import com.squareup.ui.buyer.receipt.ReceiptResultHelper
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper
import com.squareup.ui.buyer.signature.RefundPolicy
import com.squareup.ui.buyer.signature.RefundPolicyDialogCard
import com.squareup.ui.buyer.signature.SignatureBootstrapScreen
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.AddCardClicked
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptExited
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptSelectionMade
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.UpdateCustomerClicked
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowSignatureResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowSignatureResult.ExitSignature
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowSignatureResult.ShowRefundPolicy
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowSignatureResult.SubmitSignature
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowTipResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowTipResult.ExitTip
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowTipResult.TipEntered
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CashAppPaymentProcessingResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CheckoutCompleteResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneyAbort
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneySuccess
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.LoyaltyCardLinkedRedemptionResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.LoyaltyEnrollmentResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.SelectingLanguage
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.SeparatedPrintoutsFinished
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.StoreAndForwardQuickEnableResult
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.nextScreen
import com.squareup.ui.main.TransactionMetrics
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.exhaustive
import com.squareup.workflow.pos.SoftInputMode
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * One instance lives per BuyerScope. Scoped makes Mortar call onEnterScope and onExitScope, and
 * PausesAndResumes lets onResume restart the quick auto-capture timer.
 */
@SingleIn(BuyerScope::class)
class BuyerScopeRunner
@Inject
constructor(
  private val autoCaptureControl: AutoCaptureControl,
  private val autoCaptureNotifier: AutoCaptureNotifier,
  private val autoVoid: AutoVoid,
  private val transaction: Transaction,
  private val badBus: BadBus,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val userInteraction: UserInteraction,
  private val nfcProcessor: NfcProcessor,
  private val buyerWorkflow: BuyerWorkflow,
  private val mainContainer: PosContainer,
  private val tenderStarter: TenderStarter,
  private val changeHudToaster: ChangeHudToaster,
  private val buyerFacingScreensState: BuyerFacingScreensState,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val tenderInEdit: TenderInEdit,
  private val activeCardReader: ActiveCardReader,
  private val softInput: SoftInputPresenter,
  private val customerManagementSettings: CustomerManagementSettings,
  private val apiTransactionController: ApiTransactionController,
  private val flow: Flow,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val features: Features,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val statusBarEventManager: StatusBarEventManager,
  private val buyerFlowWorkflowRunner: BuyerFlowWorkflowRunner,
  private val transactionMetrics: TransactionMetrics,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val receiptEmailCollectionHelper: ReceiptEmailCollectionHelper,
  private val phoneNumbers: PhoneNumberHelper,
  private val separatedPrintoutsLauncher: SeparatedPrintoutsLauncher,
  private val receiptHelper: Lazy<ReceiptResultHelper>,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val postReceiptNavigation: PostReceiptNavigation,
  private val hideNavigationBarScopeRunnerFactory: HideNavigationBarScopeRunnerFactory,
  private val checkoutFlowSideEffects: CheckoutFlowSideEffects,
  private val messageBarController: MessageBarController
) : Scoped, PausesAndResumes {
  // Set from the scope's key in onEnterScope, and every screen key built here is parented on it,
  // so the navigation methods must not run before the scope is entered.
  internal lateinit var buyerPath: BuyerScope

  // Holds the subscriptions made in onEnterScope and afterReceiptNavigationSetup. clear() is used
  // rather than dispose(), so the container can still accept subscriptions after completeBuyerFlow
  // empties it.
  private val disposables = CompositeDisposable()
  // Non-null only while auto-capture is armed; enableAutoCapture returns early when it is set, so
  // at most one capture subscription exists at a time.
  private var autoCaptureDisposable: Disposable? = null
  // The latest history whose top key is in the buyer scope, taken from mainContainer.nextHistory.
  // It stays null until the first such history arrives, and the methods that read it with !!
  // depend on that having happened.
  private var currentHistory: History? = null

  // A BehaviorSubject keeps the latest event, so a subscription made later by enableAutoCapture
  // receives at once an event that arrived while capture was disarmed.
  private val autoCaptureSubject: BehaviorSubject<PerformAutoCapture> =
      BehaviorSubject.create()
  // Only events that pass PerformAutoCapturePredicate reach the capture logic in
  // enableAutoCapture.
  private val performAutoCapture: Observable<PerformAutoCapture> =
      autoCaptureSubject.filter(PerformAutoCapturePredicate())

  // Sticky flag: it becomes true the first time a BuyerOrderTicketNameScreen is the top buyer key
  // and stays true for the life of this runner.
  private var displayedOrderTicketNameScreen: Boolean = false

  // Records the buyer's receipt choice, set in handleReceiptSelectionMade and UNSET until then.
  // The separated-printouts checks and the paper receipt type in
  // startSeparatedPrintoutsOrCompleteBuyerFlow both read it.
  var receiptSelectionMade: ReceiptResult.ReceiptSelectionType = ReceiptResult.ReceiptSelectionType.UNSET
    get() = checkNotNull(field)

  // When true, an automatic exit of the receipt or checkout-complete screen is ignored, while an
  // exit the buyer makes still finishes the flow. It is set when email collection or separated
  // printouts take over, or from the helper's finishing signal.
  private var ignoreReceiptAutomaticExit: Boolean = false

  // Completing this subject ends the fullscreen status bar mode started in onEnterScope.
  // ignoreElements means only completion matters. Both startSeparatedPrintoutsWorkflow and
  // onExitScope complete it.
  private val enterFullscreenModeUntil = PublishSubject.create<Unit>()

  // A getter, so each read builds a new AuthSpinnerScreen key for the current buyerPath.
  private val authSpinnerScreen: ContainerTreeKey
    get() = AuthSpinnerScreen(buyerPath)

  // True when the transaction no longer holds a payment. It is passed as transactionSucceeded to
  // the receipt helper and gates transactionMetrics.endTransaction.
  val isPaymentComplete: Boolean
    get() = !transaction.hasPayment()

  // Runs once per scope entry. buyerPath must be assigned first because the subscriptions and
  // calls below build keys from it.
  override fun onEnterScope(scope: MortarScope) {
    buyerPath = ContainerTreeKey.get(scope) as BuyerScope
    // Hidden for the whole buyer scope; onExitScope shows it again.
    messageBarController.hide()

    // The passcode timeout is turned off until the scope completes, so the employee is not timed
    // out while the buyer uses the device.
    passcodeEmployeeManagement.disableTimer(MortarScopes.completeOnExit(scope))
    // Fullscreen lasts until enterFullscreenModeUntil completes, which happens either when
    // separated printouts start or when the scope exits.
    statusBarEventManager.enterFullscreenMode(
        until = enterFullscreenModeUntil.ignoreElements()
    )

    // The change HUD is prepared only when the bill payment already has a last-added tender; with
    // no bill payment or no tender, nothing is prepared.
    transaction.asBillPayment()?.let { payment ->
      if (payment.hasLastAddedTender()) {
        changeHudToaster.prepare(CompletedBillPayment(payment))
      }
    }

    // The item client id and amount due are handed to the logger, which is asked to start a
    // checkout only if it has not already started one.
    val requestTime = transaction.peekItemClientId()
    val amount = transaction.amountDue.amount
    checkoutInformationEventLogger.startCheckoutIfHasNot(requestTime, amount)

    // Every buyer or merchant touch restarts the auth payment's quick capture timer and counts as
    // a tap for checkout logging.
    disposables.add(
        userInteraction
            .userInteractions
            .subscribe {
              restartQuickTimer()
              checkoutInformationEventLogger.tap()
            }
    )

    // Histories whose top key is outside BuyerScope are dropped, so currentHistory always
    // describes a buyer screen.
    disposables.add(
        mainContainer.nextHistory()
            .filter { nextHistory ->
              // Ignore non-buyer history
              nextHistory.top<ContainerTreeKey>()
                  .isInScopeOf(BuyerScope::class.java)
            }
            .subscribe { nextHistory ->
              // Keep the history so screens can be pushed onto it later.
              currentHistory = nextHistory

              val key = nextHistory.top<ContainerTreeKey>()
              // Each new buyer history disarms auto-capture, and the traversal-complete
              // subscription below re-arms it. A capture event therefore only acts once a screen
              // has settled.
              disableAutoCapture()

              checkoutInformationEventLogger.showScreen()
              val tipScreen = TipScreen.isTipScreen(key)
              val signScreen = SignatureScreen.isSignScreen(key)
              // A screen counts as buyer-facing if its class carries RequiresBuyerInteraction or
              // it is a tip or signature screen. completeBuyerFlowForFastCheckout later reads that
              // state to decide whether the receipt can be skipped.
              if (key.javaClass.isAnnotationPresent(RequiresBuyerInteraction::class.java) ||
                  tipScreen || signScreen
              ) {
                buyerFacingScreensState.buyerFacingScreenShown()
              }

              // Workflow keys shown while the buyer flow workflow runs don't need a payment.
              val buyerWorkflowKey =
                buyerFlowWorkflowRunner.isWorkflowRunning() && key is WorkflowTreeKey
              // A screen that needs a payment but finds none is only reported to RemoteLog, not
              // thrown. Workflow keys shown while the buyer flow workflow runs are exempt, as are
              // keys in PaymentExempt scope.
              if (!key.isInScopeOf(PaymentExempt::class.java) &&
                !buyerWorkflowKey &&
                  (transaction.payment == null)
              ) {
                RemoteLog.w(
                    IllegalStateException(
                        String.format(
                            "Screen %s requires a payment (does not implement PaymentExempt).",
                            key
                        )
                    )
                )
              }

              // ORs with the old value, so later screens cannot turn the flag back off.
              displayedOrderTicketNameScreen =
                displayedOrderTicketNameScreen || key is BuyerOrderTicketNameScreen
              // Every buyer screen gets the keyboard prepared in RESIZE mode.
              softInput.prepKeyboardForScreen(key, SoftInputMode.RESIZE)
            }
    )

    // Arms auto-capture once a traversal to a buyer-scope key finishes; enableAutoCapture's guard
    // makes repeated completions harmless.
    disposables.add(
        mainContainer
            .topOfTraversalCompleting()
            .filter { it.isInScopeOf(BuyerScope::class.java) }
            .subscribe { enableAutoCapture() }
    )
    // Tied to the scope rather than to disposables, so bus auto-capture events still reach the
    // subject after completeBuyerFlow clears disposables.
    MortarScopes.disposeOnExit(
        scope, badBus.events(PerformAutoCapture::class.java).subscribe(::onAutoCapture)
    )

    // Registers this runner so onResume is called while the scope is alive.
    pauseAndResumeRegistrar.register(scope, this)

    // Registers a runner that hides the navigation bar for this scope's lifetime, tagged
    // "buyer-scope".
    scope.register(hideNavigationBarScopeRunnerFactory.create("buyer-scope"))

    // NFC monitoring continues, tagged with the scope key's string form; onExitScope may stop it.
    nfcProcessor.continueMonitoring(buyerPath.toString())

    // Bound to the scope and not to disposables, so results such as SeparatedPrintoutsFinished
    // still arrive after completeBuyerFlow has cleared disposables.
    MortarScopes.disposeOnExit(
        scope, buyerFlowWorkflowRunner.onResult().subscribe(::handleWorkflowResult)
    )

    // Every locale the buyer picks is copied onto the tender (see onLocaleOverride).
    disposables.add(
        buyerLocaleOverride.localeOverrideFactory().subscribe { onLocaleOverride(it) }
    )

    // The receipt email helper drives these three streams; they show the email collection screen,
    // start separated printouts, or suppress automatic receipt exits.
    disposables.add(
        receiptEmailCollectionHelper.onGoToEmailCollectionScreen()
            .subscribe { goToEmailCollectionScreen() }
    )

    disposables.add(
        receiptEmailCollectionHelper.onStartSeparatedPrintoutsWorkflow()
            .subscribe { startSeparatedPrintoutsWorkflow(it) }
    )

    disposables.add(
        receiptEmailCollectionHelper.onIsFinishing()
            .subscribe { isFinishing ->
              ignoreReceiptAutomaticExit = isFinishing
            }
    )
  }

  // Writes the buyer's locale to the tender in edit if there is one. Otherwise it writes to the
  // bill payment's last-added tender, and does nothing when there is neither.
  private fun onLocaleOverride(localeFactory: LocaleOverrideFactory) {
    if (tenderInEdit.isEditingTender) {
      tenderInEdit.requireBaseTender().setBuyerSelectedLocale(localeFactory.locale)
    } else {
      // takeIf returns null when the payment has no last-added tender, which skips the update.
      // Inside, the payment is fetched again with the require* calls.
      transaction.asBillPayment()?.takeIf { it.hasLastAddedTender() }?.let {
        transaction.requireBillPayment()
            .requireLastAddedTender()
            .setBuyerSelectedLanguage(localeFactory.locale)
      }
    }
  }

  // The .exhaustive extension turns the when into an expression, so adding a BuyerWorkflowResult
  // subtype without a branch fails to compile.
  private fun handleWorkflowResult(result: BuyerWorkflowResult) {
    when (result) {
      // The store-and-forward handler gets true only for the Enable variant; every other variant
      // counts as disable.
      SelectingLanguage -> showSelectBuyerLanguageScreen()
      is StoreAndForwardQuickEnableResult -> finishStoreAndForwardQuickEnableScreen(result is StoreAndForwardQuickEnableResult.Enable)
      is BuyerWorkflowTipResult -> handleTipResult(result)
      is EmoneyPaymentProcessingResult -> handleEmoneyPaymentProcessingResult(result)
      is BuyerWorkflowSignatureResult -> handleSignatureResult(result)
      is BuyerWorkflowReceiptResult -> handleReceiptResult(result)
      is SeparatedPrintoutsFinished -> handleSeparatedPrintoutsFinished()
      is CashAppPaymentProcessingResult -> handleCashAppPaymentProcessingResult(result)
      is CheckoutCompleteResult -> handleCheckoutCompleteResult(result)
      is LoyaltyEnrollmentResult -> handleLoyaltyEnrollmentResult(result)
      is LoyaltyCardLinkedRedemptionResult -> handleLoyaltyCardLinkedRedemptionResult(result)
    }.exhaustive
  }

  // A tip entered before auth continues to auth or capture through standAloneTipSelected. Leaving
  // the tip screen asks to cancel the payment, not as an auth failure.
  private fun handleTipResult(tipResult: BuyerWorkflowTipResult) {
    when (tipResult) {
      is TipEntered -> standAloneTipSelected()
      is ExitTip -> confirmCancelPayment(authFailed = false)
    }.exhaustive
  }

  // Cash App and eMoney results are handled the same way: success captures and shows the receipt,
  // and failure drops the payment or tender with authFailed false.
  private fun handleCashAppPaymentProcessingResult(cashAppResult: CashAppPaymentProcessingResult) {
    when (cashAppResult) {
      is CashAppPaymentProcessingResult.Success -> {
        // Payment accepted: capture and continue to the receipt.
        goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
      }
      is CashAppPaymentProcessingResult.Failed -> {
        // Payment declined: drop the payment or tender.
        dropPaymentOrTender(false, "BuyerScopeRunner#CashAppPaymentProcessingResult.Failed")
      }
    }.exhaustive
  }

  private fun handleEmoneyPaymentProcessingResult(emoneyResult: EmoneyPaymentProcessingResult) {
    when (emoneyResult) {
      is EmoneySuccess ->
        // Payment accepted: capture and continue to the receipt.
        goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
      is EmoneyAbort -> {
        // Payment aborted: drop the payment or tender.
        val fromReceiptOrTip = false
        dropPaymentOrTender(fromReceiptOrTip, "BuyerScopeRunner#EmoneyAbort")
      }
    }.exhaustive
  }

  // Exiting asks to cancel, submitting goes on to the receipt, and the refund policy request opens
  // a dialog without leaving signature.
  private fun handleSignatureResult(signatureResult: BuyerWorkflowSignatureResult) {
    when (signatureResult) {
      is ExitSignature -> exitSignature()
      is SubmitSignature -> submitSignature()
      is ShowRefundPolicy -> showRefundPolicy(signatureResult.title, signatureResult.refundPolicy)
    }.exhaustive
  }

  private fun exitSignature() {
    confirmCancelPayment(authFailed = false)
  }

  private fun submitSignature() {
    showReceiptScreen()
  }

  private fun showRefundPolicy(
    title: String,
    refundPolicy: String
  ) {
    // flow.set puts the dialog card on top of the current history, so dismissing it returns to the
    // signature screen.
    flow.set(RefundPolicyDialogCard(RefundPolicy(title, refundPolicy)))
  }

  // The receipt is fetched before the branch, so every receipt result, including exits, needs a
  // receipt for the last payment.
  private fun handleReceiptResult(receiptResult: BuyerWorkflowReceiptResult) {
    val receipt = transaction.requireReceiptForLastPayment()
    when (receiptResult) {
      is ReceiptExited ->
        onExitOfReceiptOrCheckoutComplete(automaticallyExited = (receiptResult is ReceiptExited.ExitedAutomatically))
      is ReceiptSelectionMade -> handleReceiptSelectionMade(receiptResult)
      is UpdateCustomerClicked -> onUpdateCustomerClicked(receipt)
      is AddCardClicked -> goToFirstAddCardScreen(receipt)
    }.exhaustive
  }

  // receiptSelectionMade is recorded before navigating because the checkout-complete and printout
  // paths read it. The receipt helper's endTransaction then runs whichever branch is taken.
  private fun handleReceiptSelectionMade(result: ReceiptSelectionMade) {
    val uniqueKey = result.uniqueKey
    val receiptSelection = result.receiptSelection
    receiptSelectionMade = receiptSelection.receiptSelectionType
    when (val pathToCheckoutComplete = getPostReceiptNavigation(receiptSelection)) {
      is LoyaltyEnrollment -> {
        // If loyalty enrollment is skipped automatically, its result carries this
        // ReceiptSelectionMade back, so handleLoyaltyEnrollmentResult can show checkout complete
        // with the same selection.
        goToLoyaltyEnrollmentWorkflow(
            pathToCheckoutComplete.loyaltyEnrollmentProps,
            NextStateIfAutomaticallySkipped.ShowCheckoutCompleteScreen(result)
        )
      }
      is NoLoyaltyEnrollment ->
        goToCheckoutCompleteAndMaybeStartPrintedReceiptOrEmailCollection(result)
    }.exhaustive

    onReceiptSelectionMade(uniqueKey)
  }

  // Same shape as handleReceiptResult, for the checkout-complete screen that follows the receipt
  // selection.
  private fun handleCheckoutCompleteResult(result: CheckoutCompleteResult) {
    val receipt = transaction.requireReceiptForLastPayment()
    when (result) {
      is CheckoutCompleteResult.Exited ->
        onExitOfReceiptOrCheckoutComplete(automaticallyExited = (result is CheckoutCompleteResult.Exited.ExitedAutomatically))
      CheckoutCompleteResult.UpdateCustomerClicked -> onUpdateCustomerClicked(receipt)
      CheckoutCompleteResult.AddCardClicked -> goToFirstAddCardScreen(receipt)
    }.exhaustive
  }

  // Examples: a manual exit always proceeds; an automatic exit proceeds when
  // ignoreReceiptAutomaticExit is false and is dropped when it is true.
  private fun onExitOfReceiptOrCheckoutComplete(automaticallyExited: Boolean) {
    if (!automaticallyExited || !ignoreReceiptAutomaticExit) {
      onExitOfReceiptOrCheckoutComplete(transaction.uniqueKey)
    }
  }

  // The CRM screen only opens once MANAGE_CUSTOMERS access is granted, while the tentative end
  // time is updated immediately.
  private fun onUpdateCustomerClicked(receipt: PaymentReceipt) {
    goToFirstCrmScreen(receipt)
    checkoutInformationEventLogger.updateTentativeEndTime()
  }

  // receiptHelper is Lazy, so ReceiptResultHelper is created on its first use here or in
  // onExitOfReceiptOrCheckoutComplete.
  private fun onReceiptSelectionMade(uniqueKey: String) {
    receiptHelper.get()
        .endTransaction(transactionSucceeded = isPaymentComplete, uniqueKey = uniqueKey)
  }

  @Deprecated(
      "We should navigate without delays and RxJava. " +
          "This method sets up triggers" +
          "for ReceiptEmailAndLoyaltyHelper, which is in the process of being replaced by PostReceiptNavigation"
  )
  private fun afterReceiptNavigationSetup(
    receiptSelection: ReceiptSelection,
    uniqueKey: String
  ) {
    // The helper is given the next-screen stream and the transaction key before the triggers below
    // are subscribed or fired.
    receiptEmailCollectionHelper.init(mainContainer.nextScreen(), uniqueKey)

    // Whichever of the two signals comes first (printouts starting, or email collection due) sets
    // the flag that ignores automatic receipt exits and terminates the helper. The screen that
    // takes over then does not race the timed exit.
    val either =
      Observable.merge<Unit>(
          receiptEmailCollectionHelper.onStartSeparatedPrintoutsWorkflow()
              .map { Unit },
          receiptEmailCollectionHelper.onShouldGoToEmailCollectionScreen()
              .map { Unit }
      )
    disposables.add(either.subscribe {
      ignoreReceiptAutomaticExit = true
      receiptEmailCollectionHelper.terminate()
    })
    receiptEmailCollectionHelper.receiptOptionSelected()
    // hasEmailAddress is true only for a digital receipt sent to an email destination. SMS or
    // paper selections pass false.
    maybeGoToEmailCollectionScreen(
        (receiptSelection as? DigitalReceipt)?.digitalDestination is EmailDestination
    )
    // Printouts start here only when the receipt manager says they will launch for the recorded
    // selection type.
    if (buyerFlowReceiptManager.willSeparatedPrintoutsLaunchForReceiptSelection(
            receiptSelectionMade
        )
    ) {
      receiptEmailCollectionHelper.maybeStartSeparatedPrintouts(receiptSelectionMade)
    }
  }

  // The email flag must be set before maybeGoToEmailCollection reads it.
  private fun maybeGoToEmailCollectionScreen(hasEmailAddress: Boolean) {
    receiptEmailCollectionHelper.setHasEmailAddress(hasEmailAddress)
    receiptEmailCollectionHelper.maybeGoToEmailCollection()
  }

  // Either hands off to separated printouts, whose finish arrives later as
  // SeparatedPrintoutsFinished, or finishes now. When it finishes now, the order is: check the
  // missed opportunity, end the transaction, finish the receipt, complete the buyer flow (which
  // clears disposables), then navigate out.
  private fun onExitOfReceiptOrCheckoutComplete(uniqueKey: String) {
    val receipt = transaction.requireReceiptForLastPayment()
    val receiptHelper = receiptHelper.get()
    if (buyerFlowReceiptManager.willSeparatedPrintoutsLaunchForReceiptSelection(
            receiptSelectionMade
        )
    ) {
      startSeparatedPrintoutsWorkflow(
          buyerFlowReceiptManager.getSeparatedPrintoutsStartArgsForReceiptSelection(
              receiptSelectionMade, uniqueKey
          )
      )
    } else {
      // tenderIdPair is null when the transaction has no receipt for the last payment, and that
      // skips the missed-opportunity check.
      val tenderIdPair =
        if (transaction.hasReceiptForLastPayment()) {
          transaction.requireReceiptForLastPayment().tenderIdPair
        } else {
          null
        }
      if (receipt.payment.isComplete && tenderIdPair != null) {
        receiptHelper.checkAndEnqueueMissedOpportunity(tenderIdPair)
      }
      receiptHelper.endTransaction(transactionSucceeded = isPaymentComplete, uniqueKey = uniqueKey)
      receiptHelper.finish(receipt)
      completeBuyerFlow(receipt.payment)
      navigateFromBuyerFlow(receipt.payment)
    }
  }

  // Printouts are done, so this skips the receipt-helper calls of the other exit path and only
  // completes the buyer flow and navigates out.
  private fun handleSeparatedPrintoutsFinished() {
    val receipt = transaction.requireReceiptForLastPayment()
    completeBuyerFlow(receipt.payment)
    navigateFromBuyerFlow(receipt.payment)
  }

  // Public entry point for bus events; the subject stores the event until capture is armed.
  fun onAutoCapture(event: PerformAutoCapture) {
    autoCaptureSubject.onNext(event)
  }

  // When an event arrives, any permission dialog is dismissed and cancelled first. The auth
  // payment is then either captured, moving on to the receipt, or voided because of the timeout.
  private fun enableAutoCapture() {
    if (autoCaptureDisposable != null) return
    autoCaptureDisposable = performAutoCapture
        .subscribe {
          employeePermissionEnforcer.dismiss(fullScreen = false, cancel = true)
          val authPayment = transaction.requireAuthPayment()
          if (authPayment.canAutoCapture()) {
            // The capture notification is not shown when the Reader SDK flag is set.
            if (!isReaderSdk) {
              autoCaptureNotifier.show(authPayment.total)
            }

            // The new history is built from currentHistory with a trailing
            // CancelNonEmvPaymentScreen removed. For example, [Tip, CancelNonEmvPayment] becomes
            // [Tip, receipt], so the cancel prompt is not left behind the receipt.
            val history = currentHistory!!
            val buyerPath = history.buildUpon()
            if (buyerPath.peek<Any>() is CancelNonEmvPaymentScreen) {
              buyerPath.pop<Any>()
            }
            // The local builder shadows the field named buyerPath, so this.buyerPath is the scope
            // key and the bare name is the History.Builder.
            val nextScreen = buyerWorkflow.doCaptureAndGetReceiptScreen(
                this.buyerPath, false)
            buyerPath.push(nextScreen)

            // Goes through setHistory, so fast checkout can skip the receipt screen and leave the
            // buyer flow instead.
            setHistory(buyerPath.build(), Direction.FORWARD)
          } else {
            // The timeout void is reported, then the payment is dropped with the client-initiated
            // timeout cancel type, which also runs the drop side effects.
            autoVoid.reportVoidOnTimeout(authPayment.total)

            dropPayment(
                CancelBillType.CANCEL_BILL_CLIENT_INITIATED_TIMEOUT,
                "BuyerScopeRunner#performAutoCapture"
            )
          }
        }
  }

  // Safe to call when not armed; the next traversal completion arms it again.
  private fun disableAutoCapture() {
    autoCaptureDisposable?.dispose()
    autoCaptureDisposable = null
  }

  /**
   * Launches separated printouts when they are due for the receipt selection; otherwise
   * completes the buyer flow and navigates away from it.
   */
  fun startSeparatedPrintoutsOrCompleteBuyerFlow() {
    val receipt = transaction.requireReceiptForLastPayment()
    val orderDisplayName = transaction.requireReceiptForLastPayment().orderDisplayName
    val uniqueKey = transaction.uniqueKey
    // PAPER maps to NORMAL and FORMAL_PAPER maps to FORMAL. Any other selection, such as email or
    // UNSET, gives null, so only the no-paper-receipt printouts branch or direct completion can
    // follow.
    val paperReceiptType =
      when (receiptSelectionMade) {
        ReceiptSelectionType.PAPER -> PaperReceiptType.NORMAL
        ReceiptSelectionType.FORMAL_PAPER -> PaperReceiptType.FORMAL
        else -> null
      }
    if (paperReceiptType != null && buyerFlowReceiptManager.willSeparatedPrintoutsLaunchWithPaperReceipt()) {
      startSeparatedPrintoutsWorkflow(
          SeparatedPrintoutsInput.withPaperReceipt(
              orderDisplayName,
              uniqueKey,
              paperReceiptType
          )
      )
    } else if (buyerFlowReceiptManager.willSeparatedPrintoutsLaunchWithNoPaperReceipt()) {
      startSeparatedPrintoutsWorkflow(
          SeparatedPrintoutsInput.noPaperReceipt(
              orderDisplayName,
              uniqueKey
          )
      )
    } else {
      // Metrics end only when the transaction no longer holds a payment.
      if (isPaymentComplete) {
        transactionMetrics.endTransaction(uniqueKey)
      }
      completeBuyerFlow(receipt.payment)
      navigateFromBuyerFlow(receipt.payment)
    }
  }

  fun goToFirstScreenAfterTicketName() {
    goTo(buyerWorkflow.getFirstScreenAfterTicketName(buyerPath))
  }

  /**
   * Goes to the first post-transaction CRM screen once customer management access is granted.
   */
  fun goToFirstCrmScreen(receipt: PaymentReceipt) {
    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.MANAGE_CUSTOMERS,
        object : EmployeePermissionEnforcer.When() {
          // Runs only after access is granted; no failure callback is overridden, so a denial
          // leaves the current screen in place.
          override fun success() {
            goTo(
                CrmScope.firstPostTransactionCrmScreen(buyerPath, receipt)
            )
          }
        }
    )
  }

  /**
   * Goes to the first add-card screen once card on file access is granted.
   */
  fun goToFirstAddCardScreen(receipt: PaymentReceipt) {
    // FirstAddCardScreenWhen gets this runner so it can navigate once CARD_ON_FILE access is
    // granted.
    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.CARD_ON_FILE,
        FirstAddCardScreenWhen(receipt, this)
    )
  }

  /**
   * Leaves the auth spinner or EMV approved screen. Returns false if the next screen is still
   * the auth spinner.
   */
  fun goToFirstScreenAfterAuthSpinner(): Boolean {
    val currentHistory = currentHistory!!
    // EMV approved path: flow.set replaces the top with the next screen, unless fast checkout
    // already completed the buyer flow.
    if (currentHistory.top<Any>() is EmvApprovedScreen) {
      val nextScreen = buyerWorkflow.getFirstScreenAfterAuthApproved(buyerPath, comingFromCardLinkedRedemption = false)

      if (!completeBuyerFlowForFastCheckout(nextScreen)) {
        flow.set(nextScreen)
      } else {
        // After fast checkout the buyer flow is already complete, so the screen goes to loyalty
        // enrollment through its bootstrap screen or leaves the buyer flow directly. A null
        // selection is passed because no receipt choice was made.
        when (val pathToCheckoutComplete = getPostReceiptNavigation(null)) {
          is LoyaltyEnrollment -> {
            goToLoyaltyEnrollmentWorkflowWithBootstrapScreen(
                pathToCheckoutComplete.loyaltyEnrollmentProps,
                NextStateIfAutomaticallySkipped.NavigateFromBuyerFlow
            )
          }
          is NoLoyaltyEnrollment -> {
            val receipt = transaction.requireReceiptForLastPayment()
            navigateFromBuyerFlow(receipt.payment)
          }
        }.exhaustive
      }

      return true
    } else if (currentHistory.top<Any>() is AuthSpinnerScreen) {
      val firstScreenAfterAuth = buyerWorkflow.getFirstPostAuthMagStripeScreen(buyerPath)
      // Mag stripe path: if the next screen would still be the spinner, auth has not settled yet,
      // so the spinner stays and false is returned.
      if (firstScreenAfterAuth is AuthSpinnerScreen) {
        return false
      }

      // The spinner is popped so the next screen replaces it instead of stacking above it.
      val variousFlowBuyerPath = popLastScreen(AuthSpinnerScreen::class.java)

      if (!completeBuyerFlowForFastCheckout(firstScreenAfterAuth)) {
        variousFlowBuyerPath.push(firstScreenAfterAuth)

        flow.setHistory(variousFlowBuyerPath.build(), Direction.FORWARD)
      } else {
        when (val pathToCheckoutComplete = getPostReceiptNavigation(null)) {
          is LoyaltyEnrollment -> {
            goToLoyaltyEnrollmentWorkflowWithBootstrapScreen(
                pathToCheckoutComplete.loyaltyEnrollmentProps,
                NextStateIfAutomaticallySkipped.NavigateFromBuyerFlow
            )
          }
          is NoLoyaltyEnrollment -> {
            val receipt = transaction.requireReceiptForLastPayment()
            navigateFromBuyerFlow(receipt.payment)
          }
        }.exhaustive
      }

      return true
    }
    // Any other top screen is a caller error; the message names the class that was found.
    throw IllegalStateException(
        String.format(
            "Unexpected screen. Found %s but needed EmvApprovedScreen or AuthSpinnerScreen",
            currentHistory.top<Any>().javaClass.name
        )
    )
  }

  // The true flag is passed in the same way as the Cash App and eMoney success paths.
  fun showReceiptScreen() {
    goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
  }

  fun showSelectBuyerLanguageScreen() {
    flow.set(BuyerLanguageSelectionBootstrapScreen)
  }

  // The contact attach task is queued only when adding customers to a sale is enabled. Clearing
  // disposables stops the tap, history, traversal, locale and receipt-helper streams, but the
  // scope-bound bus and workflow-result subscriptions keep running.
  fun completeBuyerFlow(payment: Payment) {
    if (customerManagementSettings.isAddCustomerToSaleEnabled()) {
      payment.enqueueAttachContactTask()
    }
    disposables.clear()
  }

  // There are three outcomes: an incomplete payment in a split-tender bill goes on to the next
  // tender; an order with an invoice reports success to the invoices applet; anything else
  // completes normally and resets history unless the API transaction controller takes over.
  fun navigateFromBuyerFlow(payment: Payment) {
    if ((!payment.isComplete && transaction.hasSplitTenderBillPayment())) {
      // After completing a tender in a split tender bill payment there is more left to pay. The
      // buyer screens go first, so this scope ends and the next card tender starts its own.
      mainContainer.resetHistory()
      tenderStarter.goToSplitTender()
    } else if (payment.order.hasInvoice()) {
      paymentProcessingEventSink.paymentCompleted()
      invoicesAppletRunner.invoicePaymentSucceeded()
    } else {
      paymentProcessingEventSink.paymentCompleted()

      normalBuyerFlowCompleted()

      // resetHistory runs only when the API controller reports that it did not handle the
      // completed buyer flow.
      if (!apiTransactionController.handleBuyerFlowCompleted()) {
        mainContainer.resetHistory()
      }
    }
  }

  // With a payment, the cancel confirmation screen is shown. Without one, the drop side effects
  // run at once as a human-initiated cancel.
  fun confirmCancelPayment(authFailed: Boolean) {
    if (transaction.hasPayment()) {
      goTo(CancelNonEmvPaymentScreen(buyerPath, authFailed))
    } else {
      checkoutFlowSideEffects.afterPaymentOrTenderDropped(CancelBillType.CANCEL_BILL_HUMAN_INITIATED)
    }
  }

  fun dropPayment(
    reason: CancelBillType,
    logReason: String
  ) {
    // The transaction is dropped before the side effects run, so they see the transaction without
    // the payment.
    transaction.dropPayment(reason, logReason)
    checkoutFlowSideEffects.afterPaymentOrTenderDropped(reason)
  }

  fun dropPaymentAndUnsetCardReader(reason: CancelBillType) {
    dropPayment(reason, "BuyerScopeRunner#dropPaymentAndUnsetCardReader")

    val activeCardReaderId = activeCardReader.activeCardReaderId
    // The reader is unset only when one is active.
    if (activeCardReaderId != null) {
      activeCardReader.unsetActiveCardReader(activeCardReaderId)
    }
  }

  fun dropPaymentOrTender(
    authFailed: Boolean,
    logReason: String
  ) {
    // authFailed is passed through so the transaction can decide whether to drop the whole payment
    // or only the tender; the cancel type is always human-initiated.
    transaction.dropPaymentOrTender(authFailed, CancelBillType.CANCEL_BILL_HUMAN_INITIATED, logReason)
    checkoutFlowSideEffects.afterPaymentOrTenderDropped(CancelBillType.CANCEL_BILL_HUMAN_INITIATED)
  }

  /** Goes to the store-and-forward quick enable/disable screen.  */
  fun goToStoreAndForward() {
    buyerFlowWorkflowRunner.start(RunningStoreAndForwardQuickEnable)
  }

  // With an EMV payment, leaving the quick-enable screen drops the payment and releases the
  // reader. Otherwise, workflow keys and RetryEmvTenderScreen keys are popped from the current
  // history. Enabling pushes the auth spinner going forward, and disabling goes backward to what
  // remains.
  private fun finishStoreAndForwardQuickEnableScreen(enable: Boolean) {
    if (hasEmvPayment()) {
      // With an EMV payment in progress, drop it and release the card reader.
      dropPaymentAndUnsetCardReader(CancelBillType.CANCEL_BILL_HUMAN_INITIATED)
    } else {
      val builder =
        Histories.popWhile(
            currentHistory!!.buildUpon(),
            WorkflowTreeKey::class.java, RetryEmvTenderScreen::class.java
        )
      var direction = Direction.BACKWARD
      if (enable) {
        builder.push(authSpinnerScreen)
        direction = Direction.FORWARD
      }
      setHistory(builder.build(), direction)
    }
  }

  /**
   * Returns whether there's an EMV payment on the transaction.
   */
  private fun hasEmvPayment(): Boolean {
    // The && chain short-circuits, so the require* calls run only after the preceding checks pass.
    return transaction.hasBillPayment() &&
      transaction.requireBillPayment().hasLastAddedTender() &&
        transaction.requireBillPayment().requireLastAddedTender() is SmartCardTender
  }

  fun finishPartialAuthWarningScreen() {
    // goFromTo targets PartialAuthWarningScreen, moving from it to the screen the workflow picks
    // after the warning.
    Flows.goFromTo(
        flow,
        PartialAuthWarningScreen::class.java,
        buyerWorkflow.getPostPartialAuthWarningScreen(buyerPath)
    )
  }

  // Chooses the step after a pre-auth tip from the tender in edit. Mag stripe and instrument
  // tenders are promoted, then go to the auth spinner or straight past auth. Smart cards start
  // contactless or EMV auth. Any other tender in edit throws, and with no tender in edit the flow
  // asks for a signature or captures. These calls use flow.set directly, so the fast-checkout skip
  // in goTo is not applied here.
  private fun standAloneTipSelected() {
    if (tenderInEdit.isMagStripeTender) {
      val tender = transaction.requireBillPayment().promoteMagStripeCardTender()
      flow.set(
          if (transaction.requireBillPayment()
                  .shouldCallAuthOnTender(tender)
          ) {
            authSpinnerScreen
          } else {
            buyerWorkflow.getFirstPostAuthScreen(buyerPath)
          }
      )
    } else if (tenderInEdit.isSmartCardTender) {
      // A contactless smart card first shows the contactless prompt;
      // contactlessPaymentStartedAfterPreAuthTip later moves from it to EMV auth.
      if (tenderInEdit.requireSmartCardTender().isContactless) {
        flow.set(PayContactlessScreen(buyerPath))
      } else {
        flow.set(buyerWorkflow.getFirstScreenToStartEmvAuth(buyerPath))
      }
    } else if (tenderInEdit.isInstrumentTender) {
      val tender = transaction.requireBillPayment().promoteInstrumentTender()
      flow.set(
          if (transaction.requireBillPayment()
                  .shouldCallAuthOnTender(tender)
          ) {
            authSpinnerScreen
          } else {
            buyerWorkflow.getFirstPostAuthScreen(buyerPath)
          }
      )
    } else if (tenderInEdit.isEditingTender) {
      throw IllegalStateException(
          "Expected a pre-auth tip screen, " +
              "where no tender should be in edit."
      )
    } else {
      // No tender is in edit here, so the signed payment decides whether a signature comes before
      // capture.
      if (transaction.requireSignedPayment().askForSignature()) {
        flow.set(SignatureBootstrapScreen(buyerPath))
      } else {
        flow.set(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
      }
    }
  }

  fun contactlessPaymentStartedAfterPreAuthTip() {
    // Replaces PayContactlessScreen with the first EMV auth screen once the contactless payment
    // has started.
    Flows.goFromTo(
        flow,
        PayContactlessScreen::class.java,
        buyerWorkflow.getFirstScreenToStartEmvAuth(buyerPath)
    )
  }

  fun finishCouponScreen() {
    goTo(buyerWorkflow.doFinishCouponScreen(buyerPath))
  }

  fun claimCoupon(coupon: Coupon) {
    // The coupon is claimed through the workflow with false as its third argument, and goTo
    // applies the fast-checkout check to the screen that results.
    goTo(buyerWorkflow.doClaimCoupon(buyerPath, coupon, false))
  }

  // State checks on a finished non-split, non-invoice flow: no card may remain, and a payment
  // still present must not be complete. With no payment, fees and discounts are checked. In
  // transaction lock mode the employee is then cleared, unless a split-tender bill already has a
  // tender.
  private fun normalBuyerFlowCompleted() {
    transaction.assertNoCard()

    transaction.payment
        ?.also {
          if (it.isComplete) {
            throw IllegalStateException("Unexpected completed payment after buyer flow completed.")
          }
        }
        ?: run {
          transaction.assertNoPayment()
          transaction.checkFees()
          transaction.checkDiscounts()
        }

    if (passcodeEmployeeManagement.isTransactionLockModeEnabled &&
      !transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()
    ) {
      passcodeEmployeeManagement.clearCurrentEmployee()
    }
  }

  /**
   * Exits checkout by asking to cancel the current payment.
   */
  fun exit() {
    confirmCancelPayment(authFailed = false)
  }

  /**
   * Skips the receipt screen when allowed: prints the receipt if needed, logs the finished
   * checkout and completes the buyer flow. Returns true if the receipt screen was skipped.
   */
  fun completeBuyerFlowForFastCheckout(screen: ContainerTreeKey): Boolean {
    // Skips only a ReceiptBootstrapScreen that is not an InvoicePaidScreen, and only when the
    // receipt manager agrees, given whether any buyer-facing screen was shown.
    if (screen is ReceiptBootstrapScreen && screen !is InvoicePaidScreen &&
        buyerFlowReceiptManager.shouldSkipReceiptScreen(buyerFacingScreensState.isAnyBuyerFacingScreenShown)
    ) {
      val receipt = transaction.requireReceiptForLastPayment()

      // The auto-print is subscribed and not awaited, so it has been started even when the check
      // below returns false.
      buyerFlowReceiptManager.maybeAutoPrintReceipt(receipt)
          .subscribe()

      // A printing tender that cannot carry paper signature and tip forces the receipt screen,
      // unless the transaction skips the receipt.
      if (showReceiptScreenPaperSigAndTipUnsupported(receipt)) {
        return false
      }

      // Logged with true here; the loyalty NewSale path logs false.
      if (receipt.payment.isComplete) {
        checkoutInformationEventLogger.setEmailOnFile(receipt.hasDefaultEmail())
        val tenderType = receipt.payment.tenderTypeForLogging
        val cardBillServerId = receipt.payment.billId.server_id
        checkoutInformationEventLogger.finishCheckout(
            tenderType,
            cardBillServerId,
            true,
            CheckoutflowAnalytics.ChosenApi.Bills
        )
      }

      // The remaining-balance toast is prepared only when the receipt provides text for it.
      val remainingBalanceText = receipt.remainingBalanceTextForHud
      if (remainingBalanceText != null) {
        changeHudToaster.prepareRemainingBalanceToast(remainingBalanceText)
      }
      completeBuyerFlow(receipt.payment)
      return true
    }
    return false
  }

  // Central navigation step. For example, a receipt screen that fast checkout skips never reaches
  // flow; the caller ends up wherever navigateFromBuyerFlow leads instead.
  internal fun goTo(screen: ContainerTreeKey) {
    if (!completeBuyerFlowForFastCheckout(screen)) {
      flow.set(screen)
    } else {
      val receipt = transaction.requireReceiptForLastPayment()
      navigateFromBuyerFlow(receipt.payment)
    }
  }

  // Builds on the latest buyer history and pops its last screen, passing the class that screen is
  // expected to have.
  private fun <T : ContainerTreeKey> popLastScreen(expectedFlowScreen: Class<T>): History.Builder {
    val current = currentHistory!!.buildUpon()
    return Histories.popLastScreen(current, expectedFlowScreen)
  }

  private fun restartQuickTimer() {
    // Use as* here because we don't require that you have a payment when
    // in buyer flow.
    transaction.asAuthPayment()?.also {
      autoCaptureControl.restartQuickTimer(it)
    }
  }

  // History-based twin of goTo: it checks the new top key for fast checkout before setting the
  // whole history.
  private fun setHistory(
    history: History,
    direction: Direction
  ) {
    val nextScreen = history.top<ContainerTreeKey>()
    if (!completeBuyerFlowForFastCheckout(nextScreen)) {
      flow.setHistory(history, direction)
    } else {
      val receipt = transaction.requireReceiptForLastPayment()
      navigateFromBuyerFlow(receipt.payment)
    }
  }

  // True means fast checkout must still show the receipt screen: a tender for printing exists,
  // does not support paper signature and tip, and the transaction does not skip the receipt.
  private fun showReceiptScreenPaperSigAndTipUnsupported(receipt: PaymentReceipt): Boolean {
    val tenderForPrinting = PaymentReceiptPayloadFactory.getTenderForPrinting(receipt)
    return (tenderForPrinting != null && !tenderForPrinting.supportsPaperSigAndTip()
        && !transaction.shouldSkipReceipt())
  }

  fun goToEmailCollectionScreen() {
    flow.set(EmailCollectionScreen(buyerPath))
  }

  fun gotoAuthSpinnerScreen() {
    flow.set(authSpinnerScreen)
  }

  /**
   * Starts SeparatedPrintoutsWorkflow using Bootstrap screen.
   */
  fun startSeparatedPrintoutsWorkflow(args: SeparatedPrintoutsInput) {
    // Fullscreen ends before the printouts bootstrap screen is launched in the buyer scope.
    enterFullscreenModeUntil.onComplete()
    separatedPrintoutsLauncher.launchViaBootstrapScreen(buyerPath, args)
  }

  private fun goToCheckoutCompleteAndMaybeStartPrintedReceiptOrEmailCollection(
    result: ReceiptSelectionMade
  ) {
    // The helper's triggers are set up before the checkout-complete workflow starts, so the helper
    // is listening before that screen is shown.
    afterReceiptNavigationSetup(result.receiptSelection, result.uniqueKey)
    val props = buyerWorkflow.getCheckoutCompleteProps(
        result.receiptSelection, result.smsMarketingSelection, result.displayName)
    buyerFlowWorkflowRunner.start(props)
  }

  // An automatic skip resumes with the state chosen when enrollment began. NewSale logs the
  // finished checkout, then starts printouts or completes the flow.
  private fun handleLoyaltyEnrollmentResult(loyaltyEnrollmentResult: LoyaltyEnrollmentResult) {
    when (loyaltyEnrollmentResult) {
      is LoyaltyEnrollmentResult.AutomaticallySkipped -> {
        when (val nextStateIfAutomaticallySkipped =
            loyaltyEnrollmentResult.nextStateIfAutomaticallySkipped) {
          NextStateIfAutomaticallySkipped.NavigateFromBuyerFlow -> {
            val receipt = transaction.requireReceiptForLastPayment()
            navigateFromBuyerFlow(receipt.payment)
          }
          is NextStateIfAutomaticallySkipped.ShowCheckoutCompleteScreen -> {
            goToCheckoutCompleteAndMaybeStartPrintedReceiptOrEmailCollection(
                nextStateIfAutomaticallySkipped.receiptSelectionMade
            )
          }
        }
      }
      LoyaltyEnrollmentResult.NewSale -> {
        val receipt = transaction.requireReceiptForLastPayment()

        // Log the finished checkout for a completed payment.
        if (receipt.payment.isComplete) {
          val tenderType = receipt.payment.tenderTypeForLogging
          val cardBillServerId = receipt.payment.billId.server_id
          checkoutInformationEventLogger.finishCheckout(
              tenderType,
              cardBillServerId,
              false,
              CheckoutflowAnalytics.ChosenApi.Bills
          )
        }

        startSeparatedPrintoutsOrCompleteBuyerFlow()
      }
    }
  }

  private fun handleLoyaltyCardLinkedRedemptionResult(loyaltyRedemptionResult: LoyaltyCardLinkedRedemptionResult) {
    // Uses comingFromCardLinkedRedemption = true, unlike the EMV approved path, which passes false.
    flow.set(buyerWorkflow.getFirstScreenAfterAuthApproved(buyerPath, comingFromCardLinkedRedemption = true))
  }

  // Receipt selection is null on the auth-spinner and EMV-approved fast-checkout paths, which have
  // no receipt choice.
  private fun getPostReceiptNavigation(receiptSelection: ReceiptSelection?): NavigationResult {
    return postReceiptNavigation.postReceiptNavigation(
        transaction.requireReceiptForLastPayment(), receiptSelection, buyerLocaleOverride.buyerLocale
    )
  }

  // Starts enrollment directly on the workflow runner; the next method instead reaches it through
  // a bootstrap screen set on flow.
  private fun goToLoyaltyEnrollmentWorkflow(
    loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
  ) {
    buyerFlowWorkflowRunner.start(
        RunningLoyaltyEnrollment(loyaltyEnrollmentProps, nextStateIfAutomaticallySkipped)
    )
  }

  private fun goToLoyaltyEnrollmentWorkflowWithBootstrapScreen(
    loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
  ) {
    flow.set(LoyaltyEnrollmentBootstrapScreen(buyerPath, loyaltyEnrollmentProps, nextStateIfAutomaticallySkipped))
  }

  // Resuming restarts the quick capture timer, in the same way as a user interaction.
  override fun onResume() {
    restartQuickTimer()
  }

  override fun onPause() {
  }

  // NFC monitoring is scheduled to stop only when the transaction is not a split-tender bill,
  // where a next tender may still need it. The rest of the exit undoes onEnterScope: it clears
  // subscriptions, allows renaming the cart again, disarms auto-capture, ends fullscreen,
  // terminates the email helper and shows the message bar.
  override fun onExitScope() {
    if (!transaction.hasSplitTenderBillPayment()) {
      nfcProcessor.stopMonitoringSoon("BuyerScopeRunner isSingleTender")
    }
    disposables.clear()
    transaction.setCanRenameCart(true)
    disableAutoCapture()

    enterFullscreenModeUntil.onComplete()
    receiptEmailCollectionHelper.terminate()
    messageBarController.show()
  }
}
