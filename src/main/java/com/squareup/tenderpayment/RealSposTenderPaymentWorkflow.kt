/*
 * Runs a point-of-sale tender payment as a state machine. The starting state is restored from a
 * snapshot when one exists, or else picked from the props variant. Each render shows one child
 * workflow for the current state: buyer checkout, select method, pay other, a tender option,
 * custom cash or manual card entry. The handler methods turn each child's output into either a
 * move to another state (most often back to InSelectMethod) or a TenderPaymentOutput sent to the
 * parent. While in InSelectMethod, workers listen to seller-screen, Cash App buyer-link and
 * pay-with-cash streams. A lifecycle worker runs in every state, and the reader payment child
 * supplies reader capabilities to both card screens.
 */
package com.squareup.tenderpayment

import android.os.Parcel
import com.squareup.api.ApiTransactionState
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.DippedCardTracker
import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryOutput
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryProps
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState
import com.squareup.checkoutflow.core.selectpaymentmethod.RestartSelectMethodWorkflowData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodV2Workflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodProps
import com.squareup.checkoutflow.legacycash.LegacyCashOutput
import com.squareup.checkoutflow.legacycash.LegacyCashWorkflow
import com.squareup.checkoutflow.orderbillpaymentfork.CheckoutCart
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint
import com.squareup.checkoutflow.payother.PayOtherInput
import com.squareup.checkoutflow.payother.PayOtherOutput
import com.squareup.checkoutflow.payother.PayOtherWorkflow
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction
import com.squareup.comms.protos.common.TenderType
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.toSnapshot
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.hudtoaster.HudToaster
import com.squareup.payment.CardOptionEnabled
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.protos.client.bills.OtherTender
import com.squareup.payment.Transaction
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InBuyerCheckout
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InCustomCash
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InManualCardEntry
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InPayOther
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InSelectMethod
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InTenderOption
import com.squareup.tenderpayment.TenderPaymentOutput.BuyerCheckoutCanceled
import com.squareup.tenderpayment.TenderPaymentOutput.Companion.fromSelectPaymentMethodOutput
import com.squareup.tenderpayment.TenderPaymentOutput.DoNothing
import com.squareup.tenderpayment.TenderPaymentOutput.PayCashTender
import com.squareup.tenderpayment.TenderPaymentOutput.PayOtherTender
import com.squareup.tenderpayment.TenderPaymentOutput.PayWithCashApp
import com.squareup.tenderpayment.TenderPaymentOutput.RecordThirdPartyCardPayment
import com.squareup.tenderpayment.TenderPaymentOutput.SuccessfullyComplete
import com.squareup.tenderpayment.TenderPaymentOutput.UnsuccessfullyComplete
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.cardreader.HudToasts
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.runningWorker
import com.squareup.workflow.rx2.asWorker
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject

/**
 * Handles SPOS tender payments. Starts in buyer checkout, tender selection or manual card entry,
 * depending on the [SposTenderPaymentProps].
 */
