/*
 * Wraps one Mosaic UiModel as a single view in a blueprint. Acting as a UiModelContext, it
 * receives that model through add. The model's params supply the block id, and buildView passes
 * the model with its computed width and height to the update context. Because model is lateinit,
 * add must run before id, buildView or the debug methods are used.
 */
package com.squareup.ui.blueprint.mosaic

import android.content.Context
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.ViewBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.mosaic.core.Debuggable
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * A [Block] that renders a single Mosaic [UiModel] inside a blueprint, keeping
 * [wrapHorizontally] and [wrapVertically] as part of its layout.
 */
class MosaicBlock<P : Any>(
  override val params: P,
  override var wrapHorizontally: Boolean,
  override var wrapVertically: Boolean
) : ViewBlock<P>(), UiModelContext<MosaicItemParams> {

  /**
   * Only the last model added is kept.
   */
  private lateinit var model: UiModel<MosaicItemParams>

  override val id: Int
    get() = model.params.viewId

  override fun isSameLayoutAs(block: Block<*>): Boolean {
    // The wrap flags must match too. A change in either flag makes MosaicBlueprint apply a fresh
    // constraint set instead of reusing one.
    return super.isSameLayoutAs(block) &&
      (block as MosaicBlock<*>)
        .let { wrapHorizontally == it.wrapHorizontally && wrapVertically == it.wrapVertically }
  }

  override fun buildView(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    updateContext.addModel(model, width, height)
  }

  override fun createParams(): MosaicItemParams {
    return MosaicItemParams(0)
  }

  override fun add(model: UiModel<MosaicItemParams>) {
    this.model = model
  }

  override fun debugString(context: Context): String =
    model.debugString(context)

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    // The single wrapped model is the only debuggable child.
    block(model)
  }
}
