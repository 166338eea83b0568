/*
 * Serves as the full-window decor of a tablet sheet dialog. It paints a black dim as its own
 * background and holds a bordered container pinned to the bottom center. Dialog work is forwarded
 * to a private DialogRunner, which the init block links back to this view as its decorView.
 * Content set through contentView goes into the bordered container. When the dialog is placed, its
 * window is sized to the delegate's cover area.
 */
package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.FourDimenModel
import kotlin.math.roundToInt

/**
 * Dialog runner for Tablet UI, which renders Dimmer behind and treats it as whole screen dialog.
 * Dialog content is rendered into padding area aligned to bottom edge.
 */
internal class TabletSheetMarketDialogRunner private constructor(
  context: Context,
  private val delegate: DialogRunner,
) : FrameLayout(context), MarketModalPaddings, AnchoredMarketDialogRunner {
  override val modalPaddings: FourDimenModel

  val dimAmount: Float

  internal var bordersView: FrameLayout = FrameLayout(context)

  private var childView: View? = null

  constructor(context: Context) : this(context, DialogRunner())

  init {
    id = R.id.market_modal_sheet_tablet_decor
    val sheetStyle = context.stylesheet<MarketStylesheet>().wideViewportSheetStyle

    modalPaddings = sheetStyle.padding
    bordersView.id = R.id.market_modal_sheet_tablet_borders
    // The container's width comes from the stylesheet, its height wraps the content, and
    // bottom-center gravity keeps the sheet at the bottom edge while the rest of this layout shows
    // the dim.
    addView(bordersView, FrameLayout.LayoutParams(sheetStyle.width.toSize(context), WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))

    // DialogRunner's contentView accessors and doCreateDialog all read decorView, so this link
    // ties them to this view's bordersView and childView.
    delegate.decorView = this

    dimAmount = sheetStyle.dimAmount

    bordersView.background = createSheetBackground(
      context,
      sheetStyle
    )
  }

  /**
   * Adjusts the dim value of the background
   *
   * @param progressFraction a value from 0-1
   */
  internal fun updateBackgroundOpacity(progressFraction: Float) {
    // Don't let values escape our acceptable states
    val clampedProgress = progressFraction.coerceIn(0f, 1f)
    // For example, dimAmount 0.5 at full progress gives 127.5, which rounds to 128; progress 0
    // gives alpha 0, which is fully transparent.
    val alpha = (255 * dimAmount * clampedProgress).roundToInt()
    setBackgroundColor(Color.argb(alpha, 0, 0, 0))
  }

  override fun createDialog(context: Context): Dialog {
    return delegate.createDialog(context)
  }

  override var contentView: View
    get() = delegate.contentView
    set(value) {
      delegate.contentView = value
    }

  override val decorView: View
    get() = delegate.decorView

  override var onDismiss: () -> Unit
    get() = delegate.onDismiss
    set(value) {
      delegate.onDismiss = value
    }

  override fun setAnchorView(view: View) {
    delegate.setAnchorView(view)
  }

  override fun setCoverAreaView(view: View) {
    delegate.setCoverAreaView(view)
  }

  private class DialogRunner : BaseAnchoredMarketDialogRunner<TabletSheetMarketDialogRunner, TabletSheetDialog>() {
    override var contentView: View
      get() = decorView.childView!!
      set(view) {
        // The previous child is removed first, so bordersView holds at most one content view.
        decorView.childView?.let { decorView.bordersView.removeView(it) }
        decorView.childView = view
        decorView.bordersView.addView(view)
      }

    override fun doCreateDialog(context: Context, onDismiss: () -> Unit): TabletSheetDialog {
      return TabletSheetDialog(context, decorView)
    }

    override fun updateDialogLocation(dialog: TabletSheetDialog) {
      // This throws if the dialog has no window. The current attributes are copied so only
      // position, size and gravity change. TOP or LEFT gravity makes x and y offsets from the
      // top-left corner, so a cover area spanning left 0, top 100, right 1200 and bottom 800 gives
      // x=0, y=100, width 1200 and height 700.
      with(dialog.window!!) {
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(attributes)
        lp.x = coverArea.left
        lp.y = coverArea.top
        lp.width = coverArea.width()
        lp.height = coverArea.height()
        lp.gravity = Gravity.TOP or Gravity.LEFT
        attributes = lp
      }
    }
  }
}
