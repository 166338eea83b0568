/*
 * A dialog that hosts the popover runner view at wrap-content size and cancels on an outside
 * touch. Cancelling calls the runner's onDismiss. Showing it starts the runner's open animation
 * first.
 */
package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.squareup.sdk.reader.api.R

public class TabletPopoverDialog internal constructor(
  context: Context,
  private val view: TabletPopoverMarketDialogRunner
) : Dialog(context, R.style.PopoverTabletDialog) {

  init {
    setContentView(
        view,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
    setCanceledOnTouchOutside(true)
    window!!.apply {
      addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
      addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
    }
    setOnCancelListener { view.onDismiss() }
  }

  override fun show() {
    // Called before super.show() so the container already has its faded, shrunk start values when
    // the window first appears.
    view.startOpenAnimation()

    super.show()
  }
}
