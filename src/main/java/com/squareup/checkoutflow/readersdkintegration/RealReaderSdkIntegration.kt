/*
 * Embeds the Reader SDK payment UI workflow as a child and translates its types into checkout flow
 * types. initialState picks a payment service by the kind of input, a single checkout or a
 * complete checkout of existing payments, builds the child workflow on that service, and keeps
 * both in state for the whole run. Each render hands the child payment properties taken from the
 * props, turns its outputs into ReaderSdkOutput events and maps its screens onto ReaderScreen. On
 * Finished the handler reads the response held by the kept payment service, so that same instance
 * must stay in state.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen.NoScreen
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen.ReaderSelectionScreen
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen.ReaderStatusScreen
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen.ReaderStatusScreen.ReaderStatusScreenState
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput.ReaderSdkCompleteCheckoutInput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegrationState.ReaderSdkCheckoutIntegrationState
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegrationState.ReaderSdkCompleteCheckoutIntegrationState
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.NonTerminalEvent
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.TerminalEvent
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.bills.AddedTender
import com.squareup.sdk.reader2.payment.Card as PaymentCard
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CompletePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.FirstPartyParameters
import com.squareup.sdk.reader2.payment.ui.PaymentScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.DeveloperScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.ManualEntryScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.SelectionScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput.Event.FatalError
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput.Event.Processing
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput.Event.RetryableNetworkError
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput.Event.RetryableReaderError
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput.Result.Canceled
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput.Result.Finished
import com.squareup.sdk.reader2.services.payment.toPayment
import com.squareup.thread.Main
import com.squareup.util.exhaustive
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import io.reactivex.Scheduler
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * The when covers every PaymentCard.Brand with no else branch, so adding a brand stops compilation
 * until it is mapped. Names differ in places, for example CHINA_UNIONPAY becomes UNION_PAY and
 * OTHER_BRAND becomes UNKNOWN.
 */
fun PaymentCard.Brand.toSquareBrand(): Card.Brand {
  return when (this) {
    PaymentCard.Brand.VISA -> Card.Brand.VISA
    PaymentCard.Brand.MASTERCARD -> Card.Brand.MASTER_CARD
    PaymentCard.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    PaymentCard.Brand.DISCOVER -> Card.Brand.DISCOVER
    PaymentCard.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    PaymentCard.Brand.JCB -> Card.Brand.JCB
    PaymentCard.Brand.CHINA_UNIONPAY -> Card.Brand.UNION_PAY
    PaymentCard.Brand.SQUARE_GIFT_CARD -> Card.Brand.SQUARE_GIFT_CARD_V2
    PaymentCard.Brand.OTHER_BRAND -> Card.Brand.UNKNOWN
  }
}

/**
 * The receiver is nullable, so a missing phone still yields a ReceiptInfo.Phone, with both fields
 * null; the email converter below works the same way.
 */
fun AddedTender.ReceiptDetails.Phone?.toDataModel(): ReceiptInfo.Phone = ReceiptInfo.Phone(
  this?.phone_id,
  this?.obfuscated_phone
)

fun AddedTender.ReceiptDetails.Email?.toDataModel(): ReceiptInfo.Email = ReceiptInfo.Email(
  this?.email_id,
  this?.obfuscated_email
)

/**
 * Exhaustive over the three proto values, so a new proto value must be mapped here before this
 * compiles.
 */
fun AddedTender.ReceiptDetails.ReceiptBehavior.toDataModel(): ReceiptInfo.ReceiptBehavior {
  return when (this) {
    AddedTender.ReceiptDetails.ReceiptBehavior.UNKNOWN -> ReceiptInfo.ReceiptBehavior.Unknown
    AddedTender.ReceiptDetails.ReceiptBehavior.DEFAULT -> ReceiptInfo.ReceiptBehavior.Default
    AddedTender.ReceiptDetails.ReceiptBehavior.SKIP_ASKING -> ReceiptInfo.ReceiptBehavior.SkipAsking
  }
}

