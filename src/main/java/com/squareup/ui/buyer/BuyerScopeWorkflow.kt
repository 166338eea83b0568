/*
 * Picks one buyer-facing checkout step from the current input, renders the matching child workflow
 * with props copied from that input, and turns each child output into a BuyerWorkflowResult
 * emitted as this workflow's output. The workflow holds no state of its own (Unit) and saves
 * nothing, so every render depends only on the props it is given. Some child renderings are used
 * directly as the layer map, while single screens are placed in the BODY layer. A null rendering
 * becomes an empty map, and the final map is marked non-persistent. Checkout-complete outputs are
 * translated by a private extension function rather than inline.
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.core.complete.CheckoutCompleteOutput
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingInput
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingResult
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingWorkflow
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthOutput
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthProps
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionOutput
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentOutput
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteProps
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteWorkflow
import com.squareup.ui.buyer.receipt.BillReceiptProps
import com.squareup.ui.buyer.receipt.BillReceiptWorkflow
import com.squareup.ui.buyer.signature.BillSignatureOutput
import com.squareup.ui.buyer.signature.BillSignatureWorkflow
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableWorkflow
import com.squareup.ui.buyer.tip.BillTipResult
import com.squareup.ui.buyer.tip.BillTipWorkflow
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import dagger.Lazy
import javax.inject.Inject

/**
 * Renders the customer-facing checkout screens for the current [BuyerScopeInput] and maps each
 * child workflow's output to a [BuyerWorkflowResult].
 */
