/*
 * A frame layout that is both the content view of a popover dialog and, through its nested
 * DialogRunner, the anchored dialog runner. Content sits in a shadowed container, and the padding
 * around it leaves room for the shadow. DialogRunner places the window lazily: it installs a
 * measure callback on the container. When the container next measures, the callback checks the
 * free space around the anchor, measures the content within those limits, and picks the anchor
 * sides. It then rewrites the window attributes and the scale pivots that startOpenAnimation uses.
 */
package com.squareup.ui.market.ui.modals

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.core.theming.theme.market.styles.UnitFraction
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.FourDimenModel
import kotlin.math.max
import kotlin.math.min

class TabletPopoverMarketDialogRunner private constructor(
  context: Context,
  private val runnerDelegate: DialogRunner
) : FrameLayout(context), MarketModalPaddings, AnchoredMarketDialogRunner by runnerDelegate {

  constructor(context: Context) : this(context, DialogRunner())

  init {
    // This runs before the fields below are set up, so the delegate already points back at this
    // view when any later code reaches decorView.
    runnerDelegate.decorView = this
  }

  private val style = with(context) { stylesheet<MarketStylesheet>() }
      .wideViewportPopoverStyle
  override val modalPaddings: FourDimenModel = style.padding
  internal val containerWithShadow = ContainerWithShadow(context).apply {
    background = style.background.toDrawableModel().toDrawable(context)
    // Elevation is two thirds of the shadow width, so a shadow width of 12 gives an elevation of
    // 8.
    elevation = style.shadowWidth.toFloat(context) / 1.5f
  }

  init {
    addView(
        containerWithShadow,
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )

    val shadowWidth = style.shadowWidth.toSize(context)
    // This padding is added back around the content rect in configureWindow. Together with the
    // clipping flags below, it keeps the elevation shadow from being cut off at the container's
    // edges.
    setPadding(shadowWidth, shadowWidth, shadowWidth, shadowWidth)

    clipChildren = false
    clipToPadding = false
  }

  override val decorView: View
    get() = this

  /**
   * Snaps the container to zero alpha and the style's appear size, then animates both to full over
   * 400 ms. Scaling grows from the pivot that configureWindow set at the anchored corner.
   */
  internal fun startOpenAnimation() {
    val containerWithShadow = containerWithShadow
    val alphaMin = UnitFraction.NONE
    val alphaMax = UnitFraction.FULL
    val scaleMin = style.appearSizeFactor
    val scaleMax = UnitFraction.FULL

    containerWithShadow.apply {
      alpha = alphaMin.value
      scaleX = scaleMin.value
      scaleY = scaleMin.value

      animate()
          .alpha(alphaMax.value)
          .scaleX(scaleMax.value)
          .scaleY(scaleMax.value)
          .setDuration(400L)
          .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              super.onAnimationEnd(animation)
              // Sets the final values again so the container ends fully opaque and full size once
              // the animation ends.
              containerWithShadow.apply {
                alpha = alphaMax.value
                scaleX = scaleMax.value
                scaleY = scaleMax.value
              }
            }
          })
    }
  }

  override fun setAnchorView(view: View) = runnerDelegate.setAnchorView(view)

  override fun setCoverAreaView(view: View) = runnerDelegate.setCoverAreaView(view)

  override fun createDialog(context: Context): Dialog = runnerDelegate.createDialog(context)

  class DialogRunner : BaseAnchoredMarketDialogRunner<TabletPopoverMarketDialogRunner, TabletPopoverDialog>() {
    // Content lives inside the shadowed container rather than directly in this view.
    override var contentView: View
      get() = decorView.containerWithShadow.getContentView()
      set(value) {
        decorView.containerWithShadow.setContentView(value)
      }

    override fun doCreateDialog(
      context: Context,
      onDismiss: () -> Unit
    ): TabletPopoverDialog {
      return TabletPopoverDialog(context, decorView)
    }

    override fun updateDialogLocation(dialog: TabletPopoverDialog) {
      // Nothing is positioned here. The callback runs on each container measure pass and rewrites
      // the window attributes every time. It reports the chosen rect's size as the measured size.
      decorView.containerWithShadow.measureLambda = { measureWithMaximums ->
        val result = measureWindow(dialog.context, measureWithMaximums, anchorLocation)
        configureWindow(result, dialog)

        MeasuredSize(result.rect.width(), result.rect.height())
      }

      // Forces a measure pass so the callback above runs.
      decorView.containerWithShadow.requestLayout()
    }

    // rect holds the content area, without shadow padding, in display pixels. The two sides record
    // which anchor edge the window is aligned to.
    private class WindowPosition {
      var horizontalAnchorsSide = HorizontalAnchorSide.LEFT
      var verticalAnchorSize = VerticalAnchorSide.TOP
      val rect = Rect()
    }

    private fun measureWindow(
      context: Context,
      measureWithMaximums: (Int, Int) -> MeasuredSize,
      anchorLocation: Rect
    ): WindowPosition {
      val displayMetrics = context.resources.displayMetrics
      val spaceRight = displayMetrics.widthPixels - anchorLocation.left
      // spaceWidth is the larger of the span from the screen's left edge to anchor.right and the
      // span from anchor.left to the screen's right edge. For example, on a screen 1000 wide with
      // the anchor at 600..700, spaceRight is 400 and spaceWidth is 700.
      val spaceWidth = max(anchorLocation.right, spaceRight)
      val spaceBelow = displayMetrics.heightPixels - anchorLocation.bottom
      val spaceAbove = anchorLocation.top
      // The height limit is the smaller of the style's maxHeight and the bigger free space above or
      // below.
      val spaceHeight = min(decorView.style.maxHeight.toSize(context), max(spaceBelow, spaceAbove))

      val (contentWidth, contentHeight) = measureWithMaximums(spaceWidth, spaceHeight)
      // The window is at least as wide as the style minimum, the anchor, and the measured content.
      val windowWidth = max(decorView.style.minWidth.toSize(decorView.context), max(
          anchorLocation.width(),
          contentWidth
      ))

      return WindowPosition()
          .also {
            // This holds only when spaceRight is the larger span. In the 600..700 example it
            // fails, so the window's right edge sits at 700 and the window extends leftward.
            if (spaceRight >= spaceWidth) {
              it.rect.left = anchorLocation.left
              it.rect.right = it.rect.left + windowWidth
              it.horizontalAnchorsSide = HorizontalAnchorSide.LEFT
            } else {
              it.rect.right = anchorLocation.right
              it.rect.left = it.rect.right - windowWidth
              it.horizontalAnchorsSide = HorizontalAnchorSide.RIGHT
            }
            // Ties open below the anchor. The height is the measured content height, with no
            // minimum.
            if (spaceBelow >= spaceAbove) {
              it.rect.top = anchorLocation.bottom
              it.rect.bottom = it.rect.top + contentHeight
              it.verticalAnchorSize = VerticalAnchorSide.TOP
            } else {
              it.rect.bottom = anchorLocation.top
              it.rect.top = it.rect.bottom - contentHeight
              it.verticalAnchorSize = VerticalAnchorSide.BOTTOM
            }
          }
    }

    private fun configureWindow(
      result: WindowPosition,
      dialog: TabletPopoverDialog
    ) {
      // A copy of the current attributes is modified and assigned back. Offsetting by the padding
      // lines the container, not its shadow margin, up with the rect. For example, rect.left 300
      // with padding 16 gives x 284 and a width of rect width + 32.
      dialog.window!!.attributes =
        WindowManager.LayoutParams().apply {
          copyFrom(dialog.window!!.attributes)

          gravity = Gravity.LEFT or Gravity.TOP
          x = result.rect.left - decorView.paddingLeft
          y = result.rect.top - decorView.paddingTop
          width = result.rect.width() + decorView.paddingLeft + decorView.paddingRight
          height = result.rect.height() + decorView.paddingTop + decorView.paddingBottom
        }

      // The pivot goes at the edge touching the anchor, so the open animation appears to grow out
      // of it.
      when (result.horizontalAnchorsSide) {
        HorizontalAnchorSide.LEFT -> decorView.containerWithShadow.pivotX = 0f
        HorizontalAnchorSide.RIGHT -> decorView.containerWithShadow.pivotX = result
            .rect
            .width()
            .toFloat()
      }
      when (result.verticalAnchorSize) {
        VerticalAnchorSide.TOP -> decorView.containerWithShadow.pivotY = 0f
        VerticalAnchorSide.BOTTOM -> decorView.containerWithShadow.pivotY = result
            .rect
            .height()
            .toFloat()
      }
    }

    enum class HorizontalAnchorSide {
      LEFT,
      RIGHT
    }

    enum class VerticalAnchorSide {
      TOP,
      BOTTOM
    }
  }
}
