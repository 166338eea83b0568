/*
 * Drives the select-payment-method step of checkout as a small state machine: the main state shows
 * either the primary or the secondary list of tenders, and the other states either lay a dialog
 * over a non-interactive copy of that list or run a permission check. Screen and dialog events are
 * turned into actions built with actionInState, which checks the state type when the action is
 * applied and then either moves to another state or emits a SelectPaymentMethodOutput to the
 * parent. Each non-main state carries the SelectMethodState it came from, and the dismiss or deny
 * actions restore it. Workers that run in every state keep the connectivity, offline,
 * buyer-checkout and Cash App flags current and log taps and screen views. State survives process
 * death through snapshots.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.ClickEvent
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.AddGiftCardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.BackPressed
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CardOnFileSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CashSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ConfirmChargeCardOnFile
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ContactlessSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.GiftCardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.InvoiceSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.OtherTenderSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.QuickCashTenderReceived
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.RecordFullyCompedPayment
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ReenableContactlessClicked
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.SecondaryTendersSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.SplitTender
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.TenderOptionSelection
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ThirdPartyCardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.SplitTenderState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TextData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillCheckingPermissionsState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.ConfirmingChargeCardOnFileState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.ShowingCashDialogState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SplitTenderWarningState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.CancelSplitTenderTransaction
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.CardOnFile
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.ChargeCardOnFile
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.CreateInvoice
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.FullyCompedPayment
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.ManualCardEntry
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.ManualGiftCardEntry
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.NewGiftCardEntry
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.PayCashCustomAmount
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.PayOther
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.QuickCash
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.RecordThirdPartyCardPayment
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.ShowSeparateTenders
import com.squareup.checkoutflow.core.selectpaymentmethod.events.CardOnFileTapped
import com.squareup.checkoutflow.core.selectpaymentmethod.events.CnpTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.CustomCashTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.GiftCardTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.HeaderButtonTapped
import com.squareup.checkoutflow.core.selectpaymentmethod.events.InvoiceTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.MorePaymentOptionsTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.OtherTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.QuickCashTappedEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SinkUtils
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SplitTenderTappedEvent
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppState
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.money.MoneyMath
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow1
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.UserInteraction
import com.squareup.util.Device
import com.squareup.util.Optional
import com.squareup.util.rx2.Observables
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.contraMap
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.reactive.asFlow
import shadow.com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Renders the select payment method screens and the dialogs shown on top of them.
 */
