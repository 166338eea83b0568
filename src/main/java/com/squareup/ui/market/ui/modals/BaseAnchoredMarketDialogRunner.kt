package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting

/**
 * Base class for anchored dialogs.
 *
 * In order to anchor a dialog to some view, call [setAnchorView] on this runner.
 *
 * Even though we can determine the exact location where to anchor the dialog given
 * an anchor view, it's up to the [decorView] and the logic provided by the
 * implementor to determine how and whether to use that information.
 */
abstract class BaseAnchoredMarketDialogRunner<ViewT : View, DialogT : Dialog> :
  BaseMarketDialogRunner<ViewT, DialogT>(), AnchoredMarketDialogRunner {

  private var anchorView: View? = null
  private var cancelAnchor: (() -> Unit)? = null

  protected val anchorLocation = Rect()

  override fun setAnchorView(view: View) {
    // Passing the same view again does nothing. A new view first removes the old listener, so only
    // one view is tracked.
    if (anchorView != view) {
      cancelAnchor?.invoke()
      anchorView = view

      val location = IntArray(2)
      var newAnchorLocation = Rect()
      var oldAnchorLocation = Rect()
      val listener = ViewTreeObserver.OnGlobalLayoutListener {
        view.getLocationOnScreen(location)
        // Example: an anchor at screen (40, 100) sized 200x48 gives Rect(40, 100, 240, 148).
        newAnchorLocation.left = location[0]
        newAnchorLocation.top = location[1]
        newAnchorLocation.right = newAnchorLocation.left + view.width
        newAnchorLocation.bottom = newAnchorLocation.top + view.height

        if (oldAnchorLocation != newAnchorLocation) {

          // Swapping keeps oldAnchorLocation as the last reported bounds without allocating a new
          // Rect on each layout pass.
          val tmp = newAnchorLocation
          newAnchorLocation = oldAnchorLocation
          oldAnchorLocation = tmp

          setAnchorLocation(oldAnchorLocation)
        }
      }

      // Report the location right away only if the view already has a size.
      if (view.height > 0 && view.width > 0) {
        listener.onGlobalLayout()
      }
      view.viewTreeObserver.addOnGlobalLayoutListener(listener)
      cancelAnchor = { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
  }

  @CallSuper
  final override fun onDismissHandler() {
    super.onDismissHandler()
    // Layout changes of the anchor stop being reported after dismissal.
    cancelAnchor?.invoke()
  }

  @VisibleForTesting
  internal fun setAnchorLocation(rect: Rect) {
    anchorLocation.set(rect)
    maybeUpdateDialogLocation()
  }
}
