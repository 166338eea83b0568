package com.squareup.securetouch.accessibility

import com.squareup.workflow1.LifecycleWorker

/** Makes the worker that, once its workflow stops, sets TalkBack back to [setTalkBackEnabledOnStopped]. */
interface RestoreAccessibilitySettingsLifecycleWorker {
  fun create(setTalkBackEnabledOnStopped: Boolean): LifecycleWorker
}