internal class BuyerScopeWorkflow @Inject constructor(
  private val storeAndForwardQuickEnableWorkflow: StoreAndForwardQuickEnableWorkflow,
  private val billReceiptWorkflow: BillReceiptWorkflow,
  private val billTipWorkflow: BillTipWorkflow,
  private val billSignatureWorkflow: BillSignatureWorkflow,
  private val emoneyWorkflow: EmoneyPaymentProcessingWorkflow,
  private val cashAppWorkflow: CashAppPaymentAuthWorkflow,
  private val separatedPrintoutsWorkflow: Lazy<SeparatedPrintoutsWorkflow>,
  private val billCheckoutCompleteWorkflow: BillCheckoutCompleteWorkflow,
  private val loyaltyEnrollmentWorkflow: LoyaltyEnrollmentWorkflow,
  private val cardLinkedRedemptionWorkflow: CardLinkedRedemptionWorkflow
) : StatefulWorkflow<BuyerScopeInput, Unit, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Returns Unit and ignores any snapshot, because there is no state to restore and snapshotState
   * never writes one.
   */
  override fun initialState(
    props: BuyerScopeInput,
    snapshot: Snapshot?
  ) {
  }

  /**
   * Each render pass selects exactly one branch by the runtime type of props and renders only that
   * branch's child. When the input switches to another variant, the previously rendered child is
   * no longer rendered, so the workflow runtime stops it. Every handler builds an action that only
   * sets output and never changes state.
   */
  override fun render(
    props: BuyerScopeInput,
    state: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Only the store-and-forward branch can produce null (through its safe call), which makes this
    // when expression nullable. orEmpty turns that null into an empty map, so no screens are shown
    // rather than failing.
    return when (props) {

      is BuyerScopeInput.RunningBillReceipt -> {
        // requireNotNull throws IllegalArgumentException, with the whole receipt in the message,
        // when the receipt has no payment. So a RunningBillReceipt input must always carry a
        // receipt whose payment is set.
        val receiptProps = BillReceiptProps(
            receipt = props.receipt,
            payment = requireNotNull(props.receipt.payment) {
              "Starting ReceiptWorkflow but found Receipt with a null payment: ${props.receipt}"
            },
            merchantCountryCode = props.merchantCountryCode,
            displayName = props.displayName,
            supportsSms = props.supportsSms,
            businessName = props.businessName,
            isPaymentComplete = props.isPaymentComplete,
            canClickAnywhereToContinue = props.canClickAnywhereToContinue,
            showCustomerButton = props.showCustomerButton
        )
        // The receipt rendering is returned unwrapped, unlike the signature and tip branches,
        // which put their rendering into the BODY layer.
        context.renderChild(billReceiptWorkflow, receiptProps, key = "") { output ->
          when (output) {
            is ReceiptResult.ReceiptExited.ExitedManually -> {
              // The exit and selection results carry the uniqueKey captured from the props of the
              // render pass that created this handler. This lets the receiver tell which receipt
              // the result belongs to.
              action {
                setOutput(
                    BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptExited.ExitedManually(
                        props.uniqueKey
                    )
                )
              }
            }
            is ReceiptResult.ReceiptExited.ExitedAutomatically -> {
              action {
                setOutput(
                    BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptExited.ExitedAutomatically(
                        props.uniqueKey
                    )
                )
              }
            }
            is ReceiptResult.ReceiptSelectionMade -> {
              // The selection result forwards the child's receipt selection, SMS marketing result
              // and display name unchanged, alongside the uniqueKey.
              action {
                setOutput(
                    BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptSelectionMade(
                        props.uniqueKey,
                        output.receiptSelection, output.smsMarketingResult, output.displayName
                    )
                )
              }
            }
            // A language click maps to the shared SelectingLanguage result, the same one the
            // checkout-complete mapping produces for its language click.
            ReceiptResult.BuyerLanguageClicked -> {
              action {
                setOutput(BuyerWorkflowResult.SelectingLanguage)
              }
            }
            // The customer and add-card clicks carry no key or payload, unlike the exit and
            // selection results.
            ReceiptResult.UpdateCustomerClicked -> {
              action {
                setOutput(BuyerWorkflowResult.BuyerWorkflowReceiptResult.UpdateCustomerClicked)
              }
            }
            ReceiptResult.AddCardClicked -> action {
              setOutput(BuyerWorkflowResult.BuyerWorkflowReceiptResult.AddCardClicked)
            }
            is ReceiptResult.EmailReceiptOptIn -> {
              // An email opt-in produces no output here.
              WorkflowAction.noAction()
            }
          }
        }
      }

      is BuyerScopeInput.RunningBillSignature -> {
        // The signature child takes Unit props, so nothing from the input reaches it. Its three
        // outputs map one-to-one onto signature results.
        context.renderChild(
            billSignatureWorkflow,
            Unit
        ) { output ->
          when (output) {
            is BillSignatureOutput.SubmitSignature -> {
              action {
                setOutput(
                    BuyerWorkflowResult.BuyerWorkflowSignatureResult.SubmitSignature
                )
              }
            }
            is BillSignatureOutput.ExitSignature -> {
              action {
                setOutput(
                    BuyerWorkflowResult.BuyerWorkflowSignatureResult.ExitSignature
                )
              }
            }
            is BillSignatureOutput.ShowRefundPolicy -> {
              // The refund policy title and text are copied from the child's output into the
              // result so the receiver can show them.
              action {
                setOutput(
                    BuyerWorkflowResult.BuyerWorkflowSignatureResult.ShowRefundPolicy(
                        output.title, output
                            .refundPolicy
                    )
                )
              }
            }
          }
        }.toPosLayer(PosLayering.BODY)
      }

      is BuyerScopeInput.RunningTip -> {
        // The tip child is rendered without a props argument, and only two outputs are possible:
        // TipEntered and Exit.
        context.renderChild(billTipWorkflow, key = "") { output ->
          when (output) {
            BillTipResult.TipEntered -> {
              action {
                setOutput(BuyerWorkflowResult.BuyerWorkflowTipResult.TipEntered)
              }
            }
            BillTipResult.Exit -> {
              action {
                setOutput(BuyerWorkflowResult.BuyerWorkflowTipResult.ExitTip)
              }
            }
          }
        }.toPosLayer(PosLayering.BODY)
      }

      is BuyerScopeInput.RunningEmoneyPaymentProcessing -> {
        // The e-money child is adapted with asWorkflow1 before rendering, and its input is built
        // from the processor, money and brand carried by the props.
        context.renderChild(
            emoneyWorkflow.asWorkflow1(), EmoneyPaymentProcessingInput
        (props.processor, props.money, props.brand)
        ) { output ->
          when (output) {
            is EmoneyPaymentProcessingResult.EmoneySuccess -> action {
              setOutput(
                  BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneySuccess
              )
            }
            is EmoneyPaymentProcessingResult.EmoneyAbort -> {
              action {
                setOutput(
                    BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneyAbort
                )
              }
            }
          }
        }
      }

      is BuyerScopeInput.RunningCashAppPaymentProcessing -> {
        // Cash App authorization maps PaymentAuthorized to Success and PaymentCancelled to Failed;
        // no other outcome is handled here.
        context.renderChild(
            cashAppWorkflow,
            CashAppPaymentAuthProps(props.preparedCashAppPayment)
        ) {
          when (it) {
            CashAppPaymentAuthOutput.PaymentAuthorized -> action {
              setOutput(BuyerWorkflowResult.CashAppPaymentProcessingResult.Success)
            }
            CashAppPaymentAuthOutput.PaymentCancelled -> action {
              setOutput(BuyerWorkflowResult.CashAppPaymentProcessingResult.Failed)
            }
          }
        }
      }


      is BuyerScopeInput.RunningStoreAndForwardQuickEnable -> {
        // The child's output is forwarded unchanged as this workflow's output, so its result type
        // must already be a BuyerWorkflowResult. A null rendering skips the BODY wrapping and ends
        // as an empty map.
        context.renderChild(
            storeAndForwardQuickEnableWorkflow,
            handler = { result -> action { setOutput(result) } }
        )?.toPosLayer(PosLayering.BODY)
      }

      is BuyerScopeInput.RunningSeparatedPrintouts -> {
        // The separated-printouts workflow comes from a Dagger Lazy, so it is created only when
        // this branch is first rendered. Later get calls on the same Lazy return that same
        // instance.
        val workflow = separatedPrintoutsWorkflow.get()
        val args = props.args
        // Any output from this child, whatever its value, is reported as
        // SeparatedPrintoutsFinished.
        context.renderChild(workflow, args) {
          action {
            setOutput(BuyerWorkflowResult.SeparatedPrintoutsFinished)
          }
        }
      }
      is BuyerScopeInput.RunningBillCheckoutComplete -> {
        // Every checkout-complete prop, including the auto-complete timeout and the receipt
        // selection already made, is copied from the input. Unlike the receipt branch, payment is
        // passed through as given, with no null check.
        context.renderChild(
            billCheckoutCompleteWorkflow,
            props = BillCheckoutCompleteProps(
                merchantCountryCode = props.merchantCountryCode,
                receipt = props.receipt,
                payment = props.payment,
                displayName = props.displayName,
                receiptSelectionMade = props.receiptSelectionMade,
                autoCompleteTimeout = props.autoCompleteTimeout,
                isPaymentComplete = props.isPaymentComplete,
                showCustomerButton = props.showCustomerButton,
                canClickAnywhereToContinue = props.canClickAnywhereToContinue
            )
        ) { output ->
          action {
            // Each output is translated by getCheckoutCompleteResult below, so every handled
            // output leads to exactly one result.
            setOutput(
                output.getCheckoutCompleteResult()
            )
          }
        }
      }

      is BuyerScopeInput.RunningLoyaltyEnrollment -> {
        // The loyalty props are passed through as built by the input, and the loyalty workflow is
        // adapted with asWorkflow1 as the e-money one is.
        context.renderChild(loyaltyEnrollmentWorkflow.asWorkflow1(), props.loyaltyEnrollmentProps) { output ->
          when (output) {
            is LoyaltyEnrollmentOutput.NewSale -> action {
              setOutput(
                  BuyerWorkflowResult.LoyaltyEnrollmentResult.NewSale
              )
            }
            is LoyaltyEnrollmentOutput.AutomaticallySkipped -> action {
              // Reads the props current when the action is applied.
              val currentProps = this.props
              // If the input has already changed to another variant by the time the action is
              // applied, the check fails and the action ends without setting any output. For
              // example, a skip arriving after a switch to RunningTip is dropped silently.
              if (currentProps is BuyerScopeInput.RunningLoyaltyEnrollment) {
                setOutput(
                    BuyerWorkflowResult.LoyaltyEnrollmentResult.AutomaticallySkipped(
                        currentProps.nextStateIfAutomaticallySkipped
                    )
                )
              }
            }
          }
        }
      }
      is BuyerScopeInput.RunningLoyaltyCardLinkedRedemption -> {
        // Success, Failure and a skip all collapse into the same Done result, so the receiver
        // cannot tell which outcome occurred.
        context.renderChild(
            child = cardLinkedRedemptionWorkflow.asWorkflow1(),
            props = props.props
        ) { output ->
          when (output) {
            is CardLinkedRedemptionOutput.Success,
            CardLinkedRedemptionOutput.Failure,
            CardLinkedRedemptionOutput.SkipCardLinkedRedemption -> action {
              setOutput(
                  BuyerWorkflowResult.LoyaltyCardLinkedRedemptionResult.Done
              )
            }
          }
        }
      }
    }.orEmpty().withPersistence(persistent = false)
  }

  /**
   * Maps each checkout-complete output to its result. The language click goes to the shared
   * SelectingLanguage, and both exit kinds keep their manual or automatic distinction.
   */
  private fun CheckoutCompleteOutput.getCheckoutCompleteResult(): BuyerWorkflowResult {
    return when (this) {
      CheckoutCompleteOutput.BuyerLanguageClicked -> BuyerWorkflowResult.SelectingLanguage
      CheckoutCompleteOutput.UpdateCustomerClicked ->
        BuyerWorkflowResult.CheckoutCompleteResult.UpdateCustomerClicked
      CheckoutCompleteOutput.AddCardClicked -> BuyerWorkflowResult.CheckoutCompleteResult.AddCardClicked
      CheckoutCompleteOutput.Exited.ExitedManually ->
        BuyerWorkflowResult.CheckoutCompleteResult.Exited.ExitedManually

      CheckoutCompleteOutput.Exited.ExitedAutomatically ->
        BuyerWorkflowResult.CheckoutCompleteResult.Exited.ExitedAutomatically
    }
  }

  /**
   * Returning null means no snapshot is saved, which matches initialState ignoring its snapshot
   * argument.
   */
  override fun snapshotState(state: Unit): Snapshot? = null
}
