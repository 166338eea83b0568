package com.squareup.ui.blueprint

import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.mosaic.core.MosaicDslMarker
import com.squareup.ui.mosaic.core.MosaicExtensions
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

@MosaicDslMarker
public interface BlueprintContext<P : Any> : MosaicExtensions, UiModelContext<MosaicUpdateContext.MosaicItemParams> {
  /**
   * Immediately add the [element] into this context.
   */
  public fun add(element: Block<P>)

  /**
   * Wraps the [model] in a [MosaicBlock], forwarding the content locals. This allows non-Blueprint
   * models to be included in Blueprint.
   */
  public override fun add(model: UiModel<MosaicUpdateContext.MosaicItemParams>) {
    // Both flags are true for wrapped models, and the wrapper takes this context's locals so the
    // model sees the same content locals.
    val block = MosaicBlock(createBlockParams(), true, true).locals(locals)
    block.add(model)
    // Unchecked cast: the wrapper's params come from createBlockParams(), so it is added as a
    // Block<P>.
    add(block as Block<P>)
  }

  /**
   * Creates a set of params for the block in this context.
   */
  public fun createBlockParams(): P

  /** Create a new set of item params. */
  public override fun createParams(): MosaicUpdateContext.MosaicItemParams =
    MosaicUpdateContext.MosaicItemParams(0)
}
