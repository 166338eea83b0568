package com.squareup.ui.blueprint

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext

/**
 * A block of one view, [id]. A side that wraps its content is sized by the view, the other one
 * takes what its container gives it.
 */
public abstract class ViewBlock<P> : Block<P>() {
  /** The id of the view. */
  public abstract val id: Int

  public abstract var wrapHorizontally: Boolean
  public abstract var wrapVertically: Boolean

  override val dependableHorizontally: Boolean
    get() = wrapHorizontally

  override val dependableVertically: Boolean
    get() = wrapVertically

  /** Adds the view, sized [width] x [height] (a size, 0 to match its constraints, or wrap). */
  public abstract fun buildView(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  )

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    buildView(
      updateContext,
      if (wrapHorizontally) WRAP_CONTENT else width,
      if (wrapVertically) WRAP_CONTENT else height
    )
  }

  override fun startIds(context: UpdateContext): IdsAndMargins =
    IdAndMargin(id, ConstraintSet.START, 0)

  override fun topIds(context: UpdateContext): IdsAndMargins =
    IdAndMargin(id, ConstraintSet.TOP, 0)

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins {
    hook(context, previousIds, ConstraintSet.START, towardsEnd = align == HorizontalAlign.END)
    return IdAndMargin(id, ConstraintSet.END, 0)
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins {
    hook(context, previousIds, ConstraintSet.TOP, towardsEnd = align == VerticalAlign.BOTTOM)
    return IdAndMargin(id, ConstraintSet.BOTTOM, 0)
  }

  /**
   * Puts this view after [previousIds]. Aligned to the end, this view is placed by its other side
   * and the previous views are pulled to it; otherwise this view hangs on to them.
   */
  private fun hook(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    leadingSide: Int,
    towardsEnd: Boolean
  ) {
    if (previousIds.isEmpty()) return
    if (towardsEnd) {
      previousIds.connectTo(IdAndMargin(id, leadingSide, 0), context)
    } else {
      val previous = previousIds.asIdAndMargin(context)
      context.constraintSet.connectAndLog(id, leadingSide, previous.id, previous.side, previous.margin)
    }
  }

  override fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int {
    chainInfo.add(id, previousMargin)
    return 0
  }

  override fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int {
    chainInfo.add(id, previousMargin)
    return 0
  }
}
