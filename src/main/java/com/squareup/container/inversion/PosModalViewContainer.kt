/*
 * Builds and updates the dialogs for modal renderings. The view comes from the environment's
 * ViewRegistry, and a subclass wraps it in a Dialog. The dialog's window callback is then wrapped
 * so that touches and keys are swallowed unless input is enabled. Input is enabled only while the
 * window is attached and, when the activity can disable clicks, while it reports clicks allowed.
 * updateDialog later shows each new rendering on the view stored as the DialogRef extra.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.squareup.container.RootViewBackPressedHandler
import com.squareup.dialog.CanDisableClicks
import com.squareup.dialog.GlassDialogUtil
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.showRendering
import io.reactivex.disposables.Disposable

@OptIn(WorkflowUiExperimentalApi::class)
internal abstract class PosModalViewContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : PosModalContainer<Any>(context, attributeSet, defStyle, defStyleRes), HandlesBack {

  override fun buildDialog(
    initialModalRendering: Any,
    initialViewEnvironment: ViewEnvironment
  ): PosModalContainer.DialogRef<Any> {

    val viewBuilder = initialViewEnvironment[ViewRegistry]
    val view = viewBuilder.buildView(
        initialRendering = initialModalRendering, initialViewEnvironment = initialViewEnvironment,
        contextForNewView = context, container = this
    )

    val dialog = buildDialog(view)

    // Handle clicks that might be disallowed by the screen, e.g.
    // by a glass spinner.
    val canDisableClicks = GlassDialogUtil.activityAsCanDisableClicksOrNull(context)
    // The window is needed to wrap its callback and set its mode, so a dialog without one fails
    // here.
    val window = dialog.window!!

    val callback = window.callback
    window.callback = object : Window.Callback by callback {
      var attachedSub: Disposable? = null
      // Starts false, so input is dropped until the window is attached.
      var inputEnabled = false

      override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (inputEnabled) callback.dispatchTouchEvent(event) else true
      }

      override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is consumed only on ACTION_UP and sent to the environment's
        // RootViewBackPressedHandler. Returning true keeps the dialog's own back handling from
        // also running, while the ACTION_DOWN still reaches the original callback.
        return if (!inputEnabled) true
        else if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
          initialViewEnvironment[RootViewBackPressedHandler]
              .onBackPressed(view)
          true
        } else {
          callback.dispatchKeyEvent(event)
        }
      }

      override fun onAttachedToWindow() {
        callback.onAttachedToWindow()

        // With no click-disabling activity, input is simply on. Otherwise it stays off until
        // clicksAllowed emits.
        inputEnabled = canDisableClicks == null

        attachedSub = canDisableClicks?.clicksAllowed()?.subscribe { allowed ->
          inputEnabled = allowed

          if (!allowed) {
            // If the user was touching the screen and the spinner was
            // then shown, we need to explicitly tell the window to
            // ignore any further input from that gesture.
            GlassDialogUtil.createCancelEvent().also {
              // superDispatchTouchEvent sends the cancel straight to the view hierarchy, bypassing
              // this callback, which would drop it now that input is disabled.
              window.superDispatchTouchEvent(it)
              it.recycle()
            }
          }
        }
      }

      override fun onDetachedFromWindow() {
        // Cleanup runs only when a subscription exists. Disposing it stops later emissions from
        // re-enabling input after detach.
        attachedSub?.let {
          attachedSub = null
          inputEnabled = false

          it.dispose()
        }

        callback.onDetachedFromWindow()
      }
    }

    window.setBackgroundDrawableResource(android.R.color.transparent)

    // An existing decor view id is kept, and only a window with none gets windowId.
    if (window.decorView.id == View.NO_ID) {
      window.decorView.id = windowId
    }

    window.setSoftInputMode(
        SOFT_INPUT_ADJUST_RESIZE
    )

    dialog.coverView(this)

    return PosModalContainer.DialogRef(
        initialModalRendering, initialViewEnvironment, dialog, view
    )
  }

  /**
   * Id assigned to the decor view of this container's dialog windows when
   * they have none. Defaults to [View.NO_ID].
   */
  protected open val windowId: Int = View.NO_ID

  abstract fun buildDialog(contentView: View): Dialog

  // Looked up on each access rather than cached.
  protected val baseView: View
    get() = getChildAt(0)

  override fun onBackPressed(): Boolean {
    // Forward back presses to the base view.
    return HandlesBack.Helper.onBackPressed(baseView)
  }

  override fun updateDialog(
    dialogRef: PosModalContainer.DialogRef<Any>
  ) {
    (dialogRef.extra as View).apply {
      // Shows the latest rendering and environment on the view built in buildDialog, which the
      // DialogRef carries as extra. The cast fails if extra is not a View.
      showRendering(
          dialogRef.modalRendering, dialogRef.viewEnvironment
      )
    }
  }
}
