/*
 * Wraps two child blocks, a top and a bottom, so a constraint layout treats them as one block.
 * Horizontally, both children hang off the same start anchor. Vertically, the bottom stacks under
 * the top with a spacing gap between them. Both children must be set through top() and bottom()
 * before any layout method runs, because the accessors throw while a child is null.
 * connectVertically also records the top child's bottom ids in labelBottomIds.
 */
package com.squareup.ui.market.ui.mosaic.row

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.ChainInfo
import com.squareup.ui.blueprint.HorizontalAlign
import com.squareup.ui.blueprint.IdAndMarginCollection
import com.squareup.ui.blueprint.IdsAndMargins
import com.squareup.ui.blueprint.OneElementContext
import com.squareup.ui.blueprint.UpdateContext
import com.squareup.ui.blueprint.VerticalAlign
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.model.resources.DimenModel

/**
 * A Block that adds the ability to lay out an arbitrary top and bottom block and have them
 * behave as if they were a single block in the layout. This block is intended to be modified
 * from the `top` and `bottom` functions before it is added to a backing constraint layout.
 */
internal class MarketRowTopAndBottomBlock<P>(
  override val params: P,
  private val verticalMiddleSpacing: DimenModel,
  private var _top: Block<Unit>? = null,
  private var _bottom: Block<Unit>? = null
) : Block<P>() {

  /**
   * This is set only by connectVertically, and reading it before that call throws because it is
   * lateinit.
   */
  lateinit var labelBottomIds: IdsAndMargins

  /**
   * These are non-null views of the children, and using them before top() and bottom() have stored
   * a block throws NullPointerException.
   */
  private val top get() = _top!!
  private val bottom get() = _bottom!!

  /**
   * Runs the builder in a fresh OneElementContext that shares this block's locals and stores its
   * element as the top child. Calling it again replaces the earlier top.
   */
  fun top(block: BlueprintContext<Unit>.() -> Unit) {
    val context = OneElementContext<Unit>(locals) { }
    context.block()
    this._top = context.element
  }

  /**
   * Works the same way as top(), but fills the bottom child.
   */
  fun bottom(block: BlueprintContext<Unit>.() -> Unit) {
    val context = OneElementContext<Unit>(locals) { }
    context.block()
    this._bottom = context.element
  }

  override val dependableHorizontally: Boolean = true
  override val dependableVertically: Boolean = true

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    // Both children get the full width but wrap their height. The height argument is not passed
    // on.
    top.buildViews(updateContext, width, WRAP_CONTENT)
    bottom.buildViews(updateContext, width, WRAP_CONTENT)
  }

  override fun startIds(context: UpdateContext): IdsAndMargins {
    // Merges both children's start ids, so whatever precedes this block constrains against the top
    // and bottom alike.
    val collection = IdAndMarginCollection(6)
    collection += top.startIds(context)
    collection += bottom.startIds(context)
    return collection
  }

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins {
    // Collapses the previous ids into one id and margin, so both children attach to the same
    // anchor.
    val startAndMargin = previousIds.asIdAndMargin(context)

    val collection = IdAndMarginCollection(7)
    collection += top.connectHorizontally(context, startAndMargin, align)
    collection += bottom.connectHorizontally(context, startAndMargin, align)
    return collection
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins {
    // Converts the spacing dimension to an offset using the layout's Android context.
    val verticalMiddleSpacing = verticalMiddleSpacing.toOffset(context.constraintLayout.context)

    val startAndMargin = previousIds.asIdAndMargin(context)
    // The top must be connected first. Its result is stored in labelBottomIds and, with the middle
    // spacing added, becomes the bottom's anchor.
    labelBottomIds = top.connectVertically(context, startAndMargin, align)

    val bottomBottomIds = bottom.connectVertically(
      context = context,
      previousIds = labelBottomIds.withExtraMargin(verticalMiddleSpacing),
      align = align
    )

    //Constraint the label's stretchable dimension to the bottom text's stretchable dimension
    labelBottomIds.connectTo(
      idAndMargin = bottom.topIds(context).asIdAndMargin(context),
      context = context
    )

    // Only the bottom child's ids are returned, so the next block attaches below the bottom rather
    // than the top.
    return bottomBottomIds
  }

  /**
   * The pair's top edge is the top child's top edge.
   */
  override fun topIds(context: UpdateContext): IdsAndMargins =
    top.topIds(context)

  /**
   * Chaining is not supported, and placing this block in a vertical or horizontal chain throws
   * UnsupportedOperationException.
   */
  override fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Nothing = throw UnsupportedOperationException()

  override fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Nothing = throw UnsupportedOperationException()
}
