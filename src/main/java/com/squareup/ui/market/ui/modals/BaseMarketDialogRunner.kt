package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper

/**
 * Base class for [Dialog]-based dialogs.
 */
abstract class BaseMarketDialogRunner<ViewT : View, DialogT : Dialog> : MarketDialogRunner {

  override lateinit var decorView: ViewT

  /**
   * Null until createDialog runs. Earlier position updates are only recorded in coverArea.
   */
  protected var dialog: DialogT? = null
    private set

  private var coverAreaView: View? = null
  private var cancelCoverArea: (() -> Unit)? = null

  protected val coverArea = Rect()
  override var onDismiss: () -> Unit = {}

  /**
   * Registers a new [View] with the [BaseMarketDialogRunner] as its cover area position. Passing
   * a new [View] in will replace the previous [View], causing this [BaseMarketDialogRunner] to be
   * positioned w.r.t. to the new [View] instead.
   */
  override fun setCoverAreaView(view: View) {
    if (coverAreaView != view) {
      cancelCoverArea?.invoke()
      coverAreaView = view

      val location = IntArray(2)
      var newCoverArea = Rect()
      var oldCoverArea = Rect()
      val listener = ViewTreeObserver.OnGlobalLayoutListener {
        view.getLocationOnScreen(location)
        newCoverArea.left = location[0]
        newCoverArea.top = location[1]
        newCoverArea.right = newCoverArea.left + view.width
        newCoverArea.bottom = newCoverArea.top + view.height

        // A layout pass that leaves the bounds unchanged reports nothing, so updateDialogLocation
        // runs only when the view moves or resizes.
        if (oldCoverArea != newCoverArea) {

          val tmp = newCoverArea
          newCoverArea = oldCoverArea
          oldCoverArea = tmp

          setCoverArea(oldCoverArea)
        }
      }

      // Report the area right away only if the view already has a size.
      if (view.height > 0 && view.width > 0) {
        listener.onGlobalLayout()
      }
      view.viewTreeObserver.addOnGlobalLayoutListener(listener)
      cancelCoverArea = { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
  }

  internal fun setCoverArea(rect: Rect) {
    coverArea.set(rect)
    maybeUpdateDialogLocation()
  }

  /**
   * Returns null when no dialog exists yet. The recorded cover area is applied later in
   * createDialog.
   */
  fun maybeUpdateDialogLocation(): Unit? {
    return dialog?.let { updateDialogLocation(it) }
  }

  @CallSuper
  override fun createDialog(context: Context): DialogT {
    return doCreateDialog(context, onDismiss).also {
      dialog = it

      // Positions the new dialog using whatever cover area was recorded before it existed.
      updateDialogLocation(it)
      // Dismissal goes through onDismissHandler so subclasses can stop their own tracking as well.
      it.setOnDismissListener { onDismissHandler() }
    }
  }

  abstract fun updateDialogLocation(dialog: DialogT)

  // Stops tracking the cover area once the dialog is dismissed.
  protected open fun onDismissHandler() {
    cancelCoverArea?.invoke()
  }

  /**
   * Creates the underlying [Dialog] for this [BaseMarketDialogRunner], handing it [onDismiss].
   */
  abstract fun doCreateDialog(
    context: Context,
    onDismiss: () -> Unit
  ): DialogT
}
