/*
 * Centers one child block on the chosen axes by changing the sizes and alignments it passes down,
 * and delegates every other layout step unchanged. buildViews offers WRAP_CONTENT on a centered
 * axis instead of the given size, and the connect methods replace the requested alignment with
 * CENTER there. Start, top and chain calls pass straight to the child. An element must be added
 * before any layout call, because reading child throws IllegalStateException when none is set.
 */
package com.squareup.ui.blueprint

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.mosaic.core.Debuggable

/**
 * Centers its one element, on the axes [type] names, in the space its container gives it. On a
 * centered axis the element wraps its content and this block takes the whole space.
 */
public data class CenterBlock<P>(
  override val params: P,
  val type: Type = Type.BOTH,
  private var element: Block<Unit>? = null
) : Block<P>(), BlueprintContext<Unit> {

  public enum class Type(
    val horizontally: Boolean,
    val vertically: Boolean
  ) {
    HORIZONTALLY(true, false),
    VERTICALLY(false, true),
    BOTH(true, true)
  }

  private val child: Block<Unit>
    get() = checkNotNull(element) { "CenterBlock needs an element." }

  /**
   * A second add replaces the first element; only one is kept.
   */
  override fun add(element: Block<Unit>) {
    this.element = element
  }

  override fun createBlockParams() = Unit

  /**
   * False whenever this axis is centered; for example, VERTICALLY keeps the child's horizontal
   * dependability but is never vertically dependable.
   */
  override val dependableHorizontally: Boolean
    get() = !type.horizontally && child.dependableHorizontally

  override val dependableVertically: Boolean
    get() = !type.vertically && child.dependableVertically

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    // Example: HORIZONTALLY with width 300 and height 200 builds the child with WRAP_CONTENT and
    // 200.
    child.buildViews(
      updateContext,
      if (type.horizontally) WRAP_CONTENT else width,
      if (type.vertically) WRAP_CONTENT else height
    )
  }

  override fun startIds(context: UpdateContext): IdsAndMargins = child.startIds(context)

  override fun topIds(context: UpdateContext): IdsAndMargins = child.topIds(context)

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins =
    child.connectHorizontally(context, previousIds, if (type.horizontally) HorizontalAlign.CENTER else align)

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins =
    child.connectVertically(context, previousIds, if (type.vertically) VerticalAlign.CENTER else align)

  /**
   * The type doesn't affect chaining: the child joins the chain with its own margins on either
   * axis.
   */
  override fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int = child.chainHorizontally(context, chainInfo, previousMargin)

  override fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int = child.chainVertically(context, chainInfo, previousMargin)

  /**
   * Yields an empty sequence when no element is set, so walking the tree doesn't throw the way
   * child does.
   */
  override fun children(): Sequence<Block<*>> = listOfNotNull(element).asSequence()

  /**
   * The cast runs only after super.isSameLayoutAs returns true. When the other block has no
   * element, this matches only if this one has none either; when it has one, this block needs one
   * too, or child throws.
   */
  override fun isSameLayoutAs(block: Block<*>): Boolean =
    super.isSameLayoutAs(block) &&
      (block as CenterBlock<*>).let { other ->
        type == other.type && other.element?.let { child.isSameLayoutAs(it) } ?: (element == null)
      }

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    element?.let(block)
  }
}
