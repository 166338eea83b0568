package com.squareup.sdk.reader.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.core.ActivityStartCancelReason.CONTEXT_LOOP
import com.squareup.sdk.reader.core.ActivityStartCancelReason.CONTEXT_NOT_WRAPPING_ACTIVITY
import com.squareup.sdk.reader.core.ActivityStartCancelReason.CONTEXT_NULL
import com.squareup.sdk.reader.core.ActivityStartCancelReason.START_ON_DESTROYED_ACTIVITY
import com.squareup.sdk.reader.core.ActivityStartCancelReason.UNEXPECTED_RESULT_FRAGMENT
import java.util.Collections
import java.util.IdentityHashMap
import javax.inject.Inject

/**
 * Runs the managers' [ActivityStartCommand]s through a [ResultFragment] added to the host's
 * activity, so the activity result comes back to the SDK. Main thread only.
 */
@SingleIn(AppScope::class)
class ResultFragmentManager @Inject constructor() {
  private var currentFragment: ResultFragment? = null

  /**
   * Hands [command] to the result fragment of the activity that [context] belongs to, adding one
   * if there is none; cancels it when there is no usable activity.
   */
  fun startActivity(context: Context?, command: ActivityStartCommand) {
    var current: Context = context ?: return command.onExecutionCanceled(CONTEXT_NULL)
    val seen = Collections.newSetFromMap(IdentityHashMap<Context, Boolean>())
    while (current !is Activity) {
      if (current !is ContextWrapper) return command.onExecutionCanceled(CONTEXT_NOT_WRAPPING_ACTIVITY)
      if (!seen.add(current)) return command.onExecutionCanceled(CONTEXT_LOOP)
      current = current.baseContext ?: return command.onExecutionCanceled(CONTEXT_NOT_WRAPPING_ACTIVITY)
    }
    val activity: Activity = current
    if (activity.isFinishing || activity.isDestroyed) {
      return command.onExecutionCanceled(START_ON_DESTROYED_ACTIVITY)
    }
    val fragmentManager = activity.fragmentManager
    val fragment = when (val existing = fragmentManager.findFragmentByTag(TAG)) {
      null -> ResultFragment().also {
        fragmentManager.beginTransaction().add(it, TAG).commit()
      }
      is ResultFragment -> existing
      else -> return command.onExecutionCanceled(UNEXPECTED_RESULT_FRAGMENT)
    }
    fragment.requestStartActivity(command)
  }

  /**
   * Called by each [ResultFragment] once created. A command still waiting in an earlier fragment
   * can no longer start, as that fragment's activity is gone.
   */
  fun resultFragmentCreated(fragment: ResultFragment) {
    val previous = currentFragment
    currentFragment = fragment
    if (previous != null && previous !== fragment) previous.cancelPendingCommand()
  }

  private companion object {
    const val TAG = "com.squareup.sdk.reader.core.ResultFragment"
  }
}
