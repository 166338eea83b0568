/*
 * Opens the reader settings activity through ResultFragmentManager and passes each result on to a
 * set of callbacks. startReaderSettingsActivity sends a command that opens the activity when a
 * fragment runs it and turns a cancel reason into an error result. Results carry no success value,
 * only whether settings ended well or with a ReaderSettingsErrorCode. Every result, from a cancel
 * or from sendResult or sendErrorResult, is posted to the main thread before reaching the
 * callbacks.
 */
package com.squareup.sdk.reader.hardware

import android.content.Context
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.core.ActivityStartCancelReason
import com.squareup.sdk.reader.core.ActivityStartCommand
import com.squareup.sdk.reader.core.ActivityStarter
import com.squareup.sdk.reader.core.CallbackReference
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.core.ResultFragmentManager
import com.squareup.sdk.reader.hardware.ReaderManager.ReaderSettingsActivityCallback
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Shows the reader settings activity over the host's activity, and hands its result, read back by
 * the [ResultFragment], to the callbacks.
 */
@SingleIn(AppScope::class)
class IntentReaderManager @Inject constructor(
  private val resultFragmentManager: ResultFragmentManager,
  private val res: Res,
  private val mainThread: MainThread,
  @Main private val threadEnforcer: ThreadEnforcer
) : ReaderManager {
  /**
   * Insertion ordered and free of duplicates, so a callback added twice hears each result once.
   */
  private val callbacks = LinkedHashSet<ReaderSettingsActivityCallback>()

  override fun startReaderSettingsActivity(context: Context?) {
    threadEnforcer.confine()
    // Unlike the store card flow, the command carries no arguments, since the settings activity
    // needs none.
    resultFragmentManager.startActivity(context, object : ActivityStartCommand {
      override fun execute(activityStarter: ActivityStarter) {
        activityStarter.startReaderSettingsActivity()
      }

      override fun onExecutionCanceled(reason: ActivityStartCancelReason) {
        // A start that cannot run still reaches the callbacks, as a ReaderSettingsErrorCode
        // result.
        sendResult(reason.toReaderSettingsResultError(res))
      }
    })
  }

  override fun addReaderSettingsActivityCallback(
    callback: ReaderSettingsActivityCallback
  ): CallbackReference {
    threadEnforcer.confine()
    callbacks += callback
    // Removes only this callback, on the main thread; clearing twice leaves the set unchanged.
    return CallbackReference {
      threadEnforcer.confine()
      callbacks -= callback
    }
  }

  /** Hands [result] to the callbacks registered when it is delivered, on the main thread. */
  fun sendResult(result: Result<Void, ResultError<ReaderSettingsErrorCode>>) {
    mainThread.post {
      // A copy is walked so callbacks may register or clear others during delivery without a
      // ConcurrentModificationException.
      callbacks.toList().forEach { it.onResult(result) }
    }
  }

  fun sendErrorResult(errorResult: ReaderSettingsErrorResult) {
    // Turns the error enum into a ResultError with messages from res, then delivers it like any
    // other result.
    sendResult(errorResult.toResultError(res))
  }
}
