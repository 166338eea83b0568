/*
 * Declares a back-press callback that is looked up in the view environment through its companion
 * key.
 */
package com.squareup.container

import android.view.View
import com.squareup.workflow1.ui.ViewEnvironmentKey
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

@OptIn(WorkflowUiExperimentalApi::class)
internal fun interface RootViewBackPressedHandler {
  fun onBackPressed(view: View)

  companion object : ViewEnvironmentKey<RootViewBackPressedHandler>(
    RootViewBackPressedHandler::class
  ) {
    // There is no fallback: reading the default throws IllegalStateException, so the environment
    // must supply a handler.
    override val default: RootViewBackPressedHandler
      get() = error("RootViewBackPressedHandler must be provided.")
  }
}
