package com.squareup.ui.mosaic.core

/**
 * Adds a [Visible.Model] configured by [block] to this context.
 */
public fun <P : Any> UiModelContext<P>.visible(
  visible: Boolean,
  block: Visible.Model<P>.() -> Unit
): Unit = add(Visible.Model(createParams(), visible).locals(locals).apply(block))
