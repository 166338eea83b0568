/*
 * Collects the single child model declared inside a night-mode block. add accepts one inner model,
 * and checkInitialized fails if none was given. Its view ref renders that child with a
 * night-themed context.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

public data class NightModeUiModel<P>(
  override val params: P,
  @PublishedApi internal var innerModel: UiModel<P>? = null
) : UiModel<P>(), UiModelContext<P>, LateLocals {
  override lateinit var locals: Locals

  override fun createParams() = params

  override fun add(model: UiModel<P>) {
    // A second add throws IllegalArgumentException, so each block holds exactly one child.
    require(innerModel == null) {
      "Expected NightModel to only have one inner model, but got $model."
    }
    innerModel = model
  }

  fun checkInitialized() {
    // nightMode calls this after running the child block, so an empty block fails here.
    requireNotNull(innerModel) {
      "Expected NightModel to get an inner model."
    }
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = NightModeViewRef(context)
}
