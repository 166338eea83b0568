@file:JvmName("NightModeUiModelKt")

package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Force a night context on children of this node, regardless of whether the device
 * has "night mode" (as defined by [android.app.UiModeManager.getNightMode]) enabled
 * or not.
 */
public fun <P> UiModelContext<P>.nightMode(
  block: UiModelContext<P>.() -> Unit
) {
  val nightModeModel: UiModel<P> = locals(
      model = NightModeUiModel(createParams()),
      parentLocals = locals
  )

  // The cast lets the block add its child to this node, not to the enclosing context.
  val nightModeContext = nightModeModel as NightModeUiModel<P>
  nightModeContext.block()
  // Checked after the block, so an empty block fails before this node reaches the parent.
  nightModeContext.checkInitialized()
  add(nightModeModel)
}
