@file:JvmName("BlueprintDslKt")

package com.squareup.ui.blueprint

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.locals

/**
 * Adds a [CenterBlock] as a child of this context with the given [block] as the child.
 */
public fun <P : Any> BlueprintContext<P>.center(
  params: P.() -> Unit = {},
  type: CenterBlock.Type = CenterBlock.Type.BOTH,
  block: CenterBlock<P>.() -> Unit
) {
  // The params lambda runs on fresh params before the block is built, and this context's locals
  // pass down to the new block.
  val centerBlock = CenterBlock(createBlockParams().apply(params), type).locals(locals)
  // Children are added by the lambda before the container joins this context, so add() receives a
  // fully populated block.
  centerBlock.block()
  add(centerBlock)
}

/**
 * Adds an [InsetBlock] as a child of this context with the given [block] as the child,
 * and the [verticalInset] and [horizontalInset] applying an inset to the child.
 */
public fun <P : Any> BlueprintContext<P>.inset(
  horizontalInset: DimenModel = 0.dp,
  verticalInset: DimenModel = 0.dp,
  block: InsetBlock<P>.() -> Unit
) {
  // With the default 0.dp insets, the child is laid out without padding.
  val insetBlock = InsetBlock(createBlockParams(), horizontalInset, verticalInset).locals(locals)
  insetBlock.block()
  add(insetBlock)
}

/**
 * Adds a [HorizontalBlock] as a child of this context with the given [block] as the lambda used
 * to add Blocks to the new context.
 */
public fun <P : Any> BlueprintContext<P>.horizontal(
  block: HorizontalBlock<P>.() -> Unit
) {
  // Same order as center: create, fill via the lambda, then add.
  val horizontalBlock = HorizontalBlock(createBlockParams()).locals(locals)
  horizontalBlock.block()
  add(horizontalBlock)
}

/**
 * Adds a [VerticalBlock] as a child of this context with the given [block] as the lambda used
 * to add Blocks to the new context.
 */
public fun <P : Any> BlueprintContext<P>.vertical(
  block: VerticalBlock<P>.() -> Unit
) {
  val verticalBlock = VerticalBlock(createBlockParams()).locals(locals)
  verticalBlock.block()
  add(verticalBlock)
}

/**
 * Adds a [SpreadHorizontalBlock] with the given [block] as the lambda used to add Blocks to the
 * new context.
 */
public fun <P : Any> BlueprintContext<P>.spreadHorizontal(
  block: SpreadHorizontalBlock<P>.() -> Unit
) {
  val spreadBlock = SpreadHorizontalBlock(createBlockParams()).locals(locals)
  spreadBlock.block()
  add(spreadBlock)
}

/**
 * Adds a [SpreadVerticalBlock] with the given [block] as the lambda used to add Blocks to the
 * new context.
 */
public fun <P : Any> BlueprintContext<P>.spreadVertical(
  block: SpreadVerticalBlock<P>.() -> Unit
) {
  val spreadBlock = SpreadVerticalBlock(createBlockParams()).locals(locals)
  spreadBlock.block()
  add(spreadBlock)
}

/**
 * Returns the params object belonging to this block, after invoking [block].
 */
public fun <P : Any> Block<P>.params(block: P.() -> Unit): P {
  // Mutates the block's existing params in place and returns that same instance.
  return params.apply(block)
}

/**
 * Adds a [SpreadHorizontalBlock], whose elements share the width by their weights.
 */
public fun <P : Any> BlueprintContext<P>.spread(
  block: SpreadHorizontalBlock<P>.() -> Unit
) {
  spreadHorizontal(block)
}
