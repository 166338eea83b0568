/*
 * Drives one checkout, in which the seller picks a tender and the payment goes either through the
 * legacy bill path or through the order payment workflow. The state starts as
 * BlockedByBuyerFacingDisplay while a loyalty check-in is active, and otherwise as
 * InTenderSelection. Tender selection renders TenderPaymentV2Workflow; its outputs either move to
 * ProcessOrderPayment, when the decider routes a card through orders, or are turned into a
 * TenderPaymentResult. That result is parked in ProcessLegacyTenderResult and handed to
 * TenderPaymentResultHandler from a worker on the next render. Split and quick-cash screens are
 * child states that return to tender selection. Every amount is read live from the shared
 * Transaction on each access rather than stored in state.
 */
package com.squareup.checkoutflow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.autocapture.PerformAutoCapture
import com.squareup.badbus.BadBus
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.core.orderpayment.toTenderOption
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.checkoutflow.orderbillpaymentfork.BillsToOrdersConverter
import com.squareup.checkoutflow.orderbillpaymentfork.CheckoutCart
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint
import com.squareup.checkoutflow.separatetender.SeparateTenderCompletedTenderData
import com.squareup.checkoutflow.separatetender.SeparateTenderInput
import com.squareup.checkoutflow.separatetender.SeparateTenderResult
import com.squareup.checkoutflow.separatetender.SeparateTenderV2Workflow
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.toSnapshot
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.BillPayment
import com.squareup.payment.CardConverter
import com.squareup.payment.Order
import com.squareup.payment.SwedishRounding
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.cardreader.toV2Card
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.ChangeHudToaster
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.tenderpayment.TenderPaymentProps
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.tenderpayment.TenderPaymentV2Workflow
import com.squareup.tenderpayment.TenderServices
import com.squareup.tenderpayment.sellercashreceived.SellerCashReceivedInput
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedWorkflow
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.nextScreen
import com.squareup.ui.main.TransactionMetrics
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.noAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.runningWorker
import com.squareup.workflow.rx2.asWorker
import dagger.Lazy
import javax.inject.Inject
import com.squareup.dagger.getValue

