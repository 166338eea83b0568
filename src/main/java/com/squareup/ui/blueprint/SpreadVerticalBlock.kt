/*
 * Lays out child blocks as one vertical ConstraintLayout chain that runs from the previous ids
 * down to the parent's bottom, and aligns them horizontally START, CENTER or END. buildViews must
 * run before connectVertically, because it fills spacing, the per-child offsets that the chain
 * pairs with each child. For START and END, children that are dependable horizontally carry the
 * alignment, and the other children are centered against hooks taken from them. Placing this block
 * inside another vertical chain throws.
 */
package com.squareup.ui.blueprint

import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * Every child is typed with this block's Params, so each child's spacing and weight are read from
 * it.
 */
@Suppress("EqualsOrHashCode")
public data class SpreadVerticalBlock<P>(
  override val params: P,
  override val elements: List<Block<Params>> = mutableListOf(),
) : LinearBlock<P, SpreadVerticalBlock.Params>() {

  override fun createBlockParams() = Params()

  /**
   * Holds one offset per element, in element order. connectVertically reads it, so calling that
   * before buildViews throws on the uninitialized property.
   */
  @Suppress("LeakingThis")
  private lateinit var spacing: List<Int>

  override val dependableVertically = false

  /**
   * An empty element list gives false.
   */
  override val dependableHorizontally
    get() = elements.any { it.dependableHorizontally }

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    val context = updateContext.constraintLayout.context

    // Each child's DimenModel spacing is resolved against the layout's context into an Int offset.
    spacing = elements.map { block -> block.params.spacing.toOffset(context) }

    elements.forEach { it.buildViews(updateContext, width, height) }
  }

  override fun startIds(context: UpdateContext): IdAndMarginCollection {
    val collection = IdAndMarginCollection(6)
    // Merges every child's start ids, because each child has its own start edge.
    elements.forEach { collection += it.startIds(context) }
    return collection
  }

  override fun topIds(context: UpdateContext): IdsAndMargins {
    // The first element is the topmost child. An empty element list throws NoSuchElementException
    // here.
    return elements.first().topIds(context)
  }

  override fun chainVertically(context: UpdateContext, chainInfo: ChainInfo, previousMargin: Int): Int {
    throw UnsupportedOperationException("Spread vertically cannot participate into a vertical chain")
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins {
    val info = ChainInfo(true)
    val previousIdAndMargin = previousIds.asIdAndMargin(context)
    // This starts as the incoming margin and is added to the first child's spacing. For example, a
    // previous margin of 8 with a spacing of 4 gives 12. After that, each child's returned value
    // is added to the next child's spacing.
    var latestId = previousIdAndMargin.margin

    // Put the children in a vertical chain.
    @Suppress("EXPERIMENTAL_API_USAGE")
    elements.asSequence().zip(spacing.asSequence()).forEach { (block, blockMargin) ->
      info.setWeightForNextItem(block.params.weight)
      // zip stops at the shorter sequence, so a child added after buildViews gets no link.
      latestId = block.chainVertically(context, info, blockMargin + latestId)
    }

    // Attach the chain to the previous ids and to the bottom of the parent.
    if (info.size > 1) {
      // With two or more links, a packed chain spans from the previous side to the parent bottom,
      // using the collected weights.
      with(context.constraintSet) {
        createVerticalChain(
          previousIdAndMargin.id,
          previousIds.side,
          ConstraintSet.PARENT_ID,
          ConstraintSet.BOTTOM,
          info.ids(),
          info.weights(),
          ConstraintSet.CHAIN_PACKED
        )
        // Creating the chain does not carry the per-link margins, so each link's TOP margin is set
        // afterwards.
        for (index in 0 until info.size) {
          setMargin(info.idAt(index), ConstraintSet.TOP, info.marginAt(index))
        }
      }
    } else {
      // A single child needs no chain. Its top is tied directly to the previous id with its
      // margin.
      context.constraintSet.connect(info.firstId(), ConstraintSet.TOP, previousIdAndMargin.id, previousIds.side, info.marginAt(0))
    }

    // Following blocks attach to the bottom of the last child, using the final accumulated margin.
    return IdAndMarginCollection(ConstraintSet.BOTTOM, info.lastId(), latestId)
  }

  override fun connectHorizontally(
    context: UpdateContext,
    topAndBottomIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins {
    return when (align) {
      HorizontalAlign.START -> connectStart(context, topAndBottomIds)
      HorizontalAlign.CENTER -> connectCenter(context, topAndBottomIds)
      HorizontalAlign.END -> connectEnd(context, topAndBottomIds)
    }
  }

  private fun connectStart(
    context: UpdateContext,
    topAndBottomIds: IdsAndMargins
  ): IdAndMarginCollection {
    val idsAndMargins = topAndBottomIds.asIdAndMargin(context)

    var leftMostCollection = IdAndMarginCollection(7)
    val nonDependentEndCollection = IdAndMarginCollection(7)
    elements.forEach {
      if (it.dependableHorizontally) {
        leftMostCollection += it.connectHorizontally(context, idsAndMargins, HorizontalAlign.START)
      } else {
        nonDependentEndCollection += it.connectHorizontally(context, idsAndMargins, HorizontalAlign.CENTER)
      }
    }

    // Throws IllegalArgumentException when no child is dependable, because the non-dependable
    // group has nothing to hook onto.
    require(leftMostCollection.isNotEmpty) { "SpreadVerticalBlock aligned START need to have at least one dependable item." }

    if (nonDependentEndCollection.isNotEmpty) {
      // The centered group is bounded by a hook taken from the START-aligned children.
      nonDependentEndCollection.connectTo(leftMostCollection.asIdAndMargin(context).hookForTheSameSide(context, nonDependentEndCollection), context)
    }

    return leftMostCollection
  }

  private fun connectCenter(
    context: UpdateContext,
    topAndBottomIds: IdsAndMargins
  ): IdAndMarginCollection {
    // All the items are centered connected to the parent
    val centerCollection = IdAndMarginCollection(7)
    val idAndMarginsForContainer = topAndBottomIds.asIdAndMargin(context)
    elements.forEach {
      centerCollection += it.connectHorizontally(context, idAndMarginsForContainer, HorizontalAlign.CENTER)
    }

    return centerCollection
  }

  private fun connectEnd(
    context: UpdateContext,
    topAndBottomIds: IdsAndMargins
  ): IdAndMarginCollection {
    val startingCollection = IdAndMarginCollection(6)
    val nonDependentStartCollection = IdAndMarginCollection(6)

    elements.forEach {
      if (it.dependableHorizontally) {
        startingCollection += it.startIds(context)
      } else {
        nonDependentStartCollection += it.startIds(context)
      }
    }

    require(startingCollection.isNotEmpty) { "SpreadVerticalBlock aligned END need to have at least one dependable item." }

    // The dependable children's start ids become the reference that the container's ids are
    // connected to.
    val idAndMarginForFirstDependable = startingCollection.asIdAndMargin(context)
    topAndBottomIds.connectTo(idAndMarginForFirstDependable, context)
    val idAndMarginsForNonDependables = idAndMarginForFirstDependable.hookForTheSameSide(context, nonDependentStartCollection)
    var returnValue: IdAndMarginCollection = IdAndMarginCollection(7)

    val idAndMarginForChildReference = IdAndMarginCollection(topAndBottomIds.side)

    elements.forEach {
      if (it.dependableHorizontally) {
        // Dependable children align END against a collection built only from the container's side.
        returnValue += it.connectHorizontally(context, idAndMarginForChildReference, HorizontalAlign.END)
      } else {
        returnValue += it.connectHorizontally(context, idAndMarginsForNonDependables, HorizontalAlign.CENTER)
      }
    }
    return returnValue
  }

  override fun chainHorizontally(context: UpdateContext, chainInfo: ChainInfo, previousMargin: Int): Int {
    TODO("UI-427 Not implemented. Probably needs to copy code from VerticalBlock.")
  }

  public data class Params(
      override var spacing: DimenModel = 0.dp,
      /** Weight of this block in the vertical chain. */
      var weight: Float = 1f
  ): BaseParams
}
