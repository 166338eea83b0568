/*
 * Maps each swipe event from the reader to a workflow action that carries the fallback type fixed
 * at construction. The render context is used here only as the tag for the debug log, and the log
 * is written only when debug logging is enabled. The action is returned to the caller rather than
 * sent through the sink.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.SwipeEvent
import com.squareup.logcat.LogPriority
import com.squareup.logcat.LogcatLogger
import com.squareup.logcat.classSimpleName
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class SwipeEventHandler(
  private val renderContext: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val fallbackType: CreatePaymentParameters.FallbackType
) : (SwipeEvent) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(swipeEvent: SwipeEvent): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
      logger.log(LogPriority.DEBUG, classSimpleName(renderContext), "Swipe message from reader: $swipeEvent")
    }
    // A good swipe goes to authorization and a failed one to a retryable error. Both carry
    // fallbackType.
    return when (swipeEvent) {
      is SwipeEvent.SuccessfulSwipe -> authorizeSwipedCard(swipeEvent, fallbackType)
      // With no is check, FailedSwipe is matched by equality, so it carries no data of its own.
      // The fallback type goes into the waiting-for-input reason instead.
      SwipeEvent.FailedSwipe -> showRetryableReaderError(
          PaymentEngineState.InPayment.WaitingForReaderInput.Reason.FailedSwipe(fallbackType)
      )
    }
  }
}
