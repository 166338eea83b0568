/*
 * Runs one payment at a time: startPayment checks its preconditions, then starts the payment UI
 * workflow in a new coroutine scope and records the handle in payment. Each rendering is published
 * on screen. When a rendering is first drawn by the SDK itself, PaymentActivity is started. The
 * workflow's outputs go to onOutput, which logs analytics and, on a result, calls end before the
 * callback, so payment and screen are cleared and the scope is cancelled. The handle's cancel and
 * enterManually act only through the current screen while their payment is the one in progress.
 */
package com.squareup.sdk.reader2.payment

import android.app.Application
import android.content.Intent
import com.squareup.analytics.Analytics
import com.squareup.sdk.reader2.authorization.AuthorizationManager
import com.squareup.sdk.reader2.core.Callback
import com.squareup.sdk.reader2.core.Result
import com.squareup.sdk.reader2.payment.PaymentHandle.CancelResult
import com.squareup.sdk.reader2.payment.PaymentHandle.EnterManuallyResult
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.ui.PaymentActivity
import com.squareup.sdk.reader2.payment.ui.PaymentActivity.Companion.isShownBySdk
import com.squareup.sdk.reader2.payment.ui.PaymentScreen
import com.squareup.sdk.reader2.payment.ui.PaymentStatusViewRegistry
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent.EventType
import com.squareup.thread.CoroutineDispatchers
import com.squareup.util.Res
import com.squareup.workflow1.renderWorkflowIn
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Takes one payment at a time by running the [PaymentUiWorkflow], with the payment engine inside
 * it, on the main thread, and starts [PaymentActivity] to show its screens once the card is read
 * or is to be keyed in.
 * The payment's attribution names the app by its application id.
 */