class RealSposTenderPaymentWorkflow @Inject constructor(
    private val apiTransactionState: ApiTransactionState,
    private val settings: AccountStatusSettings,
    private val tenderOptionMap: TenderOptionMap,
    private val buyerCheckoutWorkflow: BillBuyerCheckoutWorkflow,
    private val selectMethodWorkflow: SelectMethodV2Workflow,
    private val payOtherWorkflow: PayOtherWorkflow,
    private val payCashWorkflow: LegacyCashWorkflow,
    passcodeEmployeeManagement: PasscodeEmployeeManagement,
    private val manualCardEntry: ManualCardEntryWorkflow,
    private val readerTenderPaymentWorkflow: ReaderTenderPaymentWorkflow,
    private val completer: TenderCompleter,
    private val tenderInEdit: TenderInEdit,
    private val swipeValidator: SwipeValidator,
    private val dippedCardTracker: DippedCardTracker,
    private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
    private val transaction: Transaction,
    private val tutorialCore: TutorialCore,
    private val changeHudToaster: ChangeHudToaster,
    private val cardOnFileSummaryFactory: CardOnFileSummaryFactory,
    private val hudToaster: HudToaster,
    private val paymentHudToaster: PaymentHudToaster,
    private val paymentProcessDecider: PaymentProcessDecider,
    private val payWithCashStateProvider: PayWithCashStateProvider,
    private val cashAppBuyerLinkAutoAdvanceStatus: CashAppBuyerLinkAutoAdvanceStatus
) : StatefulWorkflow<SposTenderPaymentProps, SposTenderPaymentWorkflowState, TenderPaymentOutput, Map<PosLayering, Screen<*, *>>>(),
    SposTenderPaymentWorkflow {

    // Kept as a field so that every render passes the same worker instance under the same key.
    private val lifecycleWorker = TenderPaymentLifecycleWorker(passcodeEmployeeManagement)

    // Restores the state from non-empty snapshot bytes by reading them back through a Parcel. With
    // no snapshot, empty bytes or a restored InTenderOption, it falls back to a state chosen by
    // the props variant. For example, DefaultToManualCardEntry with no snapshot starts in
    // InManualCardEntry with restart flag false and no pending toast.
    override fun initialState(
        props: SposTenderPaymentProps,
        snapshot: Snapshot?
    ): SposTenderPaymentWorkflowState = snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
            val parcel = Parcel.obtain()
            // Parcel.unmarshall takes a raw byte array plus an offset and a length, so the
            // snapshot bytes are first turned into an array.
            val byteArray = bytes.toByteArray()
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the read position at the end of the data, so the position is
            // rewound to the start before reading the state back.
            parcel.setDataPosition(0)
            // The non-null assertion means a parcel that yields no state throws here instead of
            // falling back to the props-based state.
            val restored =
                parcel.readParcelable<SposTenderPaymentWorkflowState>(Snapshot::class.java.classLoader)!!
            // Returns the parcel to Android's pool once the state has been read; the parcel must
            // not be touched after this.
            parcel.recycle()
            restored
        }
        ?.takeIf { it !is InTenderOption }
        ?: when (props) {
        is SposTenderPaymentProps.DefaultToBuyerCheckout -> InBuyerCheckout(props.settings)
        is SposTenderPaymentProps.DefaultToTenderSelection -> InSelectMethod(RestartSelectMethodWorkflowData(false), ReaderToastData(ToastDataType.NONE))
        is SposTenderPaymentProps.DefaultToManualCardEntry -> InManualCardEntry(RestartSelectMethodWorkflowData(false), ReaderToastData(ToastDataType.NONE))
    }

    // Keeps the lifecycle worker running, then renders the child for the current state. Only the
    // buyer checkout branch can give null, through its safe call, and that becomes an empty layer
    // map.
    override fun render(
        props: SposTenderPaymentProps,
        state: SposTenderPaymentWorkflowState,
        context: RenderContext<SposTenderPaymentWorkflowState, in TenderPaymentOutput>
    ): Map<PosLayering, Screen<*, *>> {
        // Registered outside the when so the worker stays alive across every state change. If it
        // ran only in some branches, leaving those states would stop it and end the timer
        // suspension.
        context.runningWorker(lifecycleWorker, LIFECYCLE_WORKER)

        return when (state) {
            is InBuyerCheckout -> context.renderChild(
                buyerCheckoutWorkflow,
                state.input,
                key = "",
                handler = ::handleBuyerCheckoutResult
            )?.toPosLayer(PosLayering.CARD)

            is InSelectMethod -> {
                // A side-effect worker kept under a fixed key, so
                // changeHudToaster.toastIfAvailable runs when InSelectMethod is entered and is not
                // repeated on later renders that keep the worker running.
                context.runningWorker(startCheckoutSideEffect, SELECT_METHOD_START_SIDE_EFFECT_WORKER)

                // Each distinct pay-with-cash state, including the current one at subscription,
                // prompts the seller screen for payment. The handler returns noAction, so the
                // workflow state is left unchanged.
                context.runningWorker(
                    getPromptForPaymentTrigger()
                        .asWorker(),
                    X2_PROMPT_FOR_PAYMENT_KEY
                ) {
                    promptForPayment(props)
                    WorkflowAction.noAction()
                }

                // When the Cash App buyer link auto-advances, the linked buyer is passed to the
                // parent as PayWithCashApp.
                context.runningWorker(
                    cashAppBuyerLinkAutoAdvanceStatus.autoAdvanceBuyerLinkedTrigger.asWorker(),
                    X2_ADVANCE_BUYER_AUTH_WORKER
                ) {
                    onCashAppBuyerLinkedAutoAdvance(it)
                }

                // A payment method chosen on the seller screen resets to InSelectMethod with the
                // restart flag set to true.
                context.runningWorker(
                    x2SellerScreenRunner.onPaymentMethodSelected().asWorker(),
                    X2_PAYMENT_METHOD_SELECTED_KEY
                ) {
                    x2PaymentMethodSelectedAction()
                }

                // buffer(2, 1) emits overlapping pairs of consecutive values. For example, false,
                // true, true gives [false, true], [true, true] and then [true] at completion. Only
                // [false, true] passes falseThenTrueFilter, so the action fires once for each
                // false-to-true change.
                val branReady = x2SellerScreenRunner.branReady().buffer(2, 1)
                    .filter { falseThenTrueFilter(it) }

                context.runningWorker(
                    branReady.asWorker(),
                    X2_BRAN_READY_KEY
                ) {
                    x2BranConnectedAction()
                }

                // The worker exists only while a toast is pending. Worker.from emits once, so
                // updateToast shows the toast and sets the type to NONE, and the next render then
                // drops this worker.
                if (state.readerToastData.type != ToastDataType.NONE) {
                    context.runningWorker(
                        Worker.from { Unit },
                        TOAST_CLEARING_WORKER
                    ) { updateToast(state) }
                }

                // Rendered before the select-method child because its reader state (connected
                // capabilities and NFC state) feeds the select-method props. Its outputs go to
                // handlePaymentInput together with the current state.
                val paymentResult =
                    context.renderChild(readerTenderPaymentWorkflow, Unit, key = "") { output ->
                        handlePaymentInput(
                            swipeValidator,
                            tenderInEdit,
                            completer,
                            output,
                            props.tenderPaymentProps,
                            state
                        )
                    }

                // The select-method output is handled together with paymentResult, so a
                // reenable-contactless choice can restart the reader payment.
                context.renderChild(
                    selectMethodWorkflow.asWorkflow0(),
                    defaultSelectMethodStartArgs(
                        props.tenderPaymentProps,
                        state.restartSelectMethodWorkflowData,
                        paymentResult.readerState.connectedReaderCapabilities,
                        paymentResult.readerState.nfcState
                    ),
                    key = ""
                ) { selectedMethodOutput ->
                    handleSelectMethodResult(props, state, selectedMethodOutput, paymentResult)
                }
            }
            is InPayOther -> context.renderChild(
                payOtherWorkflow.asWorkflow0(),
                state.input,
                key = ""
            ) { result ->
                handlePayOtherResult(state.input, result, state.restartSelectMethodWorkflowData)
            }
            is InTenderOption -> context.renderChild(
                getTenderOption(state.key).workflow,
                state.input,
                key = ""
            ) { result ->
                handleTenderOptionResult(result)
            }
            // InCustomCash carries no data, so the cash workflow gets the amount remaining and the
            // order identifier straight from the props.
            InCustomCash -> {
                context.renderChild(
                    payCashWorkflow,
                    PayCashProps(
                        props.tenderPaymentProps.amountRemaining,
                        props.tenderPaymentProps.order.orderIdentifier()
                    ),
                    key = ""
                ) {
                    // Tendered cash goes to the parent, and cancel goes back to select method.
                    handleCustomCashOutput(it)
                }.asLegacyScreen().toPosLayer(PosLayering.CARD)
            }

            is InManualCardEntry -> {
                // The reader payment child is also rendered in this state, so the card entry
                // screen knows which readers are connected, and reader outputs are still handled
                // while the seller types the card.
                val paymentResult =
                    context.renderChild(readerTenderPaymentWorkflow, Unit, key = "") { output ->
                        handlePaymentInput(
                            swipeValidator,
                            tenderInEdit,
                            completer,
                            output,
                            props.tenderPaymentProps,
                            state
                        )
                    }
                // Card-not-present is always enabled here. smartReaderConnected is true only when
                // the capabilities include SUPPORTS_DIP_AND_HAS_SS, and nfcConnected only when
                // they include SUPPORTS_TAP_AND_HAS_SS.
                context.renderChild(
                    manualCardEntry.asWorkflow0(),
                    ManualCardEntryProps(
                        props.tenderPaymentProps.amountRemaining, settings.merchantLocationSettings.countryCode,
                        cnpEnabled = true,
                        smartReaderConnected = paymentResult.readerState.connectedReaderCapabilities
                            .contains(ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS),
                        nfcConnected = paymentResult.readerState.connectedReaderCapabilities
                            .contains(ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS)
                    ),
                    key = ""
                ) { result ->
                    handleManualCardEntryOutput(result, state.restartSelectMethodWorkflowData)
                }.asLegacyScreen().toPosLayer(PosLayering.CARD)
            }
        } ?: emptyMap()
    }

    // The bytes produced here are what initialState reads back through a Parcel, so the two sides
    // must use the same format.
    override fun snapshotState(state: SposTenderPaymentWorkflowState) = state.toSnapshot()

    private fun onCashAppBuyerLinkedAutoAdvance(cashAppBuyer: CashAppBuyer) =
        emitOutput(PayWithCashApp(cashAppBuyer))

    // Maps the pending toast type to a HUD toast, and any type not listed does nothing. It then
    // returns an action that clears the toast while keeping the restart data.
    private fun updateToast(
        state: InSelectMethod
    ): WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
        when (state.readerToastData.type) {
            ToastDataType.SWIPE_STRAIGHT -> hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT)
            ToastDataType.REMOVE_CHIP_CARD -> hudToaster.toastShortHud(HudToasts.MUST_REMOVE_CARD)
            ToastDataType.PAYMENT_OUT_OF_RANGE -> {
                paymentHudToaster.toastPaymentOutOfRange(transaction)
            }

            ToastDataType.PAYMENT_OUT_OF_RANGE_GIFT_CARD -> {
                // The gift card minimum comes from account settings, so the toast reflects the
                // configured limit.
                paymentHudToaster.toastOutOfRangeGiftCard(settings.giftCardSettings.giftCardTransactionMinimum)
            }

            ToastDataType.TRY_AGAIN -> {
                hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_TRY_AGAIN)
            }

            ToastDataType.CONTACTLESS_REENABLED -> {
                hudToaster.toastShortHud(
                    R.id.CIRCLE_CONTACTLESS,
                    R.string.contactless_ready_title,
                    0
                )
            }

            else -> {
                /* no-op */
            }
        }
        // The toast has been shown, so it is cleared from the state.
        return action {
            // Setting the type to NONE is what removes the toast-clearing worker, so the toast is
            // shown only once.
            nextState = InSelectMethod(
                state.restartSelectMethodWorkflowData,
                ReaderToastData(ToastDataType.NONE)
            )
        }
    }

    // Canceled goes back to select method with the restart flag false. DoNothing, Unsuccessful and
    // Successful each pass through as the matching parent output.
    internal fun handleTenderOptionResult(result: TenderOptionResult) = when (result) {
        TenderOptionResult.Canceled -> enterSelectMethod(
            InSelectMethod(
                RestartSelectMethodWorkflowData(false),
                ReaderToastData(ToastDataType.NONE)
            )
        )

        TenderOptionResult.DoNothing -> emitOutput(DoNothing)
        TenderOptionResult.Finished.Unsuccessful -> emitOutput(UnsuccessfullyComplete)
        TenderOptionResult.Finished.Successful -> emitOutput(SuccessfullyComplete)
    }

    // Posts a tutorial event that describes how the screen was left, shows any available change
    // toast, and then maps the output to an action. For example, if the card option is in range
    // and the payment was canceled, it posts "Leaving SelectMethodScreen, card amount in range,
    // canceled payment".
    private fun handleSelectMethodResult(
        props: SposTenderPaymentProps,
        state: InSelectMethod,
        result: SelectPaymentMethodOutput,
        paymentResult: ReaderPayment
    ) =
        with(tutorialCore) {
            val cardOptionEnabled = transaction.cardOptionShouldBeEnabled()
            // True only for CanceledPayment; it only chooses which tutorial message is posted.
            val payment = result is SelectPaymentMethodOutput.CanceledPayment

            post(
                if (cardOptionEnabled) {
                    if (payment) {
                        "Leaving SelectMethodScreen, card amount in range, canceled payment"
                    } else {
                        "Leaving SelectMethodScreen, card amount in range"
                    }
                } else {
                    if (payment) {
                        "Leaving SelectMethodScreen, canceled payment"
                    } else {
                        "Leaving SelectMethodScreen"
                    }
                }
            )
            changeHudToaster.toastIfAvailable()
            when (result) {
                is SelectPaymentMethodOutput.TenderOptionSelected -> {
                    // The cast throws ClassCastException if the tender option's onTenderSelected
                    // returns anything other than a TenderSelectedAction.
                    perform(
                        (getTenderOption(result.tenderOption).onTenderSelected() as TenderSelectedAction),
                        props,
                        result.tenderOption
                    )
                }

                is SelectPaymentMethodOutput.PayOther -> {
                    val tender = result.tender
                    // Only LEGACY_OTHER tenders are resolved, by finding the single configured
                    // other-tender option whose type equals the legacy id. Zero or several
                    // matches, or any other tender type, throw IllegalStateException.
                    val otherTenderOption =
                        when (tender.tender_type) {
                            TenderSettingsManager.LEGACY_OTHER -> {
                                settings.paymentSettings.otherTenderOptions
                                    .singleOrNull { it.tender_type == tender.legacy_other_tender_type_id }
                                    ?: throw IllegalStateException(
                                        "Cannot return OtherTenderType for " + tender.tender_type
                                    )
                            }

                            else -> throw IllegalStateException(
                                "Cannot return OtherTenderType for " + tender.tender_type
                            )
                        }

                    when {
                        // A null accepts_tips throws. An option that accepts tips is recorded as a
                        // third-party card payment, and any other option opens the pay-other
                        // screen.
                        otherTenderOption.accepts_tips!! -> {
                            emitOutput(RecordThirdPartyCardPayment(otherTenderOption))
                        }

                        else -> {
                            // Runs as soon as this branch builds the action, before the state
                            // change is applied.
                            x2SellerScreenRunner.configuringTender(TenderType.OTHER)
                            action {
                                // The restart data from the select-method output is kept, so a
                                // cancel in pay other returns with it.
                                nextState = InPayOther(
                                    PayOtherInput(
                                        props.tenderPaymentProps.amountRemaining,
                                        OtherTender.OtherTenderType.fromValue(
                                            result.tender.legacy_other_tender_type_id
                                        ),
                                        result.tenderName
                                    ),
                                    result.restartSelectMethodData
                                )
                            }
                        }
                    }
                }

                is SelectPaymentMethodOutput.PayCashCustomAmount -> enterCustomCash()
                is SelectPaymentMethodOutput.ReenableContactless -> action {
                    // Runs when the action is applied; it restarts the reader payment and leaves
                    // the state as it is.
                    paymentResult.restart()
                }
                is SelectPaymentMethodOutput.PayContactless -> when {
                    // If a dipped card must be reinserted, the workflow stays in select method
                    // with a REMOVE_CHIP_CARD toast, which the toast-clearing worker then shows
                    // and clears.
                    dippedCardTracker.mustReinsertDippedCard() -> action {
                        nextState = InSelectMethod(
                            state.restartSelectMethodWorkflowData,
                            ReaderToastData(ToastDataType.REMOVE_CHIP_CARD)
                        )
                    }
                    else -> action {
                        setOutput(TenderPaymentOutput.PayContactless)
                    }
                }
                is SelectPaymentMethodOutput.SpecificCardOnFile -> {
                    changeHudToaster.toastIfAvailable()
                    emitOutput(fromSelectPaymentMethodOutput(result))
                }
                is SelectPaymentMethodOutput.ManualCardEntry -> {
                    val tipped = props.tenderPaymentProps
                    // Builds the cart from the bill amount, tip, rounding adjustment and ticket
                    // flag, so the decider can judge this order.
                    val cart = tipped.order.getCartProto(
                        tipped.billAmount,
                        tipped.tip,
                        tipped.billSwedishRoundingAdjustment,
                        tipped.hasTicket,
                        true
                    )
                    // Asks whether manual card entry can run through payment V2 for this cart and
                    // these tip, signature and receipt settings.
                    val paymentProcess = paymentProcessDecider.canProcessPaymentUsingPaymentV2(
                        PaymentProcessEntryPoint.ProcessTender(com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualCardEntry),
                        CheckoutCart(cart),
                        tipped.tipConfiguration,
                        tipped.signatureConfiguration,
                        tipped.receiptConfiguration
                    )

                    // If it can, manual entry stays inside this workflow with the same restart and
                    // toast data. Otherwise the parent is told to handle manual card entry.
                    if (paymentProcess) {
                        action {
                            nextState = InManualCardEntry(
                                state.restartSelectMethodWorkflowData,
                                state.readerToastData
                            )
                        }
                    } else {
                        action {
                            setOutput(fromSelectPaymentMethodOutput(result))
                        }
                    }
                }
                is SelectPaymentMethodOutput.ShowSeparateTenders -> {
                    // Tells the seller screen a split tender is being set up before the parent
                    // takes over.
                    x2SellerScreenRunner.configuringTender(TenderType.SPLIT)
                    emitOutput(fromSelectPaymentMethodOutput(result))
                }
                else -> emitOutput(fromSelectPaymentMethodOutput(result))
            }
        }

    // The buyer checkout child already emits TenderPaymentOutput, so only BuyerCheckoutCanceled is
    // caught and sent back to select method; every other output is passed up unchanged.
    private fun handleBuyerCheckoutResult(result: TenderPaymentOutput) =
        when (result) {
            BuyerCheckoutCanceled ->
                enterSelectMethod(
                    InSelectMethod(
                        RestartSelectMethodWorkflowData(false),
                        ReaderToastData(ToastDataType.NONE)
                    )
                )

            else -> emitOutput(result)
        }

    // Cancel returns to select method with the restart data saved when pay other was entered.
    // RecordPayment emits the other tender type from the input together with the note the user
    // entered.
    private fun handlePayOtherResult(
        payOtherInput: PayOtherInput,
        result: PayOtherOutput,
        restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData
    ) =
        when (result) {
            is PayOtherOutput.Cancel -> enterSelectMethod(
                InSelectMethod(
                    restartSelectMethodWorkflowData,
                    ReaderToastData(ToastDataType.NONE)
                )
            )
            is PayOtherOutput.RecordPayment -> emitOutput(
                PayOtherTender(
                    payOtherInput.type,
                    result.note
                )
            )
        }

    // Exit returns to select method with the saved restart data. A paid card goes to the parent as
    // OrdersPayCard.
    private fun handleManualCardEntryOutput(
        output: ManualCardEntryOutput,
        restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData
    ) = when (output) {
        ManualCardEntryOutput.ExitSelected -> enterSelectMethod(
            InSelectMethod(
                restartSelectMethodWorkflowData,
                ReaderToastData(ToastDataType.NONE)
            )
        )
        is ManualCardEntryOutput.PayWithCard -> action {
            setOutput(TenderPaymentOutput.OrdersPayCard(output.card))
        }
    }

    // A tendered amount goes up as PayCashTender, and cancel returns to select method with the
    // restart flag false.
    private fun handleCustomCashOutput(it: LegacyCashOutput) =
        when (it) {
            is LegacyCashOutput.CashTendered -> {
                emitOutput(PayCashTender(it.tenderedAmount))
            }

            is LegacyCashOutput.Canceled -> {
                enterSelectMethod(
                    InSelectMethod(
                        RestartSelectMethodWorkflowData(false),
                        ReaderToastData(ToastDataType.NONE)
                    )
                )
            }
        }

    // startWith makes the current state fire a prompt at subscription. distinctUntilChanged drops
    // repeats, so if the state stream also replays the current value, only one prompt fires. map
    // turns each state into Unit.
    private fun getPromptForPaymentTrigger(): Observable<Unit> {
        return payWithCashStateProvider.state
            .startWith(Observable.just(payWithCashStateProvider.currentState))
            .distinctUntilChanged()
            .map { }
    }

    /**
     * Keeps the passcode timer disabled while the workflow is running.
     */
    class TenderPaymentLifecycleWorker constructor(
        val passcodeEmployeeManagement: PasscodeEmployeeManagement
    ) : LifecycleWorker() {
        /**
         * A single-use signal: ignoreElement turns it into a Completable that completes when
         * onStopped calls onSuccess.
         */
        private val workflowCompleted = SingleSubject.create<Unit>()

        /**
         * Hands the timer the completion signal when the worker starts, which is when the workflow
         * first renders.
         */
        override fun onStarted() {
            passcodeEmployeeManagement.disableTimer(workflowCompleted.ignoreElement())
        }

        /**
         * Completing the subject ends the signal given to disableTimer in onStarted.
         */
        override fun onStopped() {
            workflowCompleted.onSuccess(Unit)
        }
    }

    // Worker keys; each must be unique among the workers running in the same render.
    companion object {
        const val LIFECYCLE_WORKER = "lifecycle worker"
        const val SELECT_METHOD_START_SIDE_EFFECT_WORKER =
            "select method start side effect worker"
        const val TOAST_CLEARING_WORKER = "toast clearing worker"
        const val X2_PROMPT_FOR_PAYMENT_KEY = "SelectMethodState#X2PromptForPayment"
        const val X2_ADVANCE_BUYER_AUTH_WORKER = "SelectMethodState#X2BuyerAdvanceAuth"
        const val X2_PAYMENT_METHOD_SELECTED_KEY = "X2PaymentMethodSelected"
        const val X2_BRAN_READY_KEY = "X2BranReady"
    }

    // Created once, so the same side-effect worker is passed on every InSelectMethod render.
    private val startCheckoutSideEffect = Worker.createSideEffect { changeHudToaster.toastIfAvailable() }

    /** True when the pair of values goes from not ready to ready. */
    private fun falseThenTrueFilter(values: List<Boolean>): Boolean {
        // The buffer emits a trailing single-element list at completion; it is rejected here so
        // the index read below cannot fail.
        if (values.size < 2) {
            return false
        }

        return values[0] == false && values[1]
    }

    // Prompts only when badIsHodorCheck is true. Split-tender bills pass the amount remaining and
    // auto gratuity, and all others use the no-argument prompt.
    private fun promptForPayment(props: SposTenderPaymentProps) {
        if (x2SellerScreenRunner.badIsHodorCheck()) {
            val result = props.tenderPaymentProps

            if (result.hasSplitTenderBillPayment) {
                x2SellerScreenRunner.promptForPayment(
                    result.amountRemaining,
                    result.autoGratuity
                )
            } else {
                x2SellerScreenRunner.promptForPayment()
            }
        }
    }

    // Shared by every cancel and exit path that returns to select method with a given restart and
    // toast state.
    private fun enterSelectMethod(state: InSelectMethod) = action {
        nextState = state
    }

    // The tender option's input is built from the current tender payment props and stored with its
    // key, so render can look up the matching workflow. initialState discards a restored
    // InTenderOption.
    private fun perform(
        tenderSelectedAction: TenderSelectedAction,
        props: SposTenderPaymentProps,
        tenderOptionKey: TenderOptionKey
    ) = action {
        nextState = InTenderOption(
            input = tenderSelectedAction.getInput(props.tenderPaymentProps),
            key = tenderOptionKey
        )
    }

    // InCustomCash is a single object, so entering it carries no data.
    private fun enterCustomCash() = action {
        nextState = InCustomCash
    }

    // Wraps a parent output in an action without changing state.
    private fun emitOutput(output: TenderPaymentOutput) = action {
        setOutput(output)
    }

    // Setting the restart flag to true makes the select-method child restart once the seller
    // screen reports ready.
    private fun x2BranConnectedAction() = action {
        nextState = InSelectMethod(
            RestartSelectMethodWorkflowData(true),
            ReaderToastData(ToastDataType.NONE)
        )
    }

    // Same reset as the ready action, here triggered by a method chosen on the seller screen.
    private fun x2PaymentMethodSelectedAction() = action {
        nextState = InSelectMethod(
            RestartSelectMethodWorkflowData(true),
            ReaderToastData(ToastDataType.NONE)
        )
    }

    // Builds the select-method props from tender props, transaction state and reader state. Card
    // processing is judged by apiTransactionState.cardSupported during an API transaction request,
    // and otherwise by account eligibility for card processing.
    private fun defaultSelectMethodStartArgs(
        props: TenderPaymentProps,
        restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
        connectedReaderCapabilities: Set<ConnectedReaderCapabilities>,
        nfcState: NfcState
    ): SelectPaymentMethodProps {
        val isSplitTenderEnabled = transaction.splitTenderSupported()
        val cardProcessingSupported = if (apiTransactionState.isApiTransactionRequest) {
            apiTransactionState.cardSupported()
        } else {
            settings.paymentSettings.eligibleForSquareCardProcessing()
        }
        return SelectPaymentMethodProps(
            tenderOptions = props.tenderConfig.tenderOptionLists,
            readerPaymentsEnabled = cardProcessingSupported,
            splitTenderEnabled = isSplitTenderEnabled,
            numSplitsTotal = props.numSplitsTotal,
            transactionAmountDue = props.billAmount,
            amountDue = props.amountRemaining,
            transactionMaximum = props.transactionMaximum,
            transactionMinimum = props.transactionMinimum,
            restartSelectMethodData = restartSelectMethodWorkflowData,
            hasEditedSplit = props.hasEditedSplit,
            hasSplitTenderBillPayment = props.hasSplitTenderBillPayment,
            hasFulfillmentCreationDetails = props.hasFulfillmentCreationDetails,
            hasExchange = props.hasExchange,
            completedTendersCount = props.completedTendersCount,
            readerCapabilities = connectedReaderCapabilities,
            nfcState = nfcState,
            tipEnabled = props.tipEnabled,
            customerDisplayNameOrBlank = props.customerDisplayNameOrBlank,
            isTakingPaymentFromInvoice = props.isTakingPaymentFromInvoice,
            primaryTutorialString = getTutorialString(
                transaction.cardOption()
            ),
            hasTenderedPayment = transaction.hasBillPayment() &&
                transaction.requireBillPayment().hasTendered(),
            customerGiftCards =
                cardOnFileSummaryFactory.create(transaction.customerGiftCardInstrumentDetails),
            customerNonGiftCards =
                cardOnFileSummaryFactory.create(transaction.customerNonGiftCardInstrumentDetails),
            orderIdentifier = props.order.orderIdentifier(),
            isHodor = x2SellerScreenRunner.badIsHodorCheck(),
            invoicingSupported = props.tenderConfig.invoicingSupported
        )
    }

    // Picks the tutorial string from the card-option state: one case when the card option is
    // enabled, and one each for above the maximum and below the minimum.
    private fun getTutorialString(cardOption: CardOptionEnabled) = when (cardOption) {
        is CardOptionEnabled.ShouldBeEnabled -> "Shown SelectMethodScreen"
        is CardOptionEnabled.ShouldBeDisabled.AboveMax -> "Shown SelectMethodScreen, above max card amount"
        is CardOptionEnabled.ShouldBeDisabled.BelowMin -> "Shown SelectMethodScreen, below min card amount"
    }

    // Resolves the tender option for the key from the injected map; both render and
    // handleSelectMethodResult use it.
    private fun getTenderOption(key: TenderOptionKey): UpdatedTenderOption =
        tenderOptionMap.getTenderOption(key)
}
