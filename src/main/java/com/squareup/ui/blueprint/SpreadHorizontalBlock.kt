/*
 * Lays out child blocks side by side as one packed horizontal ConstraintSet chain. Each child's
 * gap and chain weight come from its Params. buildViews must run first: it turns each child's
 * spacing into pixel offsets and builds the children's views. connectHorizontally then pairs the
 * children with those offsets to build the chain. Vertical placement depends on alignment: TOP and
 * BOTTOM attach dependable children to the previous ids and center the others on them, while
 * CENTER centers every child. The block counts as vertically dependable only when some child is.
 */
package com.squareup.ui.blueprint

import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * Arranges children horizontally in a chain, with a spacing and a weight for each child.
 *
 * This block is never horizontally dependable. See [Params]
 */
public data class SpreadHorizontalBlock<P>(
  override val params: P,
  override val elements: MutableList<Block<Params>> = mutableListOf()
) : LinearBlock<P, SpreadHorizontalBlock.Params>() {
  /**
   * The row never exposes a horizontal edge for other blocks to depend on, which matches
   * chainHorizontally refusing to join an outer chain.
   */
  public override val dependableHorizontally: Boolean
    get() = false
  public override val dependableVertically: Boolean
    get() = elements.any { it.dependableVertically }

  /**
   * Properties that can be associated with children blocks of a SpreadHorizontalBlock.
   *
   * @property spacing is the gap added before the block.
   * @property weight is the weight of the block in the horizontal chain.
   */
  public data class Params(
    override var spacing: DimenModel = 0.dp,
    public var weight: Float = 1f
  ) : LinearBlock.BaseParams

  /**
   * Holds one pixel offset per element, in element order. Only buildViews assigns it, so reading
   * it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var spacing: List<Int>

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    val context = updateContext.constraintLayout.context
    spacing = elements.map { it.params.spacing.toOffset(context) }
    elements.forEach { it.buildViews(updateContext, width, height) }
  }

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins {
    val chainInfo = ChainInfo(true)

    val prevIdAndMargin = previousIds.asIdAndMargin(context)

    // Starts as the incoming margin and then becomes whatever the previous child returned, added
    // to the next child's spacing; with an incoming 8 and a first spacing of 4, the first child is
    // chained with 12.
    var outMargin = prevIdAndMargin.margin
    elements.zip(spacing).forEach { (block, space) ->
      val params = block.params
      // The weight is registered before the child chains itself, so it applies to the item that
      // child adds.
      chainInfo.setWeightForNextItem(params.weight)
      outMargin = block.chainHorizontally(context, chainInfo, space + outMargin)
    }

    // With two or more ids, a packed chain runs from the previous id's side to the parent's end,
    // and each member's start margin is then set from the recorded margins. A single id is
    // connected directly to the previous id with its margin instead.
    if (chainInfo.size > 1) {
      context.constraintSet.createHorizontalChainRtl(
          prevIdAndMargin.id, previousIds.side,
          ConstraintSet.PARENT_ID,
          ConstraintSet.END,
          chainInfo.ids(), chainInfo.weights(),
          ConstraintSet.CHAIN_PACKED
      )
      repeat(chainInfo.size) { chainIndex ->
        val id = chainInfo.idAt(chainIndex)
        val margin = chainInfo.marginAt(chainIndex)
        context.constraintSet.setMargin(id, ConstraintSet.START, margin)
      }
    } else {
      context.constraintSet.connect(
          chainInfo.firstId(), ConstraintSet.START,
          prevIdAndMargin.id,
          previousIds.side,
          chainInfo.marginAt(0)
      )
    }

    // The margin left after the last child is handed on, so the next block can apply it against
    // this row's end side.
    return IdAndMarginCollection(ConstraintSet.END, chainInfo.lastId(), outMargin)
  }

  override fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int {
    // This block only starts its own chain; nesting it inside another horizontal chain is
    // rejected.
    throw UnsupportedOperationException("Spread horizontally cannot participate into an horizontal chain")
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins {
    return when (align) {
      VerticalAlign.TOP -> {
        val prev = previousIds.asIdAndMargin(context)
        val myIds = IdAndMarginCollection(4)
        val independents = IdAndMarginCollection(4)
        for (block in elements) {
          if (block.dependableVertically) {
            myIds += block.connectVertically(context, prev, VerticalAlign.TOP)
          } else {
            independents += block.connectVertically(context, prev, VerticalAlign.CENTER)
          }
        }
        // TOP needs at least one dependable child to anchor the centered ones; otherwise require
        // throws IllegalArgumentException.
        require(myIds.isNotEmpty) {
          "HorizontalBlock aligned TOP need to have at least one dependable item."
        }

        if (independents.isNotEmpty) {
          // Hook the independent items to the dependable ones
          val dependablesHooks = myIds.asIdAndMargin(context)
          independents.connectTo(dependablesHooks.hookForTheSameSide(context, independents), context)
        }

        myIds
      }

      VerticalAlign.CENTER -> {
        val myIds = IdAndMarginCollection(4)

        val previousIdAndMargin = previousIds.asIdAndMargin(context)
        for (block in elements) {
          myIds += block.connectVertically(context, previousIdAndMargin, VerticalAlign.CENTER)
        }

        myIds
      }

      VerticalAlign.BOTTOM -> {
        // Dependable elements hook to the previous ids, independent ones are centered on a hook
        val dependableTops = IdAndMarginCollection(3)
        val independentTops = IdAndMarginCollection(3)
        for (block in elements) {
          if (block.dependableVertically) {
            dependableTops += block.topIds(context)
          } else {
            independentTops += block.topIds(context)
          }
        }
        // As with TOP, BOTTOM needs a dependable child whose top can take the previous ids; none
        // raises IllegalArgumentException.
        require(dependableTops.isNotEmpty) {
          "HorizontalBlock aligned BOTTOM need to have at least one dependable item."
        }
        val myIds = IdAndMarginCollection(4)

        // The dependable tops are merged into one anchor so the previous ids and the centering
        // hooks can both use it.
        val topIdAndMargin = dependableTops.asIdAndMargin(context)
        // Connect the previous ids to the tops of the dependable elements
        previousIds.connectTo(topIdAndMargin, context)
        val hooks = topIdAndMargin.hookForTheSameSide(context, independentTops)

        val unreliableIds = IdAndMarginCollection(previousIds.side)

        for (block in elements) {
          val bottomIds =
            if (block.dependableVertically) {
              block.connectVertically(context, unreliableIds, VerticalAlign.BOTTOM)
            } else {
              block.connectVertically(context, hooks, VerticalAlign.CENTER)
            }
          myIds += bottomIds
        }

        myIds
      }
    }
  }

  override fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int {
    TODO("I owe you this one... probably need to copy from HorizontalBlock")
  }

  /**
   * The row's top edge is the union of every child's top ids.
   */
  override fun topIds(context: UpdateContext): IdAndMarginCollection {
    val myIds = IdAndMarginCollection(3)
    elements.forEach {
      myIds += it.topIds(context)
    }

    return myIds
  }

  /**
   * The row starts where its first child starts; an empty element list throws
   * NoSuchElementException here.
   */
  override fun startIds(context: UpdateContext): IdsAndMargins = elements.first().startIds(context)

  /**
   * New children get zero spacing and a weight of 1.
   */
  public override fun createBlockParams(): Params = Params()
}
