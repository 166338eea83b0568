package com.squareup.ui.blueprint

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext

/**
 * Lays out its elements in a column. Elements between extendFrom and extendUntil take the
 * remaining height, the others wrap their content.
 */
data class VerticalBlock<P>(
  override val params: P,
  override val elements: List<Block<LinearBlock.Params>> = mutableListOf()
) : LinearBlock<P, LinearBlock.Params>() {
  /**
   * Vertically dependable only when no element takes the remaining height, which a negative
   * extendFrom marks.
   */
  override val dependableVertically get() = with(getExtendFrom()) { this < 0 }
  override val dependableHorizontally get() = elements.any { it.dependableHorizontally }

  override fun startIds(context: UpdateContext) = elements.fold(IdAndMarginCollection(ConstraintSet.START)) {
    ids, block ->
    ids += block.startIds(context)
    ids
  }

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ) = when (align) {
    HorizontalAlign.END -> {
      val independent = IdAndMarginCollection(ConstraintSet.START)
      val dependent = IdAndMarginCollection(ConstraintSet.START)
      elements.forEach {
        if (it.dependableHorizontally) {
          independent += it.startIds(context)
        } else {
          dependent += it.startIds(context)
        }
      }

      // Throws when no element is horizontally dependable, because previousIds has to hook to the
      // starts of those elements.
      if (!independent.isNotEmpty) {
        throw IllegalArgumentException(
          """VerticalBlock aligned RIGHT need to have at least one dependable item."""
        )
      }

      val result = IdAndMarginCollection(ConstraintSet.END)

      val alignEndIds = independent.asIdAndMargin(context)
      previousIds.connectTo(alignEndIds, context)

      // every dependable block is aligned to the end,
      // every other one is centered after the start of the dependable ones
      val independentStart = alignEndIds.hookForTheSameSide(context, dependent)

      // Dependable elements get an empty anchor on previousIds' side, since previousIds was
      // already connected to their starts above.
      val previousAnchor = IdAndMarginCollection(previousIds.side)
      elements.forEach { result += it.connectHorizontally(context,
          if (it.dependableHorizontally) previousAnchor else independentStart,
          if (it.dependableHorizontally) HorizontalAlign.END else HorizontalAlign.CENTER) }
      result
    }
    HorizontalAlign.START -> {
      val previousIdsAndMargin = previousIds.asIdAndMargin(context)

      // we should connect every .dependable to start
      // and every !dependable  to center
      val independent = IdAndMarginCollection(ConstraintSet.END)
      val dependent = IdAndMarginCollection(ConstraintSet.END)
      elements.forEach {
        if (it.dependableHorizontally) {
          independent += it.connectHorizontally(context, previousIdsAndMargin, HorizontalAlign.START)
        } else {
          dependent += it.connectHorizontally(context, previousIdsAndMargin, HorizontalAlign.CENTER)
        }
      }

      if (!independent.isNotEmpty) {
        throw IllegalArgumentException(
          """VerticalBlock aligned LEFT need to have at least one dependable item."""
        )
      }

      if (dependent.isNotEmpty) {
        // Non-dependable ends are tied to the dependable ends; hookForTheSameSide needs both
        // collections on END, as they are here.
        dependent.connectTo(independent.asIdAndMargin(context).hookForTheSameSide(context, dependent), context)
      }

      // Only the dependable ends are returned as this block's end.
      independent
    }
    HorizontalAlign.CENTER -> {
      val previousAnchor = previousIds.asIdAndMargin(context)
      elements.fold(IdAndMarginCollection(ConstraintSet.END)) { acc, block ->
        acc += block.connectHorizontally(context, previousAnchor, HorizontalAlign.CENTER)
        acc
      }
    }
  }

  /**
   * Throws NoSuchElementException when elements is empty.
   */
  override fun topIds(context: UpdateContext) = elements.first().topIds(context)

  // spacing logic
  override fun createBlockParams() = LinearBlock.Params()
  /**
   * Set in buildViews; connecting or chaining horizontally before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var spacing: List<Int>
  private var lastSpacing = 0

  override fun buildViews(updateContext: MosaicUpdateContext, width: Int, height: Int) {
    val context = updateContext.constraintLayout.context
    spacing = elements.map {
      it.params.spacing.toOffset(context)
    }
    // Trailing spacing, added after the last element in every vertical alignment.
    lastSpacing = getLastSpacingSet().toOffset(context)

    elements.forEachIndexed { i, block ->
      val h = with(getExtendFrom()) {
        // extendUntil is exclusive: with extendFrom 1 and extendUntil 3, elements 1 and 2 get the
        // height while 0 and 3 wrap.
        if (this > i || with(getExtendUntil()) { this <= i }) {
          WRAP_CONTENT
        } else {
          height
        }
      }
      block.buildViews(updateContext, width, h)
    }
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ) = when (align) {
    VerticalAlign.TOP -> {
      if (!dependableVertically) {
        throw IllegalArgumentException(
          """Cannot have a VerticalBlock aligned TOP with a remaining block."""
        )
      }
      // Each element anchors to the previous result plus its own spacing. With spacing [8, 4] and
      // lastSpacing 16, element 0 gets previousIds+8, element 1 gets its predecessor+4, and the
      // block returns +16.
      elements.foldIndexed(previousIds) { i, anchor, block ->
        block.connectVertically(context, anchor.withExtraMargin(spacing[i]), VerticalAlign.TOP)
      }.withExtraMargin(lastSpacing)
    }
    VerticalAlign.CENTER -> {
      var result = previousIds
      elements
          .run {
            // A negative value becomes size, so no index reaches it and every element aligns
            // TOP.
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
            // With four elements, extendFrom 1 and extendUntil 3, the alignments are TOP,
            // CENTER, CENTER, BOTTOM.
            forEachIndexed { i, block ->
              val align = when {
                i < extendFrom -> VerticalAlign.TOP
                this.size > i && with(extendUntil) { this > i } -> VerticalAlign.CENTER
                else -> VerticalAlign.BOTTOM
              }
              result = block.connectVertically(context,
                  result.withExtraMargin(spacing[i]), align)
              // nothing is extended: the elements after this one start from a fresh anchor
              if (i + 1 == extendFrom && extendFrom == extendUntil) {
                result = IdAndMarginCollection(ConstraintSet.BOTTOM)
              }
            }
          }

      result.withExtraMargin(lastSpacing)
    }
    VerticalAlign.BOTTOM -> {
      if (!dependableVertically) {
        throw IllegalArgumentException(
          """Cannot have a VerticalBlock aligned BOTTOM with a remaining block."""
        )
      }
      elements.foldIndexed(previousIds) { i, anchor, block ->
        block.connectVertically(context, anchor.withExtraMargin(spacing[i]), VerticalAlign.BOTTOM)
      }.withExtraMargin(lastSpacing)
    }
  }

  override fun chainVertically(context: UpdateContext, chainInfo: ChainInfo, previousMargin: Int): Int {
    if (!dependableVertically) {
      throw IllegalArgumentException("Cannot chain inside VerticalBlock if there's a 'remaining' item.")
    }
    var margin = previousMargin
    // Each element starts from the margin returned by the previous one plus its own spacing.
    for ((block, space) in elements.asSequence().zip(spacing.asSequence())) {
      margin = block.chainVertically(context, chainInfo, margin + space)
    }
    return margin + lastSpacing
  }

  override fun chainHorizontally(context: UpdateContext, chainInfo: ChainInfo, previousMargin: Int): Int {
    // Read before the first element chains, so both anchors below index the chain at this earlier
    // size.
    val size = chainInfo.size
    val startMargin = elements.first().chainHorizontally(context, chainInfo, previousMargin)
    // Example: marginAt(size) of 24 and previousMargin of 8 give 16.
    val marginToGradient = chainInfo.marginAt(size) - previousMargin
    val startAnchor = IdAndMargin(chainInfo.idAt(size), ConstraintSet.START, marginToGradient)
    val endAnchor = IdAndMargin(chainInfo.lastId(), ConstraintSet.END, startMargin)

    // Only the first element joins the chain; the rest are centered between startAnchor and the
    // end of the last chain item.
    val starts = elements.asSequence().drop(1).fold(IdAndMarginCollection(ConstraintSet.START)) { ids, block ->
      ids += block.startIds(context)
      ids
    }
    val startHook = startAnchor.hookForTheSameSide(context, starts)
    val botIds = elements.asSequence().drop(1).fold(IdAndMarginCollection(ConstraintSet.END)) { ids, block ->
      ids += block.connectHorizontally(context, startHook, HorizontalAlign.CENTER)
      ids
    }
    botIds.connectTo(endAnchor.hookForTheSameSide(context, botIds), context)
    return startMargin
  }
}
