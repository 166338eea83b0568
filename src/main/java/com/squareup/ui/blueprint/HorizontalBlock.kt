/*
 * Lays out child blocks side by side through a ConstraintSet. buildViews must run before any
 * horizontal connect or chain call, because it fills the per-element spacing list and lastSpacing
 * that those calls read. Horizontally, elements are folded from first to last: each call returns
 * the ids of the placed element, and those ids plus the next element's spacing become the anchor
 * for the next element. Vertically, elements with dependableVertically are tied to the requested
 * edge and the others are centred against them using hookForTheSameSide.
 */
package com.squareup.ui.blueprint

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext

/**
 * Lays out its elements in a row. Elements between extendFrom and extendUntil take the
 * remaining width, the others wrap their content.
 */
data class HorizontalBlock<P>(
  override val params: P,
  override val elements: List<Block<LinearBlock.Params>> = mutableListOf()
) : LinearBlock<P, LinearBlock.Params>() {
  /**
   * This is true only when getExtendFrom() is negative, meaning no element takes the remaining
   * width. START, END and horizontal chaining all throw when it is false.
   */
  override val dependableHorizontally get() = with(getExtendFrom()) { this < 0 }
  /**
   * TOP and BOTTOM alignment both throw unless at least one element is dependable here.
   */
  override val dependableVertically get() = elements.any { it.dependableVertically }

  /**
   * Merges every element's top ids into one TOP collection, so a caller can hang the whole row
   * from a single anchor.
   */
  override fun topIds(context: UpdateContext) = elements.fold(IdAndMarginCollection(ConstraintSet.TOP)) {
    ids, block ->
    ids += block.topIds(context)
    ids
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ) = when (align) {
    VerticalAlign.BOTTOM -> {
      // Despite the names, independent collects the tops of the dependable elements, and dependent
      // collects the tops of all the other elements.
      val independent = IdAndMarginCollection(ConstraintSet.TOP)
      val dependent = IdAndMarginCollection(ConstraintSet.TOP)
      elements.forEach {
        if (it.dependableVertically) {
          independent += it.topIds(context)
        } else {
          dependent += it.topIds(context)
        }
      }

      // With no dependable element, nothing could be pinned to the bottom, so the call is
      // rejected.
      if (!independent.isNotEmpty) {
        throw IllegalArgumentException(
          """HorizontalBlock aligned BOTTOM need to have at least one dependable item."""
        )
      }

      val result = IdAndMarginCollection(ConstraintSet.BOTTOM)

      val alignBottomIds = independent.asIdAndMargin(context)
      previousIds.connectTo(alignBottomIds, context)

      // every dependable block is aligned to the bottom,
      // every other one is centered below the top of the dependable ones
      val independentTop = alignBottomIds.hookForTheSameSide(context, dependent)

      // This is an empty collection on previousIds' side. The dependable elements get it because
      // their tops were already connected to previousIds above.
      val previousAnchor = IdAndMarginCollection(previousIds.side)
      elements.forEach { result += it.connectVertically(context,
          if (it.dependableVertically) previousAnchor else independentTop,
          if (it.dependableVertically) VerticalAlign.BOTTOM else VerticalAlign.CENTER) }
      result
    }
    VerticalAlign.TOP -> {
      // Every element hangs from the same previous anchor. Dependable elements are aligned to the
      // top and the rest are centred.
      val previousIdsAndMargin = previousIds.asIdAndMargin(context)

      // we should connect every .dependable to top
      // and every !dependable  to center
      val independent = IdAndMarginCollection(ConstraintSet.BOTTOM)
      val dependent = IdAndMarginCollection(ConstraintSet.BOTTOM)
      elements.forEach {
        if (it.dependableVertically) {
          independent += it.connectVertically(context, previousIdsAndMargin, VerticalAlign.TOP)
        } else {
          dependent += it.connectVertically(context, previousIdsAndMargin, VerticalAlign.CENTER)
        }
      }

      if (!independent.isNotEmpty) {
        throw IllegalArgumentException(
          """HorizontalBlock aligned TOP need to have at least one dependable item."""
        )
      }

      if (dependent.isNotEmpty) {
        // hookForTheSameSide moves the anchor margin onto the dependents. For example, with a
        // margin of 8 and every dependent margin at 8 or more, it returns the same id with a
        // margin of -8. Otherwise it creates a helper view sized 8.
        dependent.connectTo(independent.asIdAndMargin(context).hookForTheSameSide(context, dependent), context)
      }

      // Only the bottoms of the dependable elements become the bottom of this block.
      independent
    }
    VerticalAlign.CENTER -> {
      val previousAnchor = previousIds.asIdAndMargin(context)
      elements.fold(IdAndMarginCollection(ConstraintSet.BOTTOM)) { acc, block ->
        acc += block.connectVertically(context, previousAnchor, VerticalAlign.CENTER)
        acc
      }
    }
  }

  /**
   * first() throws NoSuchElementException when elements is empty.
   */
  override fun startIds(context: UpdateContext) = elements.first().startIds(context)

  // spacing logic
  override fun createBlockParams() = LinearBlock.Params()
  /**
   * Filled in by buildViews. Reading it before buildViews throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var spacing: List<Int>
  private var lastSpacing = 0

  override fun buildViews(updateContext: MosaicUpdateContext, width: Int, height: Int) {
    val context = updateContext.constraintLayout.context
    spacing = elements.map {
      it.params.spacing.toOffset(context)
    }
    lastSpacing = getLastSpacingSet().toOffset(context)

    // An element gets the full width only when extendFrom <= i < extendUntil; otherwise it wraps
    // its content. With -1 and -1, every i satisfies -1 <= i, so every element wraps.
    elements.forEachIndexed { i, block ->
      val w = with(getExtendFrom()) {
        if (this > i || with(getExtendUntil()) { this <= i }) {
          WRAP_CONTENT
        } else {
          width
        }
      }
      block.buildViews(updateContext, w, height)
    }
  }

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ) = when (align) {
    HorizontalAlign.START -> {
      if (!dependableHorizontally) {
        throw IllegalArgumentException(
          """Cannot have a HorizontalBlock aligned LEFT with a remaining block."""
        )
      }
      // After the last element, lastSpacing is added to the returned anchor.
      elements.foldIndexed(previousIds) { i, anchor, block ->
        block.connectHorizontally(context, anchor.withExtraMargin(spacing[i]), HorizontalAlign.START)
      }.withExtraMargin(lastSpacing)
    }
    HorizontalAlign.CENTER -> {
      var result = previousIds
      elements
          .run {
            // A negative value is mapped to size, which places every element before the range, so
            // every element is aligned to START.
            val extendFrom = getExtendFrom().let {
              if (it < 0) {
                size
              } else {
                it
              }
            }
            val extendUntil = getExtendUntil().let {
              if (it < 0) {
                size
              } else {
                it
              }
            }
            forEachIndexed { i, block ->
              val align = when {
                i < extendFrom -> HorizontalAlign.START
                this.size > i && with(extendUntil) { this > i } -> HorizontalAlign.CENTER
                else -> HorizontalAlign.END
              }
              result = block.connectHorizontally(context,
                  result.withExtraMargin(spacing[i]), align)
              // nothing is extended: the elements after this one start from a fresh anchor
              if (i + 1 == extendFrom && extendFrom == extendUntil) {
                // For example, with 3 elements and both values at 1, element 0 is aligned to
                // START, and elements 1 and 2 are aligned to END from this empty collection.
                result = IdAndMarginCollection(ConstraintSet.END)
              }
            }
          }

      result.withExtraMargin(lastSpacing)
    }
    HorizontalAlign.END -> {
      if (!dependableHorizontally) {
        throw IllegalArgumentException(
          """Cannot have a HorizontalBlock aligned RIGHT with a remaining block."""
        )
      }
      elements.foldIndexed(previousIds) { i, anchor, block ->
        block.connectHorizontally(context, anchor.withExtraMargin(spacing[i]), HorizontalAlign.END)
      }.withExtraMargin(lastSpacing)
    }
  }

  override fun chainHorizontally(context: UpdateContext, chainInfo: ChainInfo, previousMargin: Int): Int {
    if (!dependableHorizontally) {
      throw IllegalArgumentException("Cannot chain inside HorizontalBlock if there's a 'remaining' item.")
    }
    var margin = previousMargin
    for ((block, space) in elements.asSequence().zip(spacing.asSequence())) {
      // For example, with previousMargin 4 and spacing [2, 3], and each block returning the margin
      // it received, the blocks get 6 and then 9, and the result is 9 + lastSpacing.
      margin = block.chainHorizontally(context, chainInfo, margin + space)
    }
    return margin + lastSpacing
  }

  override fun chainVertically(context: UpdateContext, chainInfo: ChainInfo, previousMargin: Int): Int {
    val size = chainInfo.size
    // Only the first element joins the chain. The others are centred between topAnchor and
    // bottomAnchor.
    val topMargin = elements.first().chainVertically(context, chainInfo, previousMargin)
    // For example, with marginAt(size) of 10 and previousMargin of 4, the top anchor margin is 6.
    val marginToGradient = chainInfo.marginAt(size) - previousMargin
    val topAnchor = IdAndMargin(chainInfo.idAt(size), ConstraintSet.TOP, marginToGradient)
    val bottomAnchor = IdAndMargin(chainInfo.lastId(), ConstraintSet.BOTTOM, topMargin)

    val tops = elements.asSequence().drop(1).fold(IdAndMarginCollection(ConstraintSet.TOP)) { ids, block ->
      ids += block.topIds(context)
      ids
    }
    val topHook = topAnchor.hookForTheSameSide(context, tops)
    val botIds = elements.asSequence().drop(1).fold(IdAndMarginCollection(ConstraintSet.BOTTOM)) { ids, block ->
      ids += block.connectVertically(context, topHook, VerticalAlign.CENTER)
      ids
    }
    // The other elements' bottoms are tied to the last chain id. topMargin is returned, so the
    // chain continues from the first element's margin.
    botIds.connectTo(bottomAnchor.hookForTheSameSide(context, botIds), context)
    return topMargin
  }
}
