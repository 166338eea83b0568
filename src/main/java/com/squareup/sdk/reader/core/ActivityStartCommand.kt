package com.squareup.sdk.reader.core

/**
 * An activity start waiting for an [ActivityStarter]: [execute] once there is one, or
 * [onExecutionCanceled] when it can't be run.
 */
interface ActivityStartCommand {
  fun execute(activityStarter: ActivityStarter)

  fun onExecutionCanceled(reason: ActivityStartCancelReason)
}