/**
 * The real [StatefulWorkflow] to embed the Reader SDK's payment flow workflow.
 */
@ContributesBinding(ActivityScope::class, boundType = ReaderSdkIntegration::class)
internal class RealReaderSdkIntegration @Inject constructor(
  private val readerSdkFactory: ReaderSdkFactory,
  private val checkoutFeService: CheckoutFeService,
  @Main private val mainScheduler: Scheduler
) : StatefulWorkflow<ReaderSdkInput, ReaderSdkIntegrationState, ReaderSdkOutput, ReaderScreen>(),
  ReaderSdkIntegration {

  /**
   * The snapshot is ignored, so state is always rebuilt from props. Each branch builds its own
   * payment service and hands that same instance to the factory, so the workflow's engine talks to
   * the service whose response the render handlers read later.
   */
  override fun initialState(
    props: ReaderSdkInput,
    snapshot: Snapshot?
  ): ReaderSdkIntegrationState {
    return when (props) {
      is ReaderSdkInput.ReaderSdkCheckoutInput -> {
        val paymentService = MultiplexConnectV2PaymentService(
            checkoutFeService, props, mainScheduler
        )
        val paymentUiWorkflow = readerSdkFactory.createReaderSdk(paymentService)
        ReaderSdkCheckoutIntegrationState(props, paymentUiWorkflow, paymentService)
      }
      is ReaderSdkCompleteCheckoutInput -> {
        val paymentService = CompleteCheckoutPaymentService(
            checkoutFeService, props, mainScheduler
        )
        val paymentUiWorkflow = readerSdkFactory.createReaderSdk(paymentService)
        ReaderSdkCompleteCheckoutIntegrationState(props, paymentUiWorkflow, paymentService)
      }
    }
  }

  /**
   * Only the props inside the state are replaced; the payment UI workflow and payment service
   * created in initialState are kept, so the running payment is not restarted. Switching between a
   * checkout and a complete checkout is rejected with IllegalStateException, because the service
   * and state type were chosen for the first kind.
   */
  override fun onPropsChanged(
    old: ReaderSdkInput,
    new: ReaderSdkInput,
    state: ReaderSdkIntegrationState
  ): ReaderSdkIntegrationState {
    return when (state) {
      is ReaderSdkCheckoutIntegrationState -> {
        when (new) {
          is ReaderSdkInput.ReaderSdkCheckoutInput -> {
            state.copy(checkout = new)
          }
          is ReaderSdkCompleteCheckoutInput -> {
            error("Cannot change props to $new from $state")
          }
        }
      }
      is ReaderSdkCompleteCheckoutIntegrationState -> {
        when (new) {
          is ReaderSdkInput.ReaderSdkCheckoutInput -> {
            error("Cannot change props to $new from $state")
          }
          is ReaderSdkCompleteCheckoutInput -> {
            state.copy(completeCheckout = new)
          }
        }
      }
    }
  }

  /**
   * Returning null means no state is saved, which matches initialState ignoring its snapshot
   * argument.
   */
  override fun snapshotState(state: ReaderSdkIntegrationState): Snapshot? = null

  override fun render(
    props: ReaderSdkInput,
    state: ReaderSdkIntegrationState,
    context: RenderContext
  ): ReaderScreen {
    return when (state) {
      is ReaderSdkCheckoutIntegrationState -> renderCheckout(state, context)
      is ReaderSdkCompleteCheckoutIntegrationState -> renderCompleteCheckout(state, context)
    }
  }

  private fun renderCheckout(
    state: ReaderSdkCheckoutIntegrationState,
    context: RenderContext
  ): ReaderScreen {
    with(state.checkout) {
      // A null tipMoney passes through as null; the other builder values come straight from the
      // checkout props, converted to Reader SDK money where needed.
      val paymentParameters = PaymentParameters.Builder(amountMoney.toR2Money())
          .tipMoney(tipMoney?.toR2Money())
          .autocomplete(autocomplete)
          .note(note)
          .referenceId(referenceId)
          .build()

      val properties = CreatePaymentProperties(
          paymentParameters,
          idempotencyKey,
          paymentAttribution,
          buyerLocale,
          FirstPartyParameters(
              paymentContinuation,
              ignoreSwipes = ignoreSwipes
          )
      )

      // The child gets freshly built properties on every render, while the workflow instance stays
      // the one from state. Every child output becomes exactly one setOutput call, and terminal
      // and non-terminal events go through the same handler.
      val paymentScreen = context.renderChild(
          state.paymentUiWorkflow, properties, handler = { uiOutput ->
        action {
          when (uiOutput) {
            is Finished -> {
              // Finished is only reported after the payment service has stored the server
              // response, so a null response or order here throws IllegalStateException instead of
              // emitting a partial success.
              val response = checkNotNull(state.paymentService.response) {
                "Response should never be null in the success case."
              }
              val order = checkNotNull(response.order) {
                "CheckoutResponse's Order should never be null in the success case."
              }
              // If client_details, checkout_payer or receipt_details is missing, the result is a
              // ReceiptInfo with null phone and email fields and Unknown behavior, so callers
              // always get a ReceiptInfo.
              val receiptInfo = response.client_details
                  ?.checkout_payer
                  ?.receipt_details
                  ?.run {
                    ReceiptInfo(
                        phone = phone.toDataModel(),
                        email = email.toDataModel(),
                        receiptBehavior = receipt_behavior.toDataModel()
                    )
                  }
                  ?: ReceiptInfo(
                      ReceiptInfo.Phone(null, null),
                      ReceiptInfo.Email(null, null),
                      ReceiptInfo.ReceiptBehavior.Unknown
                  )

              // The order and EMV data come from the payment service, and the payment, card brand
              // and signature flag come from the UI output.
              setOutput(
                  TerminalEvent.CheckoutSuccess(
                      order,
                      uiOutput.payment,
                      receiptInfo,
                      uiOutput.payment.cardDetails.card.brand.toSquareBrand(),
                      state.paymentService.emvData,
                      uiOutput.readerRequestsSignature
                  )
              )
            }
            is Canceled -> {
              setOutput(TerminalEvent.Canceled(uiOutput.reason))
            }
            // The trailing exhaustive turns this when into an expression, so the compiler requires
            // every output type to be handled.
            Processing -> setOutput(NonTerminalEvent.Processing)
            FatalError -> setOutput(NonTerminalEvent.FatalError)
            RetryableReaderError -> setOutput(NonTerminalEvent.RetryableReaderError)
            RetryableNetworkError -> setOutput(NonTerminalEvent.RetryableNetworkError)
          }.exhaustive
        }
      })

      // Only the status screen is translated field by field, with each glyph mapped to a
      // ReaderStatusScreenState. The other screen types are replaced or rejected as shown below.
      return when (paymentScreen) {
        is StatusScreen -> ReaderStatusScreen(
            paymentScreen.title,
            paymentScreen.subtitle,
            when (paymentScreen.glyph) {
              PaymentScreen.StatusScreen.Glyph.ERROR -> ReaderStatusScreenState.Error
              PaymentScreen.StatusScreen.Glyph.CHIP_CARD -> ReaderStatusScreenState.ChipCard
              PaymentScreen.StatusScreen.Glyph.APPROVED -> ReaderStatusScreenState.Approved
              PaymentScreen.StatusScreen.Glyph.LOADING -> ReaderStatusScreenState.Loading
              PaymentScreen.StatusScreen.Glyph.SWIPE_CARD -> ReaderStatusScreenState.SwipeCard
              PaymentScreen.StatusScreen.Glyph.SWIPE_CARD_SWIPING ->
                ReaderStatusScreenState.SwipeCardSwiping
              PaymentScreen.StatusScreen.Glyph.TAP_CARD -> ReaderStatusScreenState.TapCard
            },
            onCancel = paymentScreen.onCancel
        )
        is ManualEntryScreen -> {
          // Reaching this screen throws IllegalStateException during render.
          error("RSDK's ManualEntryScreen should never be used under checkoutflow.")
        }
        is DeveloperScreen -> {
          // The developer screen has no checkout counterpart, so it is shown as NoScreen, and only
          // its cancel callback is kept so the payment can still be canceled.
          NoScreen(onCancel = paymentScreen.onCancel)
        }
        is SelectionScreen -> {
          ReaderSelectionScreen(
              paymentScreen.title,
              paymentScreen.options,
              paymentScreen.handler,
              paymentScreen.onCancel
          )
        }
      }
    }
  }

  private fun renderCompleteCheckout(
    state: ReaderSdkCompleteCheckoutIntegrationState,
    context: RenderContext
  ): ReaderScreen {
    // Only the last payment's id is passed to the child, so an empty payments list throws
    // NoSuchElementException here on the first render.
    val properties = CompletePaymentProperties(
        state.completeCheckout.payments.last()
            .paymentId,
        state.completeCheckout.buyerLocale
    )
    val paymentScreen = context.renderChild(
        state.paymentUiWorkflow, properties, handler = { uiOutput ->
      action {
        when (uiOutput) {
          is Finished -> {
            // The complete-checkout service keeps its own response field, separate from the
            // single-checkout response, and it must be set before Finished arrives.
            val response = state.paymentService.completeCheckoutResponse
                ?: error(
                    "CompleteCheckoutResponse should never be null in the success case."
                )
            val order = response.order
                ?: error(
                    "CompleteCheckoutResponse's Order should never be null in the success " +
                        "case."
                )
            // An empty payments list would produce a success with nothing paid, so it is rejected
            // with IllegalStateException.
            check(response.payments.isNotEmpty()) {
              "CompleteCheckoutResponse's Payments should never be empty in the success " +
                  "case."
            }

            // Each proto payment is converted with toPayment, and list order is kept.
            setOutput(
                TerminalEvent.CompleteCheckoutSuccess(
                    order,
                    response.payments.map { it.toPayment() }
                )
            )
          }
          is Canceled -> {
            setOutput(TerminalEvent.Canceled(uiOutput.reason))
          }
          Processing -> setOutput(NonTerminalEvent.Processing)
          FatalError -> setOutput(NonTerminalEvent.FatalError)
          RetryableReaderError -> setOutput(NonTerminalEvent.RetryableReaderError)
          RetryableNetworkError -> setOutput(NonTerminalEvent.RetryableNetworkError)
        }.exhaustive
      }
    })

    // Only status screens are valid while completing a checkout; any other screen type throws
    // IllegalStateException during render, so new child screens for this path need a mapping here.
    return when (paymentScreen) {
      is StatusScreen -> ReaderStatusScreen(
          paymentScreen.title,
          paymentScreen.subtitle,
          when (paymentScreen.glyph) {
            PaymentScreen.StatusScreen.Glyph.ERROR -> ReaderStatusScreenState.Error
            PaymentScreen.StatusScreen.Glyph.CHIP_CARD -> ReaderStatusScreenState.ChipCard
            PaymentScreen.StatusScreen.Glyph.APPROVED -> ReaderStatusScreenState.Approved
            PaymentScreen.StatusScreen.Glyph.LOADING -> ReaderStatusScreenState.Loading
            PaymentScreen.StatusScreen.Glyph.SWIPE_CARD -> ReaderStatusScreenState.SwipeCard
            PaymentScreen.StatusScreen.Glyph.SWIPE_CARD_SWIPING ->
              ReaderStatusScreenState.SwipeCardSwiping
            PaymentScreen.StatusScreen.Glyph.TAP_CARD -> ReaderStatusScreenState.TapCard
          },
          onCancel = paymentScreen.onCancel
      )
      is DeveloperScreen -> {
        error("DeveloperScreen should never be used in CompleteCheckout.")
      }
      is ManualEntryScreen -> {
        error("ManualEntryScreen should never be used in CompleteCheckout.")
      }
      is SelectionScreen -> {
        error("SelectionScreen should never be used in CompleteCheckout.")
      }
    }
  }
}