/** This is a temporary workflow for branching logic between Bills and Orders behind the scenes. */
internal class BillsCheckoutWorkflow @Inject constructor(
  private val bus: BadBus,
  internal val transaction: Transaction,
  lazyChangeHudToaster: Lazy<ChangeHudToaster>,
  lazyTenderServices: Lazy<TenderServices>,
  lazyTenderPaymentResultHandler: Lazy<TenderPaymentResultHandler>,
  internal val container: PosContainer,
  lazyTenderPaymentWorkflow: Lazy<TenderPaymentV2Workflow>,
  private val features: Features,
  private val blockedByBuyerFacingDisplayWorkflow: BlockedByBuyerFacingDisplayWorkflow,
  private val loyaltySellerCartBannerFormatter: LoyaltySellerCartBannerFormatter,
  internal val loyaltyFrontOfTransactionEvents: LoyaltyFrontOfTransactionEvents,
  internal val separateTenderHandler: SeparateTenderHandler,
  private val separateTenderWorkflow: SeparateTenderV2Workflow,
  private val paymentProcessDecider: PaymentProcessDecider,
  internal val orderFallbackErrorNotifier: OrderFallbackErrorNotifier,
  private val orderPaymentWorkflow: OrderPaymentRunnerWorkflow,
  private val billsToOrdersConverter: BillsToOrdersConverter,
  internal val realCheckoutflowEventSink: RealCheckoutflowEventSink,
  private val sellerQuickCashWorkflow: SoloSellerCashReceivedWorkflow,
  private val accountSettings: AccountStatusSettings,
  internal val analytics: Analytics,
  internal val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val manualCardEntryScreenDataHelper: ManualCardEntryScreenDataHelper,
  private val checkoutSettingConfigurations: SposCheckoutSettingsConfigurations,
  internal val transactionMetrics: TransactionMetrics,
  private val cardConverter: CardConverter
) : StatefulWorkflow<
  CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState,
  CheckoutResult, BillsCheckoutWorkflowRendering>() {
  // These collaborators are read through the injected dagger Lazy wrappers, so they are not
  // obtained while the workflow is being constructed.
  private val changeHudToaster: ChangeHudToaster by lazyChangeHudToaster
  private val tenderServices: TenderServices by lazyTenderServices
  internal val tenderPaymentResultHandler: TenderPaymentResultHandler by lazyTenderPaymentResultHandler
  private val tenderPaymentWorkflow: TenderPaymentV2Workflow by lazyTenderPaymentWorkflow
  // Built once per workflow instance and run in every state. After skipping the screen shown when
  // checkout starts, it emits the first screen key that allowedInCheckoutflow rejects and then
  // stops, because take(1) lets at most one such navigation through.
  private val unexpectedNavigationWorker: Worker<ContainerTreeKey> =
    container.nextScreen()
        .skip(1) // nextScreen is a behavior observable, so skip the screen launching the checkout flow.
        .filter { !allowedInCheckoutflow(it) }
        .take(1)
        .singleOrError()
        .asWorker()

  // Only Parcelable states are saved. Any other state writes Snapshot.EMPTY, which initialState
  // treats like no snapshot and rebuilds from the transaction.
  override fun snapshotState(
    state: BillsCheckoutWorkflowState
  ): Snapshot = (state as? Parcelable)?.toSnapshot() ?: Snapshot.EMPTY

  // A non-empty snapshot is unparceled back into the saved state. With no snapshot, or an empty
  // one, the start state is chosen by the loyalty check-in check.
  override fun initialState(
    props: CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig,
    snapshot: Snapshot?
  ): BillsCheckoutWorkflowState =
    snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          // unmarshall leaves the read position at the end of the data, so the position is reset
          // to 0 before reading the parcelable back.
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // A null parcelable fails here with an exception. A stored object that is not a
          // BillsCheckoutWorkflowState fails on the cast below.
          val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
          // The parcel comes from Parcel.obtain's pool and is returned to it once the object has
          // been read.
          parcel.recycle()
          parcelable as BillsCheckoutWorkflowState
        }
        ?: if (showSellerOverride()) {
          // A check-in flow that is running when checkout starts keeps the seller on the blocked
          // screen until the buyer-facing side continues or cancels.
          BillsCheckoutWorkflowState.BlockedByBuyerFacingDisplay()
        } else {
          // hasEditedSplit starts out true only when the transaction already carries a split
          // tender bill payment.
          BillsCheckoutWorkflowState.InTenderSelection(hasSplitTenderBillPayment)
        }

  override fun render(
    props: CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig,
    state: BillsCheckoutWorkflowState,
    context: RenderContext<BillsCheckoutWorkflowState, in CheckoutResult>
  ): BillsCheckoutWorkflowRendering {
    // This keyed side effect is declared in every state, so it keeps running across state changes
    // and starts once, not once per render.
    context.runningWorker(
        Worker.createSideEffect {
          // Reports the client id of the current item and the amount due at the moment checkout
          // starts.
          checkoutInformationEventLogger.startCheckoutIfHasNot(
              transaction.peekItemClientId(), transaction.getAmountDue().amount
          )
        }, START_CHECKOUT_ANALYTICS_WORKER
    )

    // The keyed split tender worker starts each time the workflow enters tender selection,
    // including returns from the split, quick-cash and legacy-result states.
    if (state is BillsCheckoutWorkflowState.InTenderSelection) {
      context.runningWorker(Worker.createSideEffect {
        // This only acts when a split tender bill payment already exists; it then adds a split
        // tender sized to the current tender amount due.
        this.maybeCreateSplitTender()
      }, SPLIT_TENDER_WORKER)
    }

    // Reacts to navigation to a screen that isn't allowed in the checkout flow.
    context.runningWorker(unexpectedNavigationWorker) { ContainerKeyActionFactory(it) }

    // Each branch returns a BillsCheckoutWorkflowRendering. Only tender selection and the order
    // payment child can report that checkout is cancelable.
    return when (state) {
      is BillsCheckoutWorkflowState.BlockedByBuyerFacingDisplay -> {
        // Tells the loyalty front-of-transaction events that the seller is locked out of checkout
        // while this state is shown.
        context.runningWorker(Worker.createSideEffect {
          loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(blockedFromCheckout = true)
        })

        // The charge amount comes from the props' payment config, not from the transaction.
        // state.uuid is passed as the child's instance.
        context.renderChild(
            child = blockedByBuyerFacingDisplayWorkflow,
            props = BlockedByBuyerFacingDisplayProps(
                chargeAmount = props.paymentConfig.amountToCollect,
                titleText = ResourceCharSequence(R.string.blocked_by_loyalty_checkin_title),
                bodyText = ResourceCharSequence(R.string.blocked_by_loyalty_checkin_body),
                instance = state.uuid
            ),
            handler = { output ->
              when (output) {
                // The choice is reported as a checkout flow event. Continuing goes on to tender
                // selection; canceling cancels the payment.
                BlockedByBuyerFacingDisplayOutput.Continue -> {
                  // The event is sent from inside the handler, so it goes out as soon as the
                  // buyer-facing output arrives, before the returned action is applied.
                  realCheckoutflowEventSink.sendCheckoutFlowEvent(CheckoutflowEvent.RETURN_TO_CHECKOUTFLOW)
                  CreateSplitTenderAction("BlockedByBuyerFacingDisplay > Continue", this)
                }
                BlockedByBuyerFacingDisplayOutput.Cancel -> {
                  realCheckoutflowEventSink.sendCheckoutFlowEvent(CheckoutflowEvent.RETURN_TO_DASHBOARD)
                  CancelPaymentAction("BlockedByBuyerFacingDisplay > Cancel", this)
                }
              }
            }
        ).asNonCancelableRendering()
      }
      // The values below are read fresh from the transaction on every render of the split screen.
      BillsCheckoutWorkflowState.InSeparateTender -> {
        // The remaining split total minus the tender amount due. For example, a split bill with
        // 50.00 remaining and a tender due of 20.00 gives 30.00; with no split bill payment, the
        // full bill amount is used in place of the split remainder.
        val amountToCollect =
          MoneyMath.subtract(splitTenderTotalAmountRemaining, amountRemaining)
        // Worked from splitTenderTotalAmountRemaining divided by the transaction minimum, as
        // computed in maxSplits below.
        val maxSplitsAllowed = maxSplits
        val totalAmountRemaining = amountRemaining
        val totalAmountDue = billAmount
        val splitTenderTotalAmount = splitTenderTotalAmountRemaining
        // Only the display fields of each captured tender are copied into the split screen input.
        val completedTendersData = completedTenders.map {
          SeparateTenderCompletedTenderData(
              amount = it.amount,
              clientId = it.clientId,
              shortTenderMessage = it.shortTenderMessage,
              tenderTypeGlyph = it.tenderTypeGlyph
          )
        }
        // The input fields are mapped across rather than matched by name: amountEntered gets the
        // tender amount due, and amountRemaining gets the difference computed above.
        context.renderChild(
            /** Render child SeparateTenderV2Workflow */
            child = separateTenderWorkflow.asWorkflow0(),
            props = SeparateTenderInput(
                amountEntered = totalAmountRemaining,
                amountRemaining = amountToCollect,
                maxSplitAmount = splitTenderTotalAmount,
                maxSplits = maxSplitsAllowed,
                billAmount = totalAmountDue,
                completedTenders = completedTendersData
            ),
            handler = { result: SeparateTenderResult ->
              // Each result is pushed to the transaction. A split or a cancel of the split screen
              // returns to tender selection; canceling one tender stays on the split screen.
              SeparateTenderResultAction("SeparateTenderResult", this, result)
            }
        ).asNonCancelableRendering()
      }

      is BillsCheckoutWorkflowState.InTenderSelection -> {
        // The lock is released when tender selection is shown; its own key keeps this from
        // repeating on every render.
        context.runningWorker(
            Worker.createSideEffect {
              loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(
                  blockedFromCheckout = false
              )
            },
            BUYER_FACING_LOCK_WORKER
        )

        // Each PerformAutoCapture event posted on the bus is turned into an action for as long as
        // tender selection is rendered.
        context.runningWorker(
            bus.events(PerformAutoCapture::class.java).asWorker(),
            PERFORM_AUTO_CAPTURE_WORKER
        ) { onPerformAutoCaptureAction(state.hasEditedSplit) }

        // Null when the transaction has no bill payment. Otherwise it is the Swedish rounding
        // difference on the unbounded remaining amount, which is passed to both the cart proto and
        // the child props.
        val differenceDue = billPayment?.unboundedRemainingAmountDue?.let {
          SwedishRounding.getDifference(it)
        }
        // Only OrdersPayCard yields a PaymentType; every other output leaves it null, and
        // useOrdersWorkflow then always picks RouteThroughBills. The cart proto is built for each
        // output, whatever route is then chosen.
        val childHandler: (TenderPaymentOutput) -> WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> =
          { tenderPaymentOutput ->
            val paymentType = if (tenderPaymentOutput is TenderPaymentOutput.OrdersPayCard) {
              tenderPaymentOutput.card.let { card ->
                PaymentType.ManualCardEntry(card.toV2Card(), card.extractBytes())
              }
            } else {
              null
            }
            val cartProto = order.getCartProto(billAmount, tip, differenceDue, hasTicket, true)
            val decision = useOrdersWorkflow(
                paymentType = paymentType,
                checkoutCart = CheckoutCart(cartProto),
                tipConfiguration = tipConfiguration,
                signatureConfiguration = signatureConfiguration,
                receiptConfiguration = receiptConfiguration
            )
            when (decision) {
              is PaymentProcessDecision.RouteThroughOrders -> action {
                // paymentType is non-null here because useOrdersWorkflow returns RouteThroughBills
                // whenever it is null.
                nextState = BillsCheckoutWorkflowState.ProcessOrderPayment(paymentType!!, decision)
              }
              is PaymentProcessDecision.RouteThroughBills -> {
                // Outputs on the bills route, including OrdersPayCard when the decider declines
                // orders, go through the legacy tender mapping.
                handleTenderPaymentOutput(tenderPaymentOutput, state.hasEditedSplit)
              }
            }
          }

        // Transaction minimum and maximum are turned into Money in the merchant location's
        // currency before being passed to the child.
        context.renderChild(
            /** Render child TenderPaymentV2Workflow */
            child = tenderPaymentWorkflow,
            props = TenderPaymentProps(
                tenderConfig = props.tenderConfig,
                hasEditedSplit = state.hasEditedSplit,
                billAmount = billAmount,
                amountRemaining = amountRemaining,
                transactionMaximum = MoneyBuilder.of(
                    transaction.transactionMaximum,
                    accountSettings.merchantLocationSettings.currency
                ),
                transactionMinimum = MoneyBuilder.of(
                    transaction.transactionMinimum,
                    accountSettings.merchantLocationSettings.currency
                ),
                hasSplitTenderBillPayment = hasSplitTenderBillPayment,
                hasFulfillmentCreationDetails =
                transaction.hasFulfillmentCreationDetails(),
                hasExchange =
                transaction.hasItems() && transaction.hasReturn(),
                numSplitsTotal = transaction.numSplitsTotal,
                order = order,
                tip = tip,
                autoGratuity = transaction.autoGratuityAmountDue,
                billSwedishRoundingAdjustment = differenceDue,
                hasTicket = hasTicket,
                paymentIsWithinRange = paymentIsWithinRange,
                completedTendersCount =
                if (transaction.hasBillPayment()) {
                  // Counts only the captured tenders of the existing bill payment, and is 0 when
                  // no bill payment exists.
                  transaction.requireBillPayment().capturedTenders.size
                } else {
                  0
                },
                tipEnabled = transaction.tipSettings.isEnabled,
                customerDisplayNameOrBlank = transaction.customerDisplayNameOrBlank,
                isTakingPaymentFromInvoice = transaction.isTakingPaymentFromInvoice,
                tipConfiguration = tipConfiguration,
                signatureConfiguration = signatureConfiguration,
                receiptConfiguration = receiptConfiguration
            ),
            handler = childHandler
        )
            .run {
              // Tender selection is the one bills-side state whose cancel is offered to the
              // caller.
              BillsCheckoutWorkflowRendering(
                  posLayering = this,
                  checkoutCancelableStatus = CheckoutCancelableStatus.CheckoutCancelable {
                    // Cancel goes through the same legacy result path as a canceled bill payment
                    // picked inside the child.
                    context.actionSink.send(
                        processTenderAction(TenderPaymentResult.CanceledBillPayment, state.hasEditedSplit)
                    )
                  }
              )
            }
      }
      is BillsCheckoutWorkflowState.ProcessOrderPayment -> {
        // The tender metrics timer and the processing-started report run once, when the workflow
        // enters order payment.
        context.runningWorker(Worker.createSideEffect {
          transactionMetrics.startProcessingTender(state.paymentType)
          renderTenderProcessingStarted(state, this)
        }, START_PROCESSING_TENDER_WORKER)
        // Checkout analytics for the order route, under its own key so it is not repeated on later
        // renders.
        context.runningWorker(Worker.createSideEffect {
          renderCheckoutStarted(state, this)
        }, ORDERS_ANALYTICS_WORKER)
        // Tells the fallback error notifier that an order payment has begun, before any
        // OrderNetworkError can come back.
        context.runningWorker(Worker.createSideEffect {
          orderFallbackErrorNotifier.notifyOrdersStarted()
        }, ORDERS_FALLBACK_START_WORKER)

        // The order payment child starts at authorization for the chosen payment type. The amount
        // due comes from the routing decision, not from the transaction.
        context.renderChild(
            child = orderPaymentWorkflow.asWorkflow0(),
            props = billsToOrdersConverter.createOrderPaymentProps(
                /** Start at the authorization step of the payment process. */
                startAtStep = PaymentType.StartAtStep.Authorization(state.paymentType),
                amountDue = state.routeThroughOrders.amountDue,
                note = props.note,
                referenceId = props.referenceId,
                routeThroughOrders = state.routeThroughOrders,
                paymentAttribution = props.paymentAttribution,
                showCcpaNotice = features.isEnabled(Features.Feature.SHOW_CCPA_NOTICE)
            ),
            handler = ::handleOrderPaymentOutput
        ).let { rendering ->
          BillsCheckoutWorkflowRendering(
              rendering.posLayering,
              rendering.checkoutCancelableStatus
          )
        }
      }
      is BillsCheckoutWorkflowState.ProcessLegacyTenderResult -> {
        // Worker.from emits once, so the stored result is handled in one action after this render
        // instead of inside the child's handler. Legacy results leave the state unchanged, and the
        // keyed worker does not run again.
        context.runningWorker(Worker.from { }, TENDER_HANDLER_WORKER) {
          handleTenderPaymentResult(
              state.tenderPaymentResult,
              hasEditedSplit = state.hasEditedSplit
          )
        }

        // Only a partial layering is shown while the result is handed off, and checkout cannot be
        // canceled during that time.
        BillsCheckoutWorkflowRendering(
            PosLayering.partial(),
            CheckoutCancelableStatus.CheckoutNotCancelable
        )
      }
      is BillsCheckoutWorkflowState.InSellerQuickCash -> {
        // Any output of the quick-cash sheet returns to tender selection; the output value itself
        // is ignored.
        context.renderChild(
            child = sellerQuickCashWorkflow,
            props = state.input,
            handler = { handleSellerQuickCash() }
        ).toPosLayer(PosLayering.SHEET)
            .asNonCancelableRendering()
      }
    }
  }

  // Returns noAction when no bill payment exists or it has not been tendered, so the bus event is
  // dropped.
  private fun onPerformAutoCaptureAction(hasEditedSplit: Boolean): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    // Autocapture is only handled once the split tender bill payment has been tendered.
    return if (transaction.hasBillPayment() && transaction.requireBillPayment().hasTendered()) {
      // A tendered bill payment is handed to the legacy handler as a split tender auto-capture
      // void.
      processTenderAction(TenderPaymentResult.SplitTenderAutoCaptureVoid, hasEditedSplit)
    } else noAction()
  }

  // The when is exhaustive over OrderPaymentOutput; a network error becomes the order fallback
  // action.
  private fun handleOrderPaymentOutput(output: OrderPaymentOutput): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    return when (output) {
      is OrderPaymentOutput.PaymentSuccessful -> PaymentSuccessfulAction("PaymentSuccessful", this, output)
      is OrderPaymentOutput.CancelPaymentSelected ->
        CancelPaymentSelectedAction("CancelPaymentSelected", this, output)
      OrderPaymentOutput.OrderNetworkError -> OrderFallbackErrorAction("OrderNetworkError", this)
    }
  }

  // Most branches call tender services right away and then move to ProcessLegacyTenderResult, so
  // the payment side effect happens before the state changes. ExitWithReaderIssue goes straight to
  // the result handler and keeps the current state.
  internal fun handleTenderPaymentOutput(
    tenderPaymentOutput: TenderPaymentOutput,
    hasEditedSplit: Boolean
  ): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    return when (tenderPaymentOutput) {
      is TenderPaymentOutput.ShowSeparateTenders -> action {
        nextState = BillsCheckoutWorkflowState.InSeparateTender
      }
      is TenderPaymentOutput.ExitWithReaderIssue -> {
        legacyCompleteTender(TenderPaymentResult.fromTenderPaymentOutput(tenderPaymentOutput))
      }
      is TenderPaymentOutput.CanceledPayment -> {
        // Ending the payment flow reports which kind of payment was ended. Each of the four
        // outcomes maps to its own cancel result.
        val tenderPaymentResult = when (tenderServices.cancelPaymentFlow()) {
          TenderCompleter.CancelPaymentResult.ENDED_API_TRANSACTION -> TenderPaymentResult.CanceledApiPayment
          TenderCompleter.CancelPaymentResult.ENDED_APPOINTMENT_PAYMENT -> TenderPaymentResult.CanceledAppointmentPayment
          TenderCompleter.CancelPaymentResult.ENDED_INVOICE_PAYMENT -> TenderPaymentResult.CanceledInvoicePayment
          TenderCompleter.CancelPaymentResult.ENDED -> TenderPaymentResult.CanceledBillPayment
        }
        processTenderAction(tenderPaymentResult, hasEditedSplit)
      }
      is TenderPaymentOutput.QuickCash -> {
        val completeTenderResult: TenderCompleter.CompleteTenderResult
        // In a split payment, quick cash is applied as one split tender and no change toast is
        // shown. Otherwise a toast is offered and the cash pays the tender in full.
        if (hasSplitTenderBillPayment) {
          completeTenderResult =
            tenderServices.payQuickCashSplitTender(tenderPaymentOutput.cashReceived)
        } else {
          changeHudToaster.toastIfAvailable()
          completeTenderResult = tenderServices.payCashTender(tenderPaymentOutput.cashReceived)
        }
        // A cash tender that starts a split moves to the quick-cash sheet, which shows the amount
        // of the last added tender and the cash received for it.
        if (completeTenderResult == TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER) {
          // The change toast is cleared before the split quick-cash sheet is shown.
          changeHudToaster.clear()

          // This expects a bill payment whose last added tender returns change; otherwise the cast
          // below throws.
          val lastEditedSplitTender = billPayment!!.requireLastAddedTender()
          handleQuickCashSplitTenderFastCheckout(
              input =
                  SellerCashReceivedInput(
                      tenderAmount = lastEditedSplitTender.amount,
                      cashReceived = (lastEditedSplitTender as BaseTender.ReturnsChange).tendered
                  )
          )
        } else {
          // Any other completion result is mapped by toTenderPaymentResult.
          processTenderAction(completeTenderResult.toTenderPaymentResult(), hasEditedSplit)
        }
      }
      is TenderPaymentOutput.FullyCompedPayment -> {
        // A fully comped bill is closed by a cash tender for the whole bill amount.
        changeHudToaster.toastIfAvailable()
        processTenderAction(
            tenderServices.payCashTender(billAmount).toTenderPaymentResult(), hasEditedSplit
        )
      }
      is TenderPaymentOutput.SpecificCardOnFile -> {
        // The instrument tender is tied to the amount due only for a split bill payment; otherwise
        // null is passed.
        val associateInstrumentTenderWithAmount: Money? =
          amountRemaining.takeIf { hasSplitTenderBillPayment }
        val chargeCustomerResult =
          tenderServices.chargeCardOnFile(
              SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent(
                  amountRemaining, tenderPaymentOutput.instrumentToken
              ), associateInstrumentTenderWithAmount
          )
        processTenderAction(chargeCustomerResult.toTenderPaymentResult(), hasEditedSplit)
      }
      is TenderPaymentOutput.CardOnFile -> {
        // For a split, an instrument tender for the amount due is created before the customer
        // step.
        if (transaction.hasSplitTenderBillPayment()) {
          tenderServices.createCardOnFileInstrumentTender(amountRemaining)
        }
        // With a customer already on the transaction, the card on file is charged for that
        // customer; otherwise a customer has to be picked first.
        if (transaction.hasCustomer()) {
          processTenderAction(TenderPaymentResult.PayCardOnFileWithCurrentCustomer, hasEditedSplit)
        } else {
          processTenderAction(TenderPaymentResult.SelectCustomerAndPayCardOnFile, hasEditedSplit)
        }
      }
      is TenderPaymentOutput.NewGiftCardEntry -> {
        processTenderAction(TenderPaymentResult.PayGiftCard, hasEditedSplit)
      }
      is TenderPaymentOutput.ManualCardEntry -> {
        val screenData = manualCardEntryScreenDataHelper.screenData
        processTenderAction(TenderPaymentResult.PayCard(screenData), hasEditedSplit)
      }
      is TenderPaymentOutput.ManualGiftCardEntry -> {
        // Follows the same split and customer steps as CardOnFile, but with the gift card results.
        if (transaction.hasSplitTenderBillPayment()) {
          tenderServices.createCardOnFileInstrumentTender(amountRemaining)
        }
        if (transaction.hasCustomer()) {
          processTenderAction(TenderPaymentResult.PayGiftCardOnFileWithCurrentCustomer, hasEditedSplit)
        } else {
          processTenderAction(TenderPaymentResult.PayGiftCard, hasEditedSplit)
        }
      }
      is TenderPaymentOutput.RecordThirdPartyCardPayment -> {
        val otherTenderType = tenderPaymentOutput.otherTenderType
        val recordPayment = SelectMethodWorkflowEvent.OnRecordPaymentEvent(otherTenderType)
        // The payment is recorded for the amount due before the result is chosen.
        tenderServices.recordCardPayment(recordPayment, amountRemaining)
        val result =
          if (hasSplitTenderBillPayment) {
            TenderPaymentResult.SplitTenderRecordCardPayment
          } else {
            // Outside a split, the other-tender type picks between the two recordable kinds. Any
            // other type throws IllegalStateException, and a missing tender_type throws on the
            // non-null assertion.
            when (val type = OtherTender.OtherTenderType.fromValue(otherTenderType.tender_type!!.toInt())) {
              OtherTender.OtherTenderType.THIRD_PARTY_CARD -> TenderPaymentResult.RecordCardPayment
              OtherTender.OtherTenderType.DEBIT_OR_CREDIT -> TenderPaymentResult.RecordCardPaymentDebitCredit
              else -> throw IllegalStateException(
                  "Tender [$type] is not a recordable tender."
              )
            }
          }

        processTenderAction(result, hasEditedSplit)
      }
      is TenderPaymentOutput.OrdersPayCard -> {
        // OrdersPayCard reaches this branch only when routing chose bills, and the card is then
        // charged for the amount due through tender services.
        processTenderAction(
            tenderServices.chargeManualCardEntry(tenderPaymentOutput.card, amountRemaining).toTenderPaymentResult(),
            hasEditedSplit
        )
      }
      else -> processTenderAction(
          TenderPaymentResult.fromTenderPaymentOutput(tenderPaymentOutput), hasEditedSplit
      )
    }
  }

  // Maps a tender completion result to a TenderPaymentResult. The offline-limit dialog result
  // throws, and any result not listed becomes Paid.
  private fun TenderCompleter.CompleteTenderResult.toTenderPaymentResult(): TenderPaymentResult {
    return when (this) {
      TenderCompleter.CompleteTenderResult.START_BUYER_FLOW -> TenderPaymentResult.Paid
      TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE -> TenderPaymentResult.PaidNeedToAuthorize
      TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN -> error(
          "Cash/Other tenders should not be authorized."
      )
      TenderCompleter.CompleteTenderResult.DO_NOTHING -> TenderPaymentResult.DoNothing
      TenderCompleter.CompleteTenderResult.SHOW_HOME_APPLET -> TenderPaymentResult.ShowHomeApplet
      else -> TenderPaymentResult.Paid
    }
  }

  // Cash and other tenders first go through the result handler, whose answer may send the seller
  // back to method selection. Every other result goes straight to legacyCompleteTender.
  private fun handleTenderPaymentResult(
    tenderPaymentResult: TenderPaymentResult,
    hasEditedSplit: Boolean
  ): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    return when (tenderPaymentResult) {
      is TenderPaymentResult.PayOtherTender -> processHandledTenderResult(
          tenderPaymentResultHandler.handlePayOther(
              amountRemaining, tenderPaymentResult.type,
              tenderPaymentResult.note
          ), hasEditedSplit
      )
      is TenderPaymentResult.PayCashTender -> processHandledTenderResult(
          tenderPaymentResultHandler.handlePayCash(
              tenderPaymentResult.amountTendered
          ), hasEditedSplit
      )
      else -> legacyCompleteTender(tenderPaymentResult)
    }
  }

  // ShowSelectMethod adds a split tender for the amount due and returns to tender selection with
  // the same hasEditedSplit. Any other handled result completes through the legacy handler.
  private fun processHandledTenderResult(
    handledResult: TenderPaymentResult,
    hasEditedSplit: Boolean
  ): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    if (handledResult is TenderPaymentResult.ShowSelectMethod) {
      separateTenderHandler.createSplitTender(amountRemaining)
      return action {
        nextState = BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit)
      }
    } else {
      return legacyCompleteTender(handledResult)
    }
  }

  // Hands the result to the legacy handler synchronously and leaves the workflow state as it is.
  private fun legacyCompleteTender(tenderPaymentResult: TenderPaymentResult): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    tenderPaymentResultHandler.handlePaymentResult(tenderPaymentResult)
    return noAction()
  }

  // A null payment type is always routed through bills with a fixed reason. Otherwise the decider
  // is asked, using the tender option built from that payment type.
  private fun useOrdersWorkflow(
    paymentType: PaymentType?,
    checkoutCart: CheckoutCart,
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
    signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
    receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration
  ): PaymentProcessDecision = paymentType?.let {
    paymentProcessDecider
        .shouldProcessPaymentUsingPaymentV2(
            entryPoint = PaymentProcessEntryPoint.ProcessTender(it.toTenderOption()),
            checkoutCart = checkoutCart,
            tipConfiguration = tipConfiguration,
            signatureConfiguration = signatureConfiguration,
            receiptConfiguration = receiptConfiguration
        )
  } ?: PaymentProcessDecision.RouteThroughBills("Payment type not implemented for orders")

  // Remaining split total in minor units divided by the transaction minimum. The divisor is raised
  // to at least 1, so a minimum of 0 cannot divide by zero. For example, 1000 remaining with a
  // minimum of 100 gives 10; with a minimum of 0 it gives 1000.
  private val maxSplits: Long
    get() {
      val transactionMinimum = transaction.transactionMinimum
      return splitTenderTotalAmountRemaining.amount / transactionMinimum.coerceAtLeast(1)
    }

  // Wraps a layering map as a rendering whose checkout cannot be canceled.
  private fun Map<PosLayering, Screen<*, *>>.asNonCancelableRendering() =
    BillsCheckoutWorkflowRendering(
        this,
        CheckoutCancelableStatus.CheckoutNotCancelable
    )

  // Takes the encrypted keyed card data that the card converter produces for this card, as bytes
  // for the manual card entry payment type.
  private fun shadow.com.squareup.Card.extractBytes(): ByteArray =
    cardConverter.getCardData(this)
        .encrypted_keyed_card
        .encrypted_keyed_card_data
        .toByteArray()

  // Checked synchronously, so the start state is decided as soon as initialState runs.
  private fun showSellerOverride(): Boolean =
    loyaltySellerCartBannerFormatter.isCheckInFlowActiveSynchronous()

  // Called from the split tender worker whenever tender selection is entered.
  internal fun maybeCreateSplitTender() {
    if (hasSplitTenderBillPayment) {
      separateTenderHandler.createSplitTender(amountRemaining)
    }
  }

  // Every legacy result is parked in ProcessLegacyTenderResult so that the handler runs from the
  // keyed worker on the next render.
  private fun processTenderAction(
    tenderPaymentResult: TenderPaymentResult,
    hasEditedSplit: Boolean
  ): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> = action {
    nextState = BillsCheckoutWorkflowState.ProcessLegacyTenderResult(tenderPaymentResult, hasEditedSplit)
  }

  // Switches to the quick-cash sheet with the amounts of the split tender that was just added.
  private fun handleQuickCashSplitTenderFastCheckout(
    input: SellerCashReceivedInput
  ): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> = action {
    nextState = BillsCheckoutWorkflowState.InSellerQuickCash(input)
  }

  // hasEditedSplit is reset from whether the transaction now has a split tender bill payment, not
  // carried over from before.
  private fun handleSellerQuickCash(): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> = action {
    nextState = BillsCheckoutWorkflowState.InTenderSelection(hasSplitTenderBillPayment)
  }

  // The split bill payment's remaining amount when there is one; otherwise the whole bill amount.
  // The split screen's amountToCollect and maxSplits both depend on it.
  private val splitTenderTotalAmountRemaining: Money
    get() {
      return if (transaction.hasSplitTenderBillPayment()) {
        transaction.requireBillPayment().remainingAmountDue
      } else {
        billAmount
      }
    }
  // The tender amount due is what new tenders, card charges and recorded payments are sized to, as
  // opposed to billAmount, the whole amount due.
  internal val amountRemaining: Money
    get() = transaction.tenderAmountDue
  private val billAmount: Money
    get() = transaction.amountDue
  // Empty when the transaction has no bill payment.
  private val completedTenders: List<BaseTender>
    get() = if (transaction.hasBillPayment()) {
      transaction.requireBillPayment().capturedTenders
    } else {
      emptyList()
    }
  internal val transactionUniqueKey: String
    get() = transaction.uniqueKey
  internal val hasSplitTenderBillPayment: Boolean
    get() = transaction.hasSplitTenderBillPayment()
  private val order: Order
    get() = transaction.order
  private val tip: Money?
    get() = transaction.getTip()
  private val billPayment: BillPayment?
    get() = transaction.asBillPayment()
  private val hasTicket: Boolean
    get() = transaction.hasTicket()
  private val paymentIsWithinRange: Boolean
    get() = transaction.paymentIsWithinRange()
  private val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration
    get() = checkoutSettingConfigurations.tipConfiguration()
  private val signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration
    get() = checkoutSettingConfigurations.signatureConfiguration()
  private val receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration
    get() = checkoutSettingConfigurations.receiptConfiguration()

  // Keys for runningWorker. Each keyed worker keeps running while it is declared with the same key
  // on later renders, so its side effect is not restarted.
  companion object {
    const val PERFORM_AUTO_CAPTURE_WORKER = "perform auto capture worker"
    const val START_CHECKOUT_ANALYTICS_WORKER = "start checkout analytics worker"
    const val SPLIT_TENDER_WORKER = "split tender worker"
    const val START_PROCESSING_TENDER_WORKER = "start processing tender worker"
    const val ORDERS_ANALYTICS_WORKER = "orders analytics worker"
    const val ORDERS_FALLBACK_START_WORKER = "orders fallback start worker"
    const val BUYER_FACING_LOCK_WORKER = "buyer facing lock worker"
    const val TENDER_HANDLER_WORKER = "tender handler worker"
  }
}
