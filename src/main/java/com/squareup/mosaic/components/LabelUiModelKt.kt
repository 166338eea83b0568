/*
 * Adds a label model to the enclosing context, built with fresh params and configured by the
 * block.
 */
@file:JvmName("LabelUiModelKt")

package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext

fun <P> UiModelContext<P>.label(block: LabelUiModel<P>.() -> Unit) {
  add(LabelUiModel(createParams()).apply(block))
}
