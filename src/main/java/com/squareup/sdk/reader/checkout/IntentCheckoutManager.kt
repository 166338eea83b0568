/*
 * A CheckoutManager that works through ResultFragmentManager. startCheckoutActivity hands it a
 * command whose execute starts the checkout activity with the parameters, and whose
 * onExecutionCanceled logs an analytics event and sends an error result instead. Results from a
 * canceled start, from sendResult and from sendErrorResult are all posted to the main thread and
 * handed to a copy of the registered callbacks. Adding and removing callbacks must happen on the
 * main thread.
 */
package com.squareup.sdk.reader.checkout

import android.content.Context
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.checkout.CheckoutManager.CheckoutActivityCallback
import com.squareup.sdk.reader.core.ActivityStartCancelReason
import com.squareup.sdk.reader.core.ActivityStartCommand
import com.squareup.sdk.reader.core.ActivityStarter
import com.squareup.sdk.reader.core.CallbackReference
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.core.ResultFragmentManager
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Takes payments through the checkout activity: starts it over the host's activity with the
 * checkout's parameters, and hands its result, read back by the [ResultFragment], to the
 * callbacks.
 */
@SingleIn(AppScope::class)
class IntentCheckoutManager @Inject constructor(
  private val resultFragmentManager: ResultFragmentManager,
  private val res: Res,
  private val mainThread: MainThread,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val analytics: Analytics
) : CheckoutManager {
  private val callbacks = LinkedHashSet<CheckoutActivityCallback>()

  override fun startCheckoutActivity(context: Context?, checkoutParameters: CheckoutParameters) {
    threadEnforcer.confine()
    // The start is handed over as a command rather than run here, and ResultFragmentManager
    // decides whether execute or onExecutionCanceled runs.
    resultFragmentManager.startActivity(context, object : ActivityStartCommand {
      override fun execute(activityStarter: ActivityStarter) {
        activityStarter.startCheckoutActivity(checkoutParameters)
      }

      override fun onExecutionCanceled(reason: ActivityStartCancelReason) {
        // The reason's debug code goes into the event text, and the reason is turned into a
        // checkout error, so a start that never happened still reaches the callbacks.
        analytics.logEvent(ActionEvent.forLegacy("Reader SDK checkout not started: ${reason.debugCode}"))
        sendResult(reason.toCheckoutResultError(res))
      }
    })
  }

  override fun addCheckoutActivityCallback(callback: CheckoutActivityCallback): CallbackReference {
    threadEnforcer.confine()
    callbacks += callback
    return CallbackReference {
      threadEnforcer.confine()
      callbacks -= callback
    }
  }

  /** Hands [result] to the callbacks registered when it is delivered, on the main thread. */
  fun sendResult(result: Result<CheckoutResult, ResultError<CheckoutErrorCode>>) {
    mainThread.post {
      // toList copies the set, so a callback that removes itself while results are being delivered
      // does not break the loop.
      callbacks.toList().forEach { it.onResult(result) }
    }
  }

  fun sendErrorResult(errorResult: CheckoutErrorResult) {
    // Turns the enum into its ResultError, with messages from res, and sends it like any other
    // result.
    sendResult(errorResult.toResultError(res))
  }
}