@ContributesBinding(ActivityScope::class, SelectMethodV2Workflow::class)
class SelectMethodStateWorkflow @Inject constructor(
  @param:CollectCashModalShown
  private val showModalList: @JvmSuppressWildcards Preference<Set<String>>,
  internal val analytics: @JvmSuppressWildcards Analytics,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val connectivityMonitor: @JvmSuppressWildcards ConnectivityMonitor,
  private val device: Device,
  private val features: Features,
  private val offlineModeMonitor: @JvmSuppressWildcards OfflineModeMonitor,
  private val permissionWorkflow: PermissionWorkflow1,
  private val screenDataRenderer: SelectMethodWorkflowScreenDataRenderer,
  private val selectMethodScreensFactory: SelectMethodScreensFactory,
  private val settings: @JvmSuppressWildcards AccountStatusSettings,
  private val userInteraction: UserInteraction,
  private val employeeManagement: EmployeeManagement,
  private val tutorialCore: TutorialCore,
  private val payWithCashStateProvider: PayWithCashStateProvider,
) : StatefulWorkflow<
  SelectPaymentMethodProps,
  SelectMethodWorkflowState,
  SelectPaymentMethodOutput,
  Map<PosLayering, Screen<*, *>>>(),
  SelectMethodV2Workflow {

  /**
   * Constants shared by every instance: the fallback user token and the worker keys used in
   * render.
   */
  companion object {
    /**
     * All users without an employee token share this one entry in the accidental-cash-modal set,
     * so only the first of them sees the modal.
     */
    private const val NON_LOGGED_IN_EMPLOYEE_TOKEN = "nonLoggedInEmployeeToken"
    const val ON_STATE_CHANGED_KEY = "OnStateChanged"
    const val USER_INTERACTION_KEY = "UserInteraction"

    // Marks a cash tender whose amount the user still has to enter.
    private val CUSTOM_CASH_VALUE = Money(-1L, Money.DEFAULT_CURRENCY_CODE)
  }

  /**
   * Subscribes to user interactions only while the worker runs and logs a tap for each one; the
   * Completable never completes on its own, and the subscription is disposed when the worker
   * stops.
   */
  private val userInteractionSideEffect = Completable.create { emitter ->
    emitter.setDisposable(
      userInteraction.userInteractions
        .subscribe { checkoutInformationEventLogger.tap() }
    )
  }.asWorker()

  /**
   * Logs a screen view once per worker start; render restarts it by changing its key whenever the
   * sub-state changes.
   */
  private val checkoutLoggerShowScreenSideEffect = Worker.createSideEffect {
    checkoutInformationEventLogger.showScreen()
  }

  /**
   * Posts the non-card tutorial message once each time it is started under a new key.
   */
  private val nonCardSelectedTutorialSideEffectWorker =
    Worker.createSideEffect { tutorialCore.post("SelectMethodScreen selected a non-card option") }

  /**
   * Emits a tuple of the latest value from each of the four sources, but only after every source
   * has emitted at least once; BUFFER keeps every combined value instead of dropping any while the
   * flow is slow to collect.
   */
  private val stateChangedWorker = Observables.combineLatest(
    connectivityMonitor.internetState(),
    offlineModeMonitor.offlineMode(),
    features.enabled(Features.Feature.BUYER_CHECKOUT),
    payWithCashStateProvider.cashAppBuyer()
  ).toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

  /**
   * Restores from a snapshot when there is one and otherwise builds a fresh SelectMethodState from
   * props.
   */
  override fun initialState(
    props: SelectPaymentMethodProps,
    snapshot: Snapshot?,
  ): SelectMethodWorkflowState {
    // initialSelectMethodState is handed to the serializer as the fallback builder.
    return snapshot?.let {
      SelectMethodWorkflowStateSerializer.fromSnapshot(it) { initialSelectMethodState(props) }
    } ?: initialSelectMethodState(props)
  }

  /**
   * The serializer must be able to read back whatever it writes here, since initialState depends
   * on it for restoration.
   */
  override fun snapshotState(state: SelectMethodWorkflowState): Snapshot {
    return SelectMethodWorkflowStateSerializer.snapshotState(state)
  }

  /**
   * Seeds the connectivity, offline, buyer-checkout and Cash App values by reading them
   * synchronously, so the first render does not have to wait for stateChangedWorker;
   * showSecondaryMethods comes from the restart data that onOtherTenderSelectedAction passes out.
   */
  private fun initialSelectMethodState(props: SelectPaymentMethodProps): SelectMethodState =
    SelectMethodState(
      showSecondaryMethods = props.restartSelectMethodData.showSecondaryMethods,
      displayedAmount = props.amountDue,
      isConnectedToNetwork = connectivityMonitor.isConnected,
      isInOfflineMode = offlineModeMonitor.isInOfflineMode,
      completedTendersCount = props.completedTendersCount,
      buyerCheckoutEnabled = features.isEnabled(Features.Feature.BUYER_CHECKOUT),
      preAuthTipRequired = features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED),
      cashAppBuyerDisplay = payWithCashStateProvider.currentCashTag()
    )

  /**
   * Starts the workers that run in every state, then builds screens for the current state; the
   * dialog states return a dialog stack whose background list is drawn from their previous
   * SelectMethodState.
   */
  override fun render(
    props: SelectPaymentMethodProps,
    state: SelectMethodWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Runs in every state under a fixed key, so it is started once and keeps running for as long
    // as this workflow renders.
    context.runningWorker(userInteractionSideEffect, USER_INTERACTION_KEY) {
      WorkflowAction.noAction()
    }

    // Each combined emission turns into an action that refreshes the four live flags; states other
    // than SelectMethodState are left alone.
    context.runningWorker(stateChangedWorker, ON_STATE_CHANGED_KEY) {
      // Only InternetState.CONNECTED counts as connected, and an empty Cash App Optional becomes a
      // null cash tag.
      val (connectivity, offlineMode, buyerCheckoutEnabled, cashAppBuyerNullable) = it
      updateSelectMethodStateAction(
        state = state,
        isConnectedToNetwork = connectivity == InternetState.CONNECTED,
        isInOfflineMode = offlineMode,
        buyerCheckoutEnabled = buyerCheckoutEnabled,
        cashAppBuyerDisplay = cashAppBuyerNullable.valueOrNull?.cashTag
      )
    }

    // Log every time we enter a new sub-state of this node.
    context.runningWorker(
        checkoutLoggerShowScreenSideEffect,
        key = when (state) {
          is SelectMethodState -> "${state::class.java.simpleName}#${state.selectMethodState.showSecondaryMethods}"
          else -> state::class.java.simpleName
        }
      ) {
        // The key combines the state class name with the secondary-methods flag, so moving from
        // the primary list to the secondary list logs a new screen view even though the state
        // class stays the same.
        WorkflowAction.noAction()
      }

    // Each branch returns the layered screens for one state; SelectMethod.onlyCard and dialogStack
    // build the layer map.
    return when (state) {
      is SelectMethodState -> {
        // Maps each screen event to its action; the props captured here are the ones from this
        // render pass.
        val sink = context.actionSink
          .contraMap { event: SelectMethod.Event ->
            when (event) {
              // Passes hasTenderedPayment from props together with this workflow.
              BackPressed -> SelectMethodStateWorkflowOnBackPressedAction(
                hasTenderedPayment = props.hasTenderedPayment, workflow = this
              )

              CashSelected -> onCashSelectedAction(
                orderIdentifier = props.orderIdentifier
              )

              CardSelected -> onCardSelectedAction(
                orderIdentifier = props.orderIdentifier
              )

              GiftCardSelected -> onGiftCardSelectedAction(
                orderIdentifier = props.orderIdentifier
              )

              is OtherTenderSelected -> onOtherTenderSelectedAction(
                event.tender,
                event.tenderName,
                props.orderIdentifier
              )

              ThirdPartyCardSelected -> onThirdPartyCardSelectedAction()
              InvoiceSelected -> onInvoiceSelectedAction(props.orderIdentifier)
              CardOnFileSelected -> onCardOnFileSelectedAction(props.orderIdentifier)
              AddGiftCardSelected -> onAddGiftCardSelectedAction()
              is ConfirmChargeCardOnFile -> onConfirmChargeCardOnFileAction(
                event.tenderedAmount,
                event.instrumentToken,
                event.cardNameAndNumber
              )

              is QuickCashTenderReceived -> onQuickCashTenderReceivedAction(
                event.tenderedAmount,
                props.orderIdentifier
              )

              SecondaryTendersSelected -> onSecondaryTendersSelectedAction()
              SplitTender -> onSplitTenderAction()
              ReenableContactlessClicked -> SelectMethodStateWorkflowOnReenableContactlessClickedAction()
              is RecordFullyCompedPayment -> onRecordFullyCompedPaymentAction(
                props.orderIdentifier
              )

              ContactlessSelected -> SelectMethodStateWorkflowOnContactlessSelectedAction()
              is TenderOptionSelection -> SelectMethodStateWorkflowOnTenderOptionSelectedAction(event.tenderOption)
            }
          }
        // Built once and shared by whichever list screen is chosen below.
        val selectMethodScreenData = createSelectMethodScreenData(props, sink, state)

        // Set by onSecondaryTendersSelectedAction, and also restorable through restart data.
        if (state.showSecondaryMethods) {
          // Because the key is the whole state's toString, any change to the state, such as a
          // connectivity update, starts the worker again and reposts the tutorial message.
          context.runningWorker(nonCardSelectedTutorialSideEffectWorker, state.toString()) {
            WorkflowAction.noAction()
          }
          SelectMethod.onlyCard(
            selectMethodScreensFactory.createSecondarySelectMethodScreen(
              selectMethodScreenData,
              state.completedTendersCount,
              sink
            )
          )
        } else {
          SelectMethod.onlyCard(
            selectMethodScreensFactory.createPrimarySelectMethodScreen(
              selectMethodScreenData,
              state.completedTendersCount,
              sink
            )
          )
        }
      }

      is ConfirmingChargeCardOnFileState -> {
        // The background list gets a sink that ignores events, so taps behind the dialog do
        // nothing.
        val sink: Sink<SelectMethod.Event> = SinkUtils.noOpSink()
        val selectMethodScreenData =
          createSelectMethodScreenData(
            props,
            sink,
            state.previousSelectMethodState
          )

        // The amount shown comes from props.amountDue, while the amount that is charged comes from
        // the state's tenderedAmount in confirmChargeCardOnFileDialogChargeAction.
        val confirmScreenData = ConfirmChargeCardOnFileDialog.ScreenData(
          amountDue = props.amountDue,
          customerDisplayName = props.customerDisplayNameOrBlank,
          cardNameAndNumber = state.cardNameAndNumber,
          instrumentToken = state.instrumentToken
        )
        SelectMethod.dialogStack(
          selectMethodScreensFactory.createSelectMethodScreenForBackground(
            selectMethodScreenData,
            state.previousSelectMethodState.showSecondaryMethods
          ),
          selectMethodScreensFactory.createConfirmChargeCardOnFileDialogScreen(
            confirmData = confirmScreenData
          ) { event ->
            context.actionSink.send(
              when (event) {
                // Both answers restore the previous list; only Charge also emits ChargeCardOnFile.
                ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile -> confirmChargeCardOnFileDialogChargeAction()
                ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile -> confirmChargeCardOnFileDialogDoNotChargeAction()
              }
            )
          }
        )
      }

      is CancellingBillState -> {
        val sink: Sink<SelectMethod.Event> = SinkUtils.noOpSink()
        val selectMethodScreenData =
          createSelectMethodScreenData(
            props,
            sink,
            state.previousSelectMethodState
          )

        SelectMethod.dialogStack(
          selectMethodScreensFactory.createSelectMethodScreenForBackground(
            selectMethodScreenData,
            state.previousSelectMethodState.showSecondaryMethods
          ),
          selectMethodScreensFactory.createCancelSplitTenderTransactionDialogScreen(
            amountDue = selectMethodScreenData.amountDue,
          ) { event ->
            context.actionSink.send(
              when (event) {
                // Confirm emits CancelSplitTenderTransaction and leaves the state unchanged;
                // Dismiss restores the previous list.
                CancelSplitTenderTransactionDialog.Event.CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION -> cancellingBillConfirmAction()
                CancelSplitTenderTransactionDialog.Event.DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION -> cancellingBillDismissAction()
              }
            )
          }
        )
      }

      is CancellingBillCheckingPermissionsState -> {
        // The child asks for explicit CANCEL_BUYER_FLOW access; Success moves on to the
        // cancel-bill dialog, and Cancelled returns to the previous list.
        context
          .renderChild(
            permissionWorkflow,
            PermissionRequestInput.ExplicitAccess(Permission.CANCEL_BUYER_FLOW)
          ) {
            when (it) {
              is PermissionRequestOutput.Success -> cancellingBillCheckingPermissionsSuccess()
              is PermissionRequestOutput.Cancelled -> cancellingBillCheckingPermissionsCancelled()
            }
          }
        // The child's rendering is discarded, so this node contributes no screens while the
        // permission check is running.
        emptyMap()
      }

      is SplitTenderWarningState -> {
        // The warning dialog reports only a dismissal, and that restores the previous list.
        val sink: Sink<SelectMethod.Event> = SinkUtils.noOpSink()
        val selectMethodScreenData =
          createSelectMethodScreenData(
            props,
            sink,
            state.previousSelectMethodState
          )
        SelectMethod.dialogStack(
          selectMethodScreensFactory.createSelectMethodScreenForBackground(
            selectMethodScreenData,
            state.previousSelectMethodState.showSecondaryMethods
          ),
          selectMethodScreensFactory.createSplitTenderWarningDialogScreen {
            context.actionSink.send(splitTenderWarningDismissed())
          }
        )
      }

      is ShowingCashDialogState -> {
        val sink: Sink<SelectMethod.Event> = SinkUtils.noOpSink()
        val selectMethodScreenData =
          createSelectMethodScreenData(
            props,
            sink,
            state.previousSelectMethodState
          )
        // tenderedAmount is either a quick-cash amount or CUSTOM_CASH_VALUE, depending on which
        // action opened the dialog.
        val dialogScreenData = ConfirmCollectCashDialog.ScreenData(
          tenderedAmount = state.tenderedAmount
        )
        SelectMethod.dialogStack(
          selectMethodScreensFactory.createSelectMethodScreenForBackground(
            selectMethodScreenData,
            state.previousSelectMethodState.showSecondaryMethods
          ),
          selectMethodScreensFactory.createConfirmCollectCashDialogScreen(
            dialogData = dialogScreenData
          ) { event ->
            context.actionSink.send(
              when (event) {
                is ConfirmCollectCashDialog.Event.ConfirmCollectCash -> onConfirmCollectCashAction(event.tenderedAmount)
                ConfirmCollectCashDialog.Event.DismissCollectCash -> onDismissCollectCashAction()
              }
            )
          }
        )
      }
    }
  }

  /**
   * Only the amount is compared to tell the two cases apart, so a tender of -1 in any currency
   * counts as custom; for example, a cash tap stores -1 and yields PayCashCustomAmount, while a
   * quick-cash tap of 2000 yields QuickCash(2000).
   */
  internal fun onConfirmCollectCashAction(tenderedAmount: Money) = action {
    analytics.logTap(RegisterTapName.COLLECT_CASH_DIALOG_OKAY)
    // The sentinel check must come first, because a QuickCash carrying -1 would not be a real
    // amount.
    if (tenderedAmount.amount == CUSTOM_CASH_VALUE.amount) {
      setOutput(PayCashCustomAmount)
    } else {
      setOutput(QuickCash(tenderedAmount))
    }
  }

  /**
   * Copies the state captured in the render pass that received the emission, replacing only the
   * four live flags.
   */
  private fun updateSelectMethodStateAction(
    state: SelectMethodWorkflowState,
    isConnectedToNetwork: Boolean,
    isInOfflineMode: Boolean,
    buyerCheckoutEnabled: Boolean,
    cashAppBuyerDisplay: String?
  ) = action {
    // While a dialog or the permission check is showing, updates are dropped, and the stored
    // previous state keeps its older flag values.
    if (state is SelectMethodState) {
      this.state = state.copy(
        isConnectedToNetwork = isConnectedToNetwork,
        isInOfflineMode = isInOfflineMode,
        buyerCheckoutEnabled = buyerCheckoutEnabled,
        cashAppBuyerDisplay = cashAppBuyerDisplay
      )
    }
  }

  /**
   * Combines per-render props with the flags held in the given SelectMethodState; dialog states
   * pass their previous state here so the background matches the list they came from.
   */
  private fun createSelectMethodScreenData(
    props: SelectPaymentMethodProps,
    sink: Sink<SelectMethod.Event>,
    selectMethodState: SelectMethodState
  ): SelectMethod.ScreenData =
    screenDataRenderer.createSelectMethodScreenData(
      props = props,
      selectMethodInput = sink,
      nfcState = props.nfcState,
      displayedAmount = selectMethodState.displayedAmount,
      isConnectedToNetwork = selectMethodState.isConnectedToNetwork,
      readerCapabilities = props.readerCapabilities,
      buyerCheckoutEnabled = selectMethodState.buyerCheckoutEnabled,
      billAmount = props.transactionAmountDue,
      transactionMaximum = props.transactionMaximum,
      transactionMinimum = props.transactionMinimum,
      isZeroDollarPayment = MoneyMath.isZero(props.transactionAmountDue),
      isActualSplitTender = props.hasSplitTenderBillPayment && props.numSplitsTotal > 1,
      showContactlessRow = showContactlessRow(
        preAuthTipRequired = selectMethodState.preAuthTipRequired,
        preAuthTipEnabled = props.tipEnabled,
        contactlessEnabled = props.nfcState != NfcState.DISABLED,
        buyerCheckoutEnabled = selectMethodState.buyerCheckoutEnabled
      ),
      hasCustomer = props.customerDisplayNameOrBlank.isNotEmpty(),
      hasSplitTenderBillPayment = props.hasSplitTenderBillPayment,
      hasFulfillmentCreationDetails = props.hasFulfillmentCreationDetails,
      hasExchange = props.hasExchange,
      currentSplitNumber = selectMethodState.completedTendersCount + 1L,
      totalSplits = props.numSplitsTotal,
      splitTenderState = splitTenderState(
        props = props,
        billAmount = props.transactionAmountDue,
        isTakingPaymentFromInvoice = props.isTakingPaymentFromInvoice
      ),
      splitTenderLabel = splitTenderLabel(
        props = props,
        hasSplitTenderBillPayment = props.hasSplitTenderBillPayment
      ) { sink.send(SplitTender) },
      primaryTutorialString = props.primaryTutorialString,
      isHodor = props.isHodor,
      userCountryCode = settings.merchantLocationSettings.countryCode,
      isTablet = device.isTablet,
      customerGiftCards = props.customerGiftCards,
      customerNonGiftCards = props.customerNonGiftCards,
      isInOfflineMode = selectMethodState.isInOfflineMode,
      cashAppBuyerDisplay = selectMethodState.cashAppBuyerDisplay
    )

  /**
   * The branches are checked in order; for example, with splitting enabled and an amount of 1 the
   * result is DISABLED even for an invoice, an invoice of 500 gives HIDDEN, a non-invoice of 500
   * gives NORMAL, and an amount of 1 with splitting off gives HIDDEN.
   */
  private fun splitTenderState(
    props: SelectPaymentMethodProps,
    billAmount: Money,
    isTakingPaymentFromInvoice: Boolean
  ): SplitTenderState = when {
    // This is the only DISABLED case, and it comes before the invoice check.
    props.splitTenderEnabled && billAmount.amount < 2 ->
      SplitTenderState.DISABLED

    isTakingPaymentFromInvoice -> {
      SplitTenderState.HIDDEN
    }

    // Reached only when splitting is off, because the enabled case with an amount below 2 was
    // caught above.
    billAmount.amount < 2 -> {
      SplitTenderState.HIDDEN
    }

    props.splitTenderEnabled -> {
      SplitTenderState.NORMAL
    }

    else -> {
      SplitTenderState.HIDDEN
    }
  }

  /**
   * The label changes as splitting proceeds: an edited split shows the edit text, an existing
   * split payment shows the again text, and otherwise the plain split text is shown.
   */
  private fun splitTenderLabel(
    props: SelectPaymentMethodProps,
    hasSplitTenderBillPayment: Boolean,
    onSplitTender: () -> Unit
  ): TextData {
    val labelId = when {
      hasSplitTenderBillPayment && props.hasEditedSplit ->
        com.squareup.sdk.reader.api.R.string.split_tender_edit_split

      hasSplitTenderBillPayment ->
        com.squareup.sdk.reader.api.R.string.split_tender_again

      else -> com.squareup.sdk.reader.api.R.string.split_tender
    }

    // The tap handler sends SplitTender into the same sink the screen uses, so it reaches
    // onSplitTenderAction only when that sink is live.
    return TextData(labelId, null, null, 0, null, 0, onSplitTender, false, null)
  }

  private fun showContactlessRow(
    preAuthTipRequired: Boolean,
    preAuthTipEnabled: Boolean,
    contactlessEnabled: Boolean,
    buyerCheckoutEnabled: Boolean
  ): Boolean {
    // All four conditions must hold: pre-auth tip required, tip enabled, NFC not DISABLED and
    // buyer checkout off.
    return preAuthTipRequiredAndTipEnabled(
      preAuthTipRequired,
      preAuthTipEnabled
    ) && contactlessEnabled && !buyerCheckoutEnabled
  }

  // Records that the current user has now been shown the accidental cash modal.
  private fun setShouldShowAccidentalCashModal() {
    // Must use the same token as shouldShowAccidentalCashModal so that the check and the record
    // match.
    val userToken = getUserToken()

    // The preference holds a Set, so adding a token that is already there leaves it unchanged.
    showModalList.set(showModalList.get() + userToken)
  }

  // The accidental cash modal is shown once per user while the feature is enabled.
  private fun shouldShowAccidentalCashModal(): Boolean {
    val userToken = getUserToken()
    // Disabling the feature hides the modal for everyone, but the recorded tokens are kept.
    return features.isEnabled(Features.Feature.SHOW_ACCIDENTAL_CASH_MODAL) &&
      !showModalList.get().contains(userToken)
  }

  private fun getUserToken(): String {
    // Uses the current employee token, or the shared fallback when there is none.
    return employeeManagement.currentEmployeeToken ?: NON_LOGGED_IN_EMPLOYEE_TOKEN
  }

  /**
   * startWith supplies the current state at once, so combineLatest in stateChangedWorker does not
   * wait on the first Cash App change; distinctUntilChanged drops repeated states, and only
   * BuyerLinked maps to a present buyer.
   */
  private fun PayWithCashStateProvider.cashAppBuyer(): Observable<Optional<CashAppBuyer>> =
    state
      .startWith(Observable.just(currentState))
      .distinctUntilChanged()
      .map { if (it is PayWithCashAppState.BuyerLinked) Optional.of(it.cashAppBuyer) else Optional.empty() }

  /**
   * Read once into a local so that the type check and the cash tag read see the same value and
   * Kotlin can smart-cast it.
   */
  private fun PayWithCashStateProvider.currentCashTag(): String? {
    val currentState = currentState
    return if (currentState is PayWithCashAppState.BuyerLinked) currentState.cashAppBuyer.cashTag else null
  }

  /**
   * Asserts that the current state is an instance of [ExpectedStateT] at the time the
   * action is run and updates the state as well as enabling transitions to non-[SelectMethodState]
   * instances.
   *
   * @param update A function that manipulates this [TypeSafeUpdater] to update the current state or
   * transition to a new instance of [SelectMethodWorkflowState].
   */
  private inline fun <reified ExpectedStateT : SelectMethodWorkflowState> actionInState(
    crossinline update: TypeSafeUpdater<
      SelectMethodWorkflowState,
      ExpectedStateT,
      in SelectPaymentMethodOutput
      >.() -> Unit
  ): WorkflowAction<
    SelectPaymentMethodProps,
    SelectMethodWorkflowState,
    SelectPaymentMethodOutput
    > {
    // The state is read when the action is applied, not when it is created, so an event that
    // arrives after the state has moved on fails the check.
    return object : WorkflowAction<
      SelectPaymentMethodProps,
      SelectMethodWorkflowState,
      SelectPaymentMethodOutput
      >() {
      // Runs the update against a typed copy of the state, then copies the resulting state and any
      // output back into the real Updater.
      override fun Updater.apply() {
        val currentState = state
        // For example, a stale Charge tap handled after the state has already returned to
        // SelectMethodState throws IllegalStateException here.
        check(currentState is ExpectedStateT) {
          "Unexpected WorkflowAction.apply() in $currentState, expected ${ExpectedStateT::class}"
        }
        // currentState stays fixed at the typed value, while state starts equal to it and may be
        // replaced by the update.
        val updater = TypeSafeUpdater<SelectMethodWorkflowState, ExpectedStateT, SelectPaymentMethodOutput>(
          currentState,
          state
        )
        updater.update()
        // Written back even when the update did not change it, which leaves the state as it was.
        state = updater.state
        // An output is emitted only when the update set one.
        updater.output?.let { setOutput(it) }
      }

      // Replaces the anonymous object's default string with one built from its hash code.
      override fun toString(): String = "WorkflowAction()@${hashCode()}"
    }
  }

  /* Primary/Root screen actions */

  private fun onBackPressedAction(
    hasTenderedPayment: Boolean,
  ) = actionInState<SelectMethodState> {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
  }

  /**
   * Records the user's token before showing the dialog, so each user sees the modal at most once;
   * for example, the first tap by a new token opens the dialog, and the next tap goes straight to
   * PayCashCustomAmount.
   */
  private fun onCashSelectedAction(
    orderIdentifier: String,
  ) = actionInState<SelectMethodState> {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(CustomCashTappedEvent(orderIdentifier))
    if (shouldShowAccidentalCashModal()) {
      setShouldShowAccidentalCashModal()
      analytics.logView(RegisterViewName.COLLECT_CASH_DIALOG)
      // Stores the custom-cash sentinel so that the confirm handler emits PayCashCustomAmount
      // rather than QuickCash.
      state = ShowingCashDialogState(currentState, CUSTOM_CASH_VALUE)
    } else {
      setOutput(PayCashCustomAmount)
    }
  }

  private fun onCardSelectedAction(
    orderIdentifier: String,
  ) = actionInState<SelectMethodState> {
    analytics.logEvent(CnpTappedEvent(orderIdentifier))
    setOutput(ManualCardEntry)
  }

  private fun onGiftCardSelectedAction(
    orderIdentifier: String,
  ) = actionInState<SelectMethodState> {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(GiftCardTappedEvent(orderIdentifier))
    setOutput(ManualGiftCardEntry)
  }

  private fun onOtherTenderSelectedAction(
    tender: TenderSettings.Tender,
    tenderName: String,
    orderIdentifier: String
  ) = actionInState<SelectMethodState> {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(OtherTappedEvent(tenderName, orderIdentifier))
    // Sends the current secondary flag out as restart data; initialSelectMethodState reads it back
    // so a later restart can reopen the same list.
    setOutput(
      PayOther(
        tender = tender,
        tenderName = tenderName,
        restartSelectMethodData = RestartSelectMethodWorkflowData(showSecondaryMethods = currentState.showSecondaryMethods)
      )
    )
  }

  private fun onThirdPartyCardSelectedAction(
  ) = actionInState<SelectMethodState> {
    // The tender type is read from settings when the action is applied.
    setOutput(
      RecordThirdPartyCardPayment(settings.paymentSettings.thirdPartyOtherTenderType)
    )
  }

  private fun onInvoiceSelectedAction(
    orderIdentifier: String,
  ) = actionInState<SelectMethodState> {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(InvoiceTappedEvent(orderIdentifier))
    // Logs a second, generic click event alongside the invoice-specific one.
    analytics.logEvent(
      ClickEvent(
        "Payment Type: Invoice",
      )
    )
    setOutput(CreateInvoice)
  }

  private fun onCardOnFileSelectedAction(
    orderIdentifier: String,
  ) = actionInState<SelectMethodState> {
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    analytics.logEvent(CardOnFileTapped(orderIdentifier))
    setOutput(CardOnFile)
  }

  private fun onAddGiftCardSelectedAction() =
    actionInState<SelectMethodState> {
      tutorialCore.post("SelectMethodScreen selected a non-card option")
      setOutput(NewGiftCardEntry)
    }

  private fun onConfirmChargeCardOnFileAction(
    tenderedAmount: Money,
    instrumentToken: String,
    cardNameAndNumber: String,
  ) = actionInState<SelectMethodState> {
    // The previous list state is kept so that either answer in the dialog can restore it.
    state = ConfirmingChargeCardOnFileState(
      previousSelectMethodState = currentState,
      tenderedAmount = tenderedAmount,
      instrumentToken = instrumentToken,
      cardNameAndNumber = cardNameAndNumber
    )
  }

  /**
   * Follows the same once-per-user modal rule as a cash tap, but keeps the real tendered amount
   * for the dialog to confirm.
   */
  private fun onQuickCashTenderReceivedAction(
    tenderedAmount: Money,
    orderIdentifier: String
  ) = actionInState<SelectMethodState> {
    analytics.logEvent(QuickCashTappedEvent(orderIdentifier, tenderedAmount))
    if (shouldShowAccidentalCashModal()) {
      setShouldShowAccidentalCashModal()
      analytics.logView(RegisterViewName.COLLECT_CASH_DIALOG)
      state = ShowingCashDialogState(currentState, tenderedAmount)
    } else {
      setOutput(QuickCash(tenderedAmount))
    }
  }

  internal fun onDismissCollectCashAction() =
    actionInState<ShowingCashDialogState> {
      analytics.logTap(RegisterTapName.COLLECT_CASH_DIALOG_CANCEL)
      // Returns to the list that opened the dialog, with no output.
      state = currentState.previousSelectMethodState
    }

  private fun onSecondaryTendersSelectedAction(
  ) = actionInState<SelectMethodState> {
    analytics.logEvent(MorePaymentOptionsTappedEvent())
    // Render then shows the secondary list and starts the tutorial worker.
    state = currentState.copy(showSecondaryMethods = true)
  }

  private fun onSplitTenderAction(
  ) = actionInState<SelectMethodState> {
    analytics.logEvent(SplitTenderTappedEvent())
    tutorialCore.post("SelectMethodScreen selected a non-card option")
    when {
      // The warning appears only when the device is offline and not in offline mode; if it is
      // either connected or in offline mode, separate tenders open right away.
      !currentState.isConnectedToNetwork && !currentState.isInOfflineMode -> {
        state = SplitTenderWarningState(previousSelectMethodState = currentState)
      }
      else -> {
        setOutput(ShowSeparateTenders)
      }
    }
  }

  private fun onReenableContactlessClickedAction(
  ) = actionInState<SelectMethodState> {
  }

  private fun onRecordFullyCompedPaymentAction(
    orderIdentifier: String
  ) = actionInState<SelectMethodState> {
    analytics.logEvent(HeaderButtonTapped(orderIdentifier))
    setOutput(FullyCompedPayment)
  }

  private fun onContactlessSelectedAction(
  ) = actionInState<SelectMethodState> {
  }

  private fun onTenderOptionSelectedAction(
    tenderOption: TenderOption.TenderOptionKey
  ) = actionInState<SelectMethodState> {
  }

  internal fun confirmChargeCardOnFileDialogDoNotChargeAction() =
    actionInState<ConfirmingChargeCardOnFileState> {
      // Closes the dialog without charging anything.
      state = currentState.previousSelectMethodState
    }

  internal fun confirmChargeCardOnFileDialogChargeAction() =
    actionInState<ConfirmingChargeCardOnFileState> {
      // The state is restored and the output emitted in the same action; the values come from
      // currentState, which keeps the dialog state even after state is reassigned.
      state = currentState.previousSelectMethodState
      setOutput(
        ChargeCardOnFile(
          tenderedAmount = currentState.tenderedAmount,
          instrumentToken = currentState.instrumentToken,
          customerCard = currentState.cardNameAndNumber
        )
      )
    }

  /**
   * Reached only through the permission child's Success output.
   */
  private fun cancellingBillCheckingPermissionsSuccess() =
    actionInState<CancellingBillCheckingPermissionsState> {
      // Permission granted. Now show the cancel bill confirmation
      state = CancellingBillState(currentState.previousSelectMethodState)
    }

  private fun cancellingBillCheckingPermissionsCancelled() =
    actionInState<CancellingBillCheckingPermissionsState> {
      // Permission denied, return the user to the SelectMethod screen.
      state = currentState.previousSelectMethodState
    }

  /**
   * Returns to the list with the flags it held when the warning opened.
   */
  internal fun splitTenderWarningDismissed() =
    actionInState<SplitTenderWarningState> {
      state = currentState.previousSelectMethodState
    }

  internal fun cancellingBillConfirmAction() =
    actionInState<CancellingBillState> {
      // Leaves the state as CancellingBillState, so the dialog remains the current state until the
      // parent responds to the output.
      setOutput(CancelSplitTenderTransaction)
    }

  internal fun cancellingBillDismissAction() =
    actionInState<CancellingBillState> {
      state = currentState.previousSelectMethodState
    }

  /**
   * Both flags must be true.
   */
  private fun preAuthTipRequiredAndTipEnabled(
    preAuthTipRequired: Boolean,
    preAuthTipEnabled: Boolean
  ): Boolean {
    return preAuthTipRequired && preAuthTipEnabled
  }

  /**
   * @param currentState The state the workflow was in when the action was applied, already typed
   * as the state the action expects.
   */
  class TypeSafeUpdater<StateT, SafeStateT : StateT, OutputT : Any> internal constructor(
    val currentState: SafeStateT,
    var state: StateT = currentState
  ) {
    /**
     * Starts out null, which tells the caller that no output was set.
     */
    internal var output: OutputT? = null

    /**
     * Overwrites any earlier value, so only the last call in an update is emitted.
     */
    fun setOutput(output: OutputT) {
      this.output = output
    }
  }
}
