/*
 * Creates a RowUiModel with the context's params, runs the block on it to fill it in, then adds
 * it.
 */
@file:JvmName("RowUiModelKt")

package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * A row view.
 */
fun <P : Any> UiModelContext<P>.row(block: RowUiModel<P>.() -> Unit) {
  add(RowUiModel(createParams()).also(block))
}
