/*
 * Builder helpers for ResponsiveModel. responsive adds a model with a content block, measure adds
 * a model that a block configures, and place replays a Measured block in the current context.
 */
package com.squareup.ui.mosaic.basic

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

internal fun <P> UiModelContext<P>.responsive(
  block: UiModelContext<Unit>.(ResponsiveState) -> Unit,
) = ResponsiveModel(createParams()).locals(locals).apply {
  content(block)
}.let(::add)

internal fun <P> UiModelContext<P>.measure(block: ResponsiveModel<P>.() -> Unit) =
  ResponsiveModel(createParams()).locals(locals).apply(block).let(::add)

internal fun <P> UiModelContext<P>.place(measured: ResponsiveModel.Measured) {
  measured.block(this)
}
