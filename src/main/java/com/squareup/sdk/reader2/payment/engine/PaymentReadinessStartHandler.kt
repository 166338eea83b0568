/*
 * Starts a payment once the reader reports readiness. It logs the event at debug level, then asks
 * the engine's reader messenger to begin an EMV payment interaction for the total amount computed
 * from the API parameters. Finally it passes that interaction, together with the create-payment
 * props, to the startPayment action that this handler returns.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cdx.payment.PaymentInteractionRequest
import com.squareup.logcat.LogPriority
import com.squareup.logcat.LogcatLogger
import com.squareup.logcat.classSimpleName
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

/**
 * Start the payment interaction with the reader through ReaderMessenger
 */
internal class PaymentReadinessStartHandler(
  private val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val engine: RealPaymentEngine,
  private val props: PaymentEngineProperties.CreatePaymentProperties
) : (PaymentReadiness) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override operator fun invoke(
    readerState: PaymentReadiness
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    val priority = LogPriority.DEBUG
    val logger = LogcatLogger.logger
    // The isLoggable check skips the log call entirely when debug logging is disabled.
    if (logger.isLoggable(priority)) {
      logger.log(priority, classSimpleName(context), "New reader connected, starting payment")
    }
    // The request is stamped with the current wall-clock time in milliseconds and the
    // engine-derived total, and the readiness value itself is not inspected.
    return startPayment(
      props,
      engine.readerMessenger.startPaymentInteraction(
        PaymentInteractionRequest.EmvPaymentInteraction(
            PaymentInteractionRequest.EmvPaymentInteraction.TransactionType.Payment,
            System.currentTimeMillis(),
            engine.totalAmount(props.apiParameters)
        )
      )
    )
  }
}
