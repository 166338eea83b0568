/*
 * Shows a tooltip dialog with a fixed title, a message from the caller and a hide button, placed
 * to suit the screen layout. createDialog inflates the layout and sets its background from
 * backgroundDrawable. The hide button, the back button and a touch outside each end in
 * presenter.onDismissed(null). Both the background choice and the window position test
 * isLandscapeLongTablet, so the arrow drawable and the anchor corner always switch together.
 */
package com.squareup.orderentry

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.squareup.dialog.GlassDialog
import com.squareup.flowlegacy.DialogPopup
import com.squareup.glyph.SquareGlyphView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.Showing
import com.squareup.util.Device
import com.squareup.util.Dialogs
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.widgets.ScalingTextView
import shadow.com.squareup.mortar.PopupPresenter

/** Glass tooltip that shows the switch-employees education message. */
class SwitchEmployeesEducationPopup(
  context: Context,
  private val device: Device,
  private val message: String,
) : DialogPopup<Showing, Void?>(context) {

  override fun createDialog(
    info: Showing,
    withFlourish: Boolean,
    presenter: PopupPresenter<Showing, Void?>
  ): Dialog {
    val view = View.inflate(context, R.layout.order_entry_education_popup, null)
    view.background = backgroundDrawable

    // The title comes from a string resource; only the message body varies per instance.
    view.findById<ScalingTextView>(R.id.title).setText(R.string.legacy_order_switch_employee_tooltip_title)
    view.findById<MessageView>(R.id.message).text = message

    val hideButton = view.findById<SquareGlyphView>(R.id.hide_button)
    hideButton.setOnClickListener(View.OnClickListener { presenter.onDismissed(null) })

    // Once the hide button has been measured, keep the message clear of it.
    OneShotPreDrawListener.add(
        view
    ) {
      // This runs just before the first draw, after layout, so hideButton.width is measured; read
      // earlier it would still be 0. The right margin equal to the button width stops the message
      // text from running under the button.
      val layoutParams = view.findById<View>(R.id.message).layoutParams as LinearLayout.LayoutParams
      layoutParams.rightMargin = hideButton.width
    }

    val dialog = GlassDialog(context, R.style.Theme_Dialog_Tooltip)
    // Search-key presses are ignored so they do not act on the tooltip while it is open.
    dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener())
    dialog.setContentView(view)
    dialog.setCancelable(true)

    // Position the dialog.
    val lp = dialog.window!!.attributes
    val res = context.resources
    val topNavOffset = res.getDimensionPixelOffset(R.dimen.switch_employee_tool_tip_dialog_top_nav_offset)

    // Landscape long tablets anchor bottom-left beside the nav column: with a 300px column and a
    // 20px offset, x is 280 and y grows by 40 from its current value. Other screens anchor
    // top-right, with y equal to the minimum height minus the offset.
    if (device.currentScreenSize.isLandscapeLongTablet) {
      val leftPanelWidth = res.getDimensionPixelOffset(R.dimen.legacy_order_nav_column_landscape_width)
      lp.gravity = Gravity.LEFT or Gravity.BOTTOM
      lp.x = leftPanelWidth - topNavOffset
      lp.y += (topNavOffset * 2)
    } else {
      val minHeight = res.getDimensionPixelOffset(R.dimen.marin_min_height)
      lp.gravity = Gravity.RIGHT or Gravity.TOP
      lp.y = minHeight - topNavOffset
    }
    // The edited attributes are set back on the window so the new gravity and offsets are applied.
    dialog.window!!.attributes = lp

    dialog.setCanceledOnTouchOutside(true)

    // Notify when the dialog is canceled via the back button, etc.
    dialog.setOnCancelListener { _ -> presenter.onDismissed(null) }

    return dialog
  }

  /**
   * The landscape drawable has a left-down arrow and the other a right-up arrow, matching the
   * corner chosen in createDialog.
   */
  private val backgroundDrawable: Drawable
    get() {
      val backgroundResourceId =
          if (this.device.currentScreenSize.isLandscapeLongTablet) {
            R.drawable.switch_employee_tooltip_left_down_arrow
          } else {
            R.drawable.switch_employee_tooltip_right_up_arrow
          }

      // The !! throws if the drawable cannot be resolved.
      return ContextCompat.getDrawable(context, backgroundResourceId)!!
    }
}