internal class RealPaymentManager(
  private val application: Application,
  private val applicationId: String,
  private val paymentUiWorkflow: PaymentUiWorkflow,
  private val authorizationManager: AuthorizationManager,
  /** The views of the screens [PaymentActivity] shows. */
  val statusViewRegistry: PaymentStatusViewRegistry,
  private val analytics: Analytics,
  private val res: Res
) : PaymentManager {
  /**
   * The payment in progress, or null. While it is set, startPayment refuses new payments, and end
   * clears it only for the same instance.
   */
  private var payment: RunningPayment? = null
  private val screenFlow = MutableStateFlow<PaymentScreen?>(null)

  /** The screen of the payment underway, or null while there is none. */
  val screen: StateFlow<PaymentScreen?> = screenFlow.asStateFlow()

  /**
   * Returns a handle in every case, including when the callback already received a usage error.
   */
  override fun startPayment(
    paymentParameters: PaymentParameters,
    callback: Callback<Result<Payment, PaymentErrorCode>>
  ): PaymentHandle {
    // Logged before the checks, so rejected calls are counted as starts too.
    analytics.logEvent(ReaderSdkActionEvent(EventType.PAYMENT_START))
    // Generated before the checks, so even a rejected payment's handle has a key.
    val idempotencyKey = UUID.randomUUID().toString()
    // Authorization is checked first: an unauthorized call made while a payment is running reports
    // NotAuthorized.
    val usageError = when {
      !authorizationManager.isAuthorized -> PaymentFailure.NotAuthorized()
      payment != null -> PaymentFailure.AlreadyInProgress()
      else -> null
    }
    if (usageError != null) {
      analytics.logEvent(ReaderSdkActionEvent(EventType.PAYMENT_FAILED))
      // Called synchronously, before startPayment returns.
      callback.onResult(usageError.toApiFailure(res))
      // This handle is never stored in payment, so its cancel and enterManually answer
      // NO_PAYMENT_IN_PROGRESS.
      return RunningPayment(idempotencyKey, null)
    }

    val props = CreatePaymentProperties(
        apiParameters = paymentParameters,
        idempotencyKey = idempotencyKey,
        attribution = PaymentAttribution(null, applicationId, emptyList(), emptyList()),
        buyerLocale = Locale.getDefault()
    )
    // A new scope for each payment; end cancels it, which stops the workflow and the collector
    // below.
    val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.main)
    val running = RunningPayment(idempotencyKey, scope)
    // Set before the workflow starts, so an output emitted during the first render already finds
    // this payment as the current one in end.
    payment = running
    // The props flow never changes after this, so the workflow sees one set of properties for the
    // whole payment.
    val renderings = renderWorkflowIn(paymentUiWorkflow, scope, MutableStateFlow(props)) { output ->
      onOutput(running, output, callback)
    }
    // Publishes the first rendering at once, so the handle's cancel works before the collector
    // below has run.
    screenFlow.value = renderings.value.rendering
    scope.launch {
      var shown = false
      renderings.collect {
        screenFlow.value = it.rendering
        // From the first screen the SDK draws itself, it shows the payment's screens.
        if (!shown && it.rendering.isShownBySdk) {
          shown = true
          // The application context is used rather than an activity, so the intent needs
          // FLAG_ACTIVITY_NEW_TASK.
          application.startActivity(
              Intent(application, PaymentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          )
        }
      }
    }
    return running
  }

  private fun onOutput(
    running: RunningPayment,
    output: PaymentUiOutput,
    callback: Callback<Result<Payment, PaymentErrorCode>>
  ) {
    // Only the two Result outputs end the payment. Events are only logged or ignored: FatalError
    // logs a failure, but the payment stays open until a Canceled result arrives.
    when (output) {
      is PaymentUiOutput.Result.Finished -> {
        end(running)
        analytics.logEvent(ReaderSdkActionEvent(EventType.PAYMENT_FINISHED))
        callback.onResult(Result.Success(output.payment))
      }
      is PaymentUiOutput.Result.Canceled -> {
        end(running)
        analytics.logEvent(ReaderSdkActionEvent(EventType.PAYMENT_CANCELED))
        callback.onResult(PaymentFailure.of(output.reason).toApiFailure(res))
      }
      PaymentUiOutput.Event.FatalError ->
        analytics.logEvent(ReaderSdkActionEvent(EventType.PAYMENT_FAILED))
      PaymentUiOutput.Event.RetryableReaderError,
      PaymentUiOutput.Event.RetryableNetworkError,
      PaymentUiOutput.Event.Processing -> Unit
    }
  }

  /**
   * The identity check keeps an older payment from clearing a newer one's state. The scope is
   * cancelled whatever the outcome; it is null only for handles that never started.
   */
  private fun end(running: RunningPayment) {
    if (payment === running) {
      payment = null
      screenFlow.value = null
    }
    running.scope?.cancel()
  }

  /** A payment's handle; [scope] is null for a payment that never started. */
  private inner class RunningPayment(
    override val idempotencyKey: String,
    val scope: CoroutineScope?
  ) : PaymentHandle {
    /**
     * Null once this payment has ended or was never started, so a stale handle cannot act on a
     * newer payment's screen.
     */
    private val currentScreen: PaymentScreen?
      get() = if (payment === this) screenFlow.value else null

    /**
     * Gives NO_PAYMENT_IN_PROGRESS without a current screen, NOT_CANCELABLE when the screen has no
     * onCancel, and otherwise invokes it and gives CANCELED.
     */
    override fun cancel(): CancelResult {
      val screen = currentScreen ?: return CancelResult.NO_PAYMENT_IN_PROGRESS
      val onCancel = screen.onCancel ?: return CancelResult.NOT_CANCELABLE
      onCancel()
      return CancelResult.CANCELED
    }

    /**
     * Manual entry can start only from a DeveloperScreen, the screen the app draws while the
     * reader waits for the card; on any other screen it gives CANT_SWITCH_TO_MANUAL.
     */
    override fun enterManually(): EnterManuallyResult =
      when (val screen = currentScreen) {
        null -> EnterManuallyResult.NO_PAYMENT_IN_PROGRESS
        is PaymentScreen.DeveloperScreen -> {
          screen.manualEntryFlowHandler()
          EnterManuallyResult.MANUAL_ENTRY_STARTED
        }
        else -> EnterManuallyResult.CANT_SWITCH_TO_MANUAL
      }
  }
}
