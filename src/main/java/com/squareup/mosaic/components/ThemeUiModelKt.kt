@file:JvmName("ThemeUiModelKt")

package com.squareup.mosaic.components

import androidx.annotation.StyleRes
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Adds the model built by [block], shown in a context themed with [themeId].
 */
public fun <P : Any> UiModelContext<P>.theme(
  @StyleRes themeId: Int,
  block: UiModelContext<P>.() -> Unit
) {
  val themeModel = locals(
    model = ThemeUiModel(createParams(), themeId),
    parentLocals = locals
  )
  themeModel.block()
  themeModel.checkInitialized()
  add(themeModel)
}
