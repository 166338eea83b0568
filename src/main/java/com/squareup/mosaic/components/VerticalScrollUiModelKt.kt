@file:JvmName("VerticalScrollUiModelKt")

package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Adds a vertically scrolling model whose content [block] adds.
 */
public fun <P> UiModelContext<P>.verticalScroll(
  block: VerticalScrollUiModel<P>.() -> Unit
) {
  add(VerticalScrollUiModel(createParams()).locals(locals).apply(block))
}
