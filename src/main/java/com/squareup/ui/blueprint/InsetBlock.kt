/*
 * Keeps an inset around one child by converting the two DimenModel insets to pixel offsets in
 * buildViews and adding them to each margin that crosses the block's edges. Incoming anchors get
 * the inset before the child connects to them, and the ids the child returns get it again, so both
 * sides of an axis keep the gap. buildViews must run before startIds, topIds or any connect or
 * chain call, because those read the cached offsets, which are 0 until then.
 */
package com.squareup.ui.blueprint

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.Debuggable

/**
 * Keeps [horizontalInset] on the start and end of its one element, and [verticalInset] on its top
 * and bottom.
 */
public data class InsetBlock<P>(
  override val params: P,
  var horizontalInset: DimenModel,
  var verticalInset: DimenModel,
  private var element: Block<Unit>? = null
) : Block<P>(), BlueprintContext<Unit> {

  private val child: Block<Unit>
    get() = checkNotNull(element) { "InsetBlock needs an element." }

  /** Set by buildViews, which runs before any connection. */
  private var horizontal = 0
  private var vertical = 0

  override fun add(element: Block<Unit>) {
    this.element = element
  }

  override fun createBlockParams() = Unit

  /**
   * The insets only add margins, so dependability is the child's own.
   */
  override val dependableHorizontally: Boolean
    get() = child.dependableHorizontally

  override val dependableVertically: Boolean
    get() = child.dependableVertically

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    val context = updateContext.constraintLayout.context
    // Converted with the layout's Android Context on each build, so the offsets follow that
    // context rather than being fixed at construction.
    horizontal = horizontalInset.toOffset(context)
    vertical = verticalInset.toOffset(context)
    child.buildViews(updateContext, width, height)
  }

  /**
   * Adding the inset here lets a parent that hooks to these starts keep the gap too.
   */
  override fun startIds(context: UpdateContext): IdsAndMargins =
    child.startIds(context).withExtraMargin(horizontal)

  override fun topIds(context: UpdateContext): IdsAndMargins =
    child.topIds(context).withExtraMargin(vertical)

  /**
   * Example: with horizontal 16 and a previous margin of 8, the child's start sits 24 away, and
   * its end ids come back with 16 more.
   */
  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins =
    child.connectHorizontally(context, previousIds.withExtraMargin(horizontal), align)
      .withExtraMargin(horizontal)

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins =
    child.connectVertically(context, previousIds.withExtraMargin(vertical), align)
      .withExtraMargin(vertical)

  /**
   * Example: previousMargin 4 and horizontal 16 give the child 20; if the child returns m, this
   * block returns m + 16.
   */
  override fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int = child.chainHorizontally(context, chainInfo, previousMargin + horizontal) + horizontal

  override fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int = child.chainVertically(context, chainInfo, previousMargin + vertical) + vertical

  override fun children(): Sequence<Block<*>> = listOfNotNull(element).asSequence()

  /**
   * Compares the DimenModel values rather than the offsets, so the result doesn't depend on
   * whether buildViews has run.
   */
  override fun isSameLayoutAs(block: Block<*>): Boolean =
    super.isSameLayoutAs(block) &&
      (block as InsetBlock<*>).let { other ->
        horizontalInset == other.horizontalInset &&
          verticalInset == other.verticalInset &&
          other.element?.let { child.isSameLayoutAs(it) } ?: (element == null)
      }

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    element?.let(block)
  }
}
