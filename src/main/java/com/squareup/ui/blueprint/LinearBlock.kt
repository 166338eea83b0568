package com.squareup.ui.blueprint

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.Debuggable

/**
 * A block that lays out its [elements] one after the other. [spacing] sets the gap before the next
 * element added, and the elements added inside [extend] take the remaining space.
 */
public abstract class LinearBlock<P, C : LinearBlock.BaseParams> : Block<P>(), BlueprintContext<C> {
  public abstract val elements: List<Block<C>>

  /** Params every element of a linear block has: the gap before it. */
  public interface BaseParams {
    public var spacing: DimenModel
  }

  public data class Params(
    override var spacing: DimenModel = 0.dp
  ) : BaseParams

  private var nextSpacing: DimenModel = 0.dp
  private var lastSpacingSet: DimenModel = 0.dp
  private var extendFrom = -1
  private var extendUntil = -1

  /** The gap before the next element added; after the last one, the gap that ends the block. */
  public fun spacing(spacing: DimenModel) {
    nextSpacing = spacing
    lastSpacingSet = spacing
  }

  override fun add(element: Block<C>) {
    element.params.spacing = nextSpacing
    (elements as MutableList<Block<C>>) += element
    nextSpacing = 0.dp
    lastSpacingSet = 0.dp
  }

  /**
   * The elements added by [block] take the space left by the others. With none added, the space is
   * left empty: the elements before it go to the start and the ones after it to the end.
   */
  public fun extend(block: LinearBlock<P, C>.() -> Unit = {}) {
    extendFrom = elements.size
    block()
    extendUntil = elements.size
  }

  /** Index of the first extended element, -1 without [extend]. */
  public fun getExtendFrom(): Int = extendFrom

  /** Index after the last extended element (exclusive), -1 without [extend]. */
  public fun getExtendUntil(): Int = extendUntil

  /** The spacing set after the last element. */
  public fun getLastSpacingSet(): DimenModel = lastSpacingSet

  override fun children(): Sequence<Block<*>> = elements.asSequence()

  override fun isSameLayoutAs(block: Block<*>): Boolean =
    super.isSameLayoutAs(block) &&
      (block as LinearBlock<*, *>).let { other ->
        extendFrom == other.extendFrom &&
          extendUntil == other.extendUntil &&
          elements.size == other.elements.size &&
          elements.zip(other.elements).all { (a, b) -> a.isSameLayoutAs(b) }
      }

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    elements.forEach(block)
  }
}
