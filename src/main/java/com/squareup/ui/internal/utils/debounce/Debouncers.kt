package com.squareup.ui.internal.utils.debounce

import android.view.View

/**
 * The flag is global, so one accepted action blocks every view until the reset runs.
 */
object Debouncers {

  @Volatile private var enabled = true

  private val enableAgain = Runnable { enabled = true }

  /**
   * Set the underlying [enabled] value.
   */
  fun setEnabledForTesting(enabled: Boolean) {
    this.enabled = enabled
  }

  /**
   * Checks whether it is appropriate for something to be performed now.
   * If it returns `true`, caller may proceed to perform its action.
   *
   * It is up to the caller to be sure the given action is actually being performed.
   */
  fun attemptPerform(view: View): Boolean {
    if (!enabled) return false
    enabled = false
    // The flag is reset on a later pass of the view's message queue, so repeated clicks before
    // then get false.
    view.post(enableAgain)
    return true
  }
}
