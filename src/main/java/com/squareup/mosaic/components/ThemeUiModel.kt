/*
 * Wraps a single inner model together with a theme resource id, so that subtree is built under
 * that theme. add stores the one child, checkInitialized confirms a child was supplied, and
 * ThemeViewRef renders it.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A [Theme] component overrides the `Context#getTheme` for the [innerModel].
 *
 * This is useful to apply a different theme for a subtree.
 */
public data class ThemeUiModel<P : Any>(
  override val params: P,
  val themeId: Int = 0,
  @PublishedApi internal var innerModel: UiModel<P>? = null
) : UiModel<P>(), UiModelContext<P>, LateLocals {
  /**
   * Lateinit: reading locals before it is assigned throws.
   */
  override lateinit var locals: Locals

  override fun createViewRef(context: Context): ViewRef<*, *> = ThemeViewRef(context)

  /**
   * A second add throws IllegalArgumentException, so innerModel always holds at most one child.
   */
  override fun add(model: UiModel<P>) {
    require(innerModel == null) {
      "Expected theme model to only have one inner model, but got $model."
    }
    innerModel = model
  }

  override fun createParams(): P = params

  fun checkInitialized() {
    require(innerModel != null) { "Expected NightModel to get an inner model." }
  }
}
