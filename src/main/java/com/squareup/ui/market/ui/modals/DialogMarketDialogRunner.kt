/*
 * Builds the frame shown by centered Market dialogs: a window-filling layout with a black backdrop
 * that DialogImpl's fade dims, holding a centered borders frame that wraps the caller's content.
 * Padding, width, dim amount and border background come from the stylesheet's dialog style. Runner
 * calls are delegated to a private DialogRunner. It creates the DialogImpl around this frame,
 * swaps content inside the borders frame, and sizes the window to the cover area.
 */
package com.squareup.ui.market.ui.modals

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.FourDimenModel
import kotlin.math.roundToInt

class DialogMarketDialogRunner private constructor(
  context: Context,
  private val dialogRunner: DialogRunner
) : FrameLayout(context), MarketModalPaddings, MarketDialogRunner by dialogRunner {
  override val modalPaddings: FourDimenModel
  private val dimAmount: Float
  private var childView: View? = null
  internal var bordersView: FrameLayout

  constructor(context: Context) : this(context, DialogRunner())

  init {
    bordersView = FrameLayout(context)

    dialogRunner.decorView = this

    val style = context.stylesheet<MarketStylesheet>().dialogStyle

    modalPaddings = FourDimenModel.absolute(
        left = style.leftPadding,
        top = style.topPadding,
        right = style.rightPadding,
        bottom = style.bottomPadding
    )

    // The style width is capped to leave minSidesMargin on both sides. For example, 600 px on a
    // 700 px screen with 100 px margins gives min(600, 500) = 500.
    val width = style.width.toOffset(context).coerceAtMost(
        context.resources.displayMetrics.widthPixels -
            style.minSidesMargin.toOffset(context) * 2
    )
    addView(
        bordersView,
        LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    )
    dialogRunner.decorView = this
    dimAmount = style.dimAmount

    bordersView.background = style.background.toDrawableModel().toDrawable(context)
  }

  /**
   * Alpha is 255 × dimAmount × percentage, so with dimAmount 0.4 halfway through the fade it is
   * 51.
   */
  internal fun updateBackgroundOpacity(percentage: Float) {
    setBackgroundColor(
        Color.argb(
            (255 * dimAmount * percentage).roundToInt(),
            0, 0, 0
        )
    )
  }

  private class DialogRunner :
      BaseMarketDialogRunner<DialogMarketDialogRunner, DialogImpl>() {

    override fun doCreateDialog(
      context: Context,
      onDismiss: () -> Unit
    ) = DialogImpl(context, decorView)

    /**
     * Reading this before any set throws, because childView starts as null.
     */
    override var contentView: View
      get() = decorView.childView!!
      set(value) {
        // Any previous content is removed, so the borders frame holds at most one content child.
        decorView.childView
            ?.let {
              decorView.bordersView.removeView(it)
            }

        decorView.childView = value
        decorView.bordersView.addView(value)
      }

    /**
     * Places the window at the cover area's top-left corner with exactly the cover area's width
     * and height.
     */
    override fun updateDialogLocation(dialog: DialogImpl) {
      dialog.window!!.let { window ->
        window.attributes = WindowManager.LayoutParams().apply {
          @Suppress("DEPRECATION")
          copyFrom(window.attributes)
          x = coverArea.left
          y = coverArea.top
          width = coverArea.width()
          height = coverArea.height()
          gravity = Gravity.TOP or Gravity.LEFT
        }
      }
    }
  }
}
