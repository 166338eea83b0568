package com.squareup.messagebar.v2

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * Lets descendants request that the status bar be hidden by calling [request].
 * [requested] starts out false.
 */
class HideStatusBarRequest {
  companion object : ViewEnvironmentKey<HideStatusBarRequest>(
    HideStatusBarRequest::class
  ) {
    /**
     * Throws instead of supplying a default, so any lookup without an ancestor-provided instance
     * fails at runtime.
     */
    override val default: HideStatusBarRequest
      get() = error(
          "An ancestor must add a HideStatusBarRequest to the ViewEnvironment"
      )
  }

  var requested: Boolean = false
    private set

  fun request() {
    requested = true
  }

  override fun toString() = "HideStatusBarRequest(requested=$requested)"
}
