/*
 * Starts the store card activity through ResultFragmentManager and passes each result on to a set
 * of callbacks. startStoreCardActivity wraps the customer id in an ActivityStartCommand: when a
 * fragment runs it, the starter opens the activity, and when the start is canceled, the reason
 * becomes an error result. Results from a cancel, from sendStoreCardResult or from
 * sendStoreCardErrorResult are all posted to the main thread before reaching the callbacks.
 */
package com.squareup.sdk.reader.crm

import android.content.Context
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.core.ActivityStartCancelReason
import com.squareup.sdk.reader.core.ActivityStartCommand
import com.squareup.sdk.reader.core.ActivityStarter
import com.squareup.sdk.reader.core.CallbackReference
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.core.ResultFragmentManager
import com.squareup.sdk.reader.crm.CustomerCardManager.StoreCardActivityCallback
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Stores cards on file through the store card activity: starts it over the host's activity with
 * the customer's id, and hands its result, read back by the [ResultFragment], to the callbacks.
 */
@SingleIn(AppScope::class)
class IntentCustomerCardManager @Inject constructor(
  private val resultFragmentManager: ResultFragmentManager,
  private val res: Res,
  private val mainThread: MainThread,
  @Main private val threadEnforcer: ThreadEnforcer
) : CustomerCardManager {
  /**
   * Insertion ordered, so callbacks hear results in the order they were added, and adding the same
   * callback twice keeps one entry.
   */
  private val callbacks = LinkedHashSet<StoreCardActivityCallback>()

  override fun startStoreCardActivity(context: Context?, customerId: String) {
    threadEnforcer.confine()
    // The command goes to ResultFragmentManager, which either hands it to a fragment or cancels it
    // at once when the context has no usable activity.
    resultFragmentManager.startActivity(context, object : ActivityStartCommand {
      override fun execute(activityStarter: ActivityStarter) {
        activityStarter.startStoreCardActivity(customerId)
      }

      override fun onExecutionCanceled(reason: ActivityStartCancelReason) {
        // A start that cannot run still reaches the callbacks as an error, not as silence.
        sendStoreCardResult(reason.toStoreCardResultError(res))
      }
    })
  }

  override fun addStoreCardActivityCallback(
    callback: StoreCardActivityCallback
  ): CallbackReference {
    threadEnforcer.confine()
    callbacks += callback
    // The reference removes only this callback; clearing it twice does nothing more, as removing
    // an absent element leaves the set unchanged.
    return CallbackReference {
      threadEnforcer.confine()
      callbacks -= callback
    }
  }

  /** Hands [result] to the callbacks registered when it is delivered, on the main thread. */
  fun sendStoreCardResult(result: Result<Card, ResultError<StoreCustomerCardErrorCode>>) {
    mainThread.post {
      // Iterating over a copy lets a callback add or clear callbacks while results are being
      // handed out without a ConcurrentModificationException.
      callbacks.toList().forEach { it.onResult(result) }
    }
  }

  fun sendStoreCardErrorResult(errorResult: StoreCardErrorResult) {
    // Turns the error enum into a ResultError with messages read through res, then delivers it
    // like any other result.
    sendStoreCardResult(errorResult.toResultError(res))
  }
}
