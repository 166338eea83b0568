/*
 * Each helper wraps one hairline in a MosaicBlock that carries the context's locals and adds it to
 * the context. The two differ only in the boolean flags passed and in which hairline call runs
 * inside.
 */
package com.squareup.mosaic.components

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.mosaic.core.locals

/** Adds a horizontal hairline. */
public fun <P : Any> BlueprintContext<P>.horizontalHairline() {
  MosaicBlock(createBlockParams(), false, true).locals(locals).apply {
    horizontalHairline()
  }.also(::add)
}

/** Adds a vertical hairline. */
public fun <P : Any> BlueprintContext<P>.verticalHairline() {
  MosaicBlock(createBlockParams(), true, false).locals(locals).apply {
    verticalHairline()
  }.also(::add)
}
