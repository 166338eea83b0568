@file:JvmName("DialogCoverViewKt")

package com.squareup.container.inversion

import android.app.Dialog
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

/**
 * Sizes and places this dialog's window over view's on-screen bounds, follows every later layout
 * pass of view, and lets touches outside the window reach the windows beneath. Throws if the
 * dialog has no window.
 */
fun Dialog.coverView(view: View) {
  // Find the Dialog's window and verify it exists.
  val windowOrNull = window

  if (windowOrNull == null) {
    throw IllegalArgumentException("Dialog must be attached to a window.")
  }

  // The content of this function is enclosed in a function so it can
  // be attached to the ViewTreeObserver as well as invoked once below
  // if the view already exists and is measured (i.e. width > 0, height > 0)
  val setDialogSize = object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Find the view's rectangle.
      val viewBounds = Rect()
      // Only the visible part counts, so a partly clipped view gives a smaller window.
      view.getGlobalVisibleRect(viewBounds)

      // Create a new set of LayoutParams based on the Dialog's LayoutParams.
      val layoutParams = WindowManager.LayoutParams()
      // Copying keeps the window's other attributes, and only gravity, size and offsets are
      // changed.
      layoutParams.copyFrom(windowOrNull.attributes)

      // Compute the desired placement and size based on the view's position.
      layoutParams.gravity = Gravity.START or Gravity.TOP
      layoutParams.width = viewBounds.width()
      layoutParams.height = viewBounds.height()
      layoutParams.x = viewBounds.left
      layoutParams.y = viewBounds.top

      // Apply the LayoutParams to the Dialog window.
      windowOrNull.attributes = layoutParams

      // Allow touch to pass through the dialog to the underlying view.
      windowOrNull.setFlags(
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
      )
    }
  }

  // If the view is already measured, invoke the global layout listener
  // so that we don't care when the view is actually drawn.
  if (view.width > 0 && view.height > 0) {
    setDialogSize.onGlobalLayout()
  }

  view.viewTreeObserver
      .addOnGlobalLayoutListener(setDialogSize)

  // This replaces any dismiss listener already set on the dialog.
  setOnDismissListener {
    // If the view is still alive remove the setDialogSize listener.
    if (view.viewTreeObserver.isAlive) {
      view.viewTreeObserver
          .removeOnGlobalLayoutListener(setDialogSize)
    }
  }
}
