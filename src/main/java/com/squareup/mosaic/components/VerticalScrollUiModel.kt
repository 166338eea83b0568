/*
 * Describes a scrolling container that holds at most one child model. Its children are created
 * with Unit params, and VerticalScrollViewRef builds its view. The style field carries the
 * container's scroll options.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ScrollView
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A scroll containing one and only one child model. AKA a ScrollView.
 */
public data class VerticalScrollUiModel<out P>(
  override val params: P,
  var style: VerticalScrollStyle = VerticalScrollStyle(),
  internal var subModel: UiModel<Unit>? = null
) : StandardUiModel<ScrollView, P>(),
    UiModelContext<Unit>,
    LateLocals {

  override lateinit var locals: Locals

  override fun createParams() = Unit

  override fun createViewRef(context: Context): ViewRef<*, *> = VerticalScrollViewRef(context)

  /**
   * The model is stored rather than appended, so a later add replaces any earlier child.
   */
  override fun add(model: UiModel<Unit>) {
    subModel = model
  }
}
