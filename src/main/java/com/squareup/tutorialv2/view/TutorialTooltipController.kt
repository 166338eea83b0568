package com.squareup.tutorialv2.view

import android.content.res.Resources
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.squareup.sdk.reader.api.R
import com.squareup.tutorialv2.TutorialState

/**
 * Repositions the given popup using the desired *anchor* and *position*.
 *
 * Basic arrow alignment logic has two steps:
 * 1.) Move the tooltip horizontally so it doesn't clip the screen. If the arrow doesn't align center
 *     with the anchor, we move the arrow.
 * 2.) Determine the correct Y position of the tooltip and pick the correct arrow - if it goes below
 *     the anchor show a view with an up arrow, and if above an anchor show the down arrow.
 */
class TutorialTooltipController(
  private val popup: PopupWindow,
  res: Resources
) {

  /**
   * Widens the usable frame by this many pixels at both top and bottom. For example, frame top 50
   * with overflow 20 allows y down to 30.
   */
  private var verticalOverflow = 0

  /** Keep the allocations in view repositioning to a minimum */
  private val anchorScreenLocation = IntArray(2)
  private val windowScreenLocation = IntArray(2)
  private val displayFrame = Rect()

  // Set through bindArrowViews after the arrow views are found
  private var upArrow: View? = null
  private var downArrow: View? = null

  private val arrowMarginX: Int = res.getDimensionPixelSize(R.dimen.tooltip_tip_margin_horizontal)
  private val arrowWidth: Int = res.getDimensionPixelOffset(R.dimen.tooltip_arrow_width)

  /**
   * Must be called with non-null arrows before alignToAnchor, which dereferences both with !!.
   */
  fun bindArrowViews(
    upArrow: View?,
    downArrow: View?
  ) {
    this.upArrow = upArrow
    this.downArrow = downArrow
  }

  fun unbindArrowViews() {
    upArrow = null
    downArrow = null
  }

  fun setVerticalOverflow(verticalOverflow: Int) {
    this.verticalOverflow = verticalOverflow
  }

  fun alignToAnchor(
    anchor: View,
    desiredPosition: TutorialState.TooltipPosition
  ) {
    // A detached anchor has no window location, so the popup is left where it is.
    if (anchor.isAttachedToWindow) {
      val contentRoot = popup.contentView.rootView as ViewGroup
      val windowParams = contentRoot.layoutParams as WindowManager.LayoutParams
      val tooltipWidth = windowParams.width
      val tooltipHeight = contentRoot.measuredHeight
      val anchorHeight = anchor.height
      val anchorWidth = anchor.width

      anchor.getLocationInWindow(anchorScreenLocation)
      val anchorRootView = anchor.rootView
      anchorRootView.getWindowVisibleDisplayFrame(displayFrame)
      // The display frame is in screen coordinates, while the popup's x and y are offsets in the
      // anchor's window, so the frame is moved into window coordinates.
      anchorRootView.getLocationOnScreen(windowScreenLocation)
      displayFrame.offset(-windowScreenLocation[0], -windowScreenLocation[1])
      val displayFrameLeft = displayFrame.left
      val displayFrameRight = displayFrame.right
      val displayFrameTop = displayFrame.top - verticalOverflow
      val displayFrameBottom = displayFrame.bottom + verticalOverflow

      // In RTL layouts the alignment passes through rtl() before use.
      val alignment = desiredPosition.alignment.let {
        if (anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL) it.rtl() else it
      }

      // Only a tooltip that doesn't fill the window width can be moved horizontally.
      if (tooltipWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
        align(
            alignment,
            windowParams,
            tooltipWidth,
            anchorWidth,
            displayFrameLeft,
            displayFrameRight
        )
      } else {
        // If the tooltip owns its own horizontal space, default to the preferred alignment.
        // ie. TOOLTIP_ALIGN_CENTER would put the arrow in the center of the tooltip.
        alignArrows(alignment, windowParams.x, anchor.measuredWidth)
      }
      determineGravity(
          desiredPosition.gravity,
          windowParams,
          tooltipHeight,
          anchorHeight,
          displayFrameTop,
          displayFrameBottom
      )
      // START or TOP makes x and y offsets from the top-left, matching the window coordinates
      // computed above. Passing -1 keeps the current size.
      windowParams.gravity = Gravity.START or Gravity.TOP
      popup.update(windowParams.x, windowParams.y, -1, -1, true)
    }
  }

  private fun determineGravity(
    desiredGravity: TutorialState.TooltipGravity,
    outParams: WindowManager.LayoutParams,
    tooltipHeight: Int,
    anchorHeight: Int,
    displayFrameTop: Int,
    displayFrameBottom: Int
  ) {
    // If neither gravity fits, the opposite gravity's position and arrows stay applied.
    val orderToTry = listOf(desiredGravity, desiredGravity.opposite())
    for (gravity in orderToTry) {
      positionWithGravity(gravity, outParams, tooltipHeight, anchorHeight)
      if (fitsVertical(outParams, tooltipHeight, displayFrameTop, displayFrameBottom)) break
    }
  }

  private fun positionWithGravity(
    gravity: TutorialState.TooltipGravity,
    outParams: WindowManager.LayoutParams,
    tooltipHeight: Int,
    anchorHeight: Int
  ) {
    var topExtra = 0
    when (gravity) {
      TutorialState.TooltipGravity.TOOLTIP_ABOVE_ANCHOR -> {
        upArrow!!.visibility = View.GONE
        downArrow!!.visibility = View.VISIBLE
        // Puts the tooltip's bottom at the anchor's top. For an anchor at y 400 with height 48 and
        // a tooltip height of 120, above gives y 280 and below gives 448.
        topExtra = -tooltipHeight
      }
      TutorialState.TooltipGravity.TOOLTIP_BELOW_ANCHOR -> {
        upArrow!!.visibility = View.VISIBLE
        downArrow!!.visibility = View.GONE
        topExtra = anchorHeight
      }
      else -> Unit
    }
    outParams.y = anchorScreenLocation[1] + topExtra
  }

  private fun align(
    desiredAlignment: TutorialState.TooltipAlignment,
    outParams: WindowManager.LayoutParams,
    tooltipWidth: Int,
    anchorWidth: Int,
    displayFrameLeft: Int,
    displayFrameRight: Int
  ) {
    // If no candidate fits, x keeps the last one tried and the arrows are not moved.
    val orderToCheck = desiredAlignment.checkingOrder()
    for (alignment in orderToCheck) {
      when (alignment) {
        TutorialState.TooltipAlignment.TOOLTIP_ALIGN_LEFT ->
          outParams.x = anchorScreenLocation[0]
        TutorialState.TooltipAlignment.TOOLTIP_ALIGN_RIGHT ->
          outParams.x = anchorScreenLocation[0] - tooltipWidth + anchorWidth
        TutorialState.TooltipAlignment.TOOLTIP_ALIGN_CENTER ->
          outParams.x = anchorScreenLocation[0] + anchorWidth / 2 - tooltipWidth / 2
        else -> Unit
      }
      if (fitsHorizontal(outParams, tooltipWidth, displayFrameLeft, displayFrameRight)) {
        alignArrows(alignment, outParams.x, anchorWidth)
        break
      }
    }
  }

  private fun alignArrows(
    alignment: TutorialState.TooltipAlignment,
    tooltipLocationX: Int,
    anchorWidth: Int
  ) {
    // The offset is measured from the tooltip's left edge. Center with tooltip x 500, arrow width
    // 20 and margin 8 gives 100 + 40 - 8 = 132.
    var arrowPosX = anchorScreenLocation[0] - tooltipLocationX
    when (alignment) {
      TutorialState.TooltipAlignment.TOOLTIP_ALIGN_RIGHT ->
        arrowPosX += anchorWidth - arrowWidth - arrowMarginX * 2
      TutorialState.TooltipAlignment.TOOLTIP_ALIGN_CENTER ->
        arrowPosX += (anchorWidth - arrowWidth) / 2 - arrowMarginX
      else -> Unit
    }

    upArrow!!.translationX = arrowPosX.toFloat()
    downArrow!!.translationX = arrowPosX.toFloat()
  }

  private fun fitsHorizontal(
    outParams: WindowManager.LayoutParams,
    tooltipWidth: Int,
    displayFrameLeft: Int,
    displayFrameRight: Int
  ): Boolean {
    // Bounds are inclusive, so the tooltip may touch the frame edges.
    return outParams.x + tooltipWidth <= displayFrameRight && outParams.x >= displayFrameLeft
  }

  private fun fitsVertical(
    outParams: WindowManager.LayoutParams,
    tooltipHeight: Int,
    displayFrameTop: Int,
    displayFrameBottom: Int
  ): Boolean {
    return outParams.y + tooltipHeight <= displayFrameBottom && outParams.y >= displayFrameTop
  }
}
