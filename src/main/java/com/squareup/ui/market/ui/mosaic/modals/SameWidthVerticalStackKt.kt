package com.squareup.ui.market.ui.mosaic.modals

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Adds a [SameWidthVerticalStack], filled by [block], to this context.
 */
public inline fun <P : Any> UiModelContext<P>.sameWidthVerticalStack(
  block: SameWidthVerticalStack.Model<P>.() -> Unit
) {
  // locals are set before block runs, so children built in block can read them.
  val stack = SameWidthVerticalStack.Model(createParams()).locals(locals)
  block(stack)
  add(stack)
}
