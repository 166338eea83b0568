/*
 * Builds an EditUiModel from the context's params, runs block on it, then adds it.
 */
package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext

public fun <P> UiModelContext<P>.edit(block: EditUiModel<P>.() -> Unit) {
  add(EditUiModel(createParams()).apply(block))
}
