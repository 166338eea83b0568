/*
 * Wraps a window's existing Window.Callback so that touch events can be seen, and optionally
 * consumed, before the window's normal handling runs. Only dispatchTouchEvent adds behavior: it
 * hands the event to touchEventCallback first, and returns true without calling the delegate when
 * that callback returns true. Every other method, including generic motion and trackball dispatch,
 * passes its arguments unchanged to the delegate and returns the delegate's result. Apart from
 * touch interception, the window therefore behaves as it did before.
 */
package com.squareup.log.touch

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

internal class DelegatingTouchEventsWindowCallback(
  private val delegate: Window.Callback,
  private val touchEventCallback: (MotionEvent) -> Boolean
) : Window.Callback {
  /**
   * A true result from touchEventCallback marks the event as handled, so the delegate and the
   * views under it never receive that event. A false result lets dispatch continue normally, and
   * the delegate's own result is returned.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (touchEventCallback(event)) {
      return true
    }
    return delegate.dispatchTouchEvent(event)
  }

  /**
   * Generic motion events skip touchEventCallback and go straight to the delegate; only events
   * routed through dispatchTouchEvent are intercepted.
   */
  override fun dispatchGenericMotionEvent(event: MotionEvent?) = delegate.dispatchGenericMotionEvent(
      event)

  override fun dispatchKeyEvent(event: KeyEvent?) = delegate.dispatchKeyEvent(event)

  override fun dispatchKeyShortcutEvent(event: KeyEvent?) = delegate.dispatchKeyShortcutEvent(event)

  override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) =
    delegate.dispatchPopulateAccessibilityEvent(event)

  override fun dispatchTrackballEvent(event: MotionEvent?) =
    delegate.dispatchTrackballEvent(event)

  override fun onActionModeFinished(mode: ActionMode?) = delegate.onActionModeFinished(mode)
  override fun onActionModeStarted(mode: ActionMode?) = delegate.onActionModeStarted(mode)
  override fun onAttachedToWindow() = delegate.onAttachedToWindow()

  override fun onContentChanged() = delegate.onContentChanged()

  override fun onCreatePanelMenu(
    featureId: Int,
    menu: Menu
  ) = delegate.onCreatePanelMenu(featureId, menu)

  override fun onCreatePanelView(featureId: Int) =
    delegate.onCreatePanelView(featureId)

  override fun onDetachedFromWindow() = delegate.onDetachedFromWindow()

  override fun onMenuItemSelected(
    featureId: Int,
    item: MenuItem
  ) = delegate.onMenuItemSelected(featureId, item)

  override fun onMenuOpened(
    featureId: Int,
    menu: Menu
  ) = delegate.onMenuOpened(featureId, menu)

  override fun onPanelClosed(
    featureId: Int,
    menu: Menu
  ) = delegate.onPanelClosed(featureId, menu)

  override fun onPreparePanel(
    featureId: Int,
    view: View?,
    menu: Menu
  ) = delegate.onPreparePanel(featureId, view, menu)

  override fun onSearchRequested() = delegate.onSearchRequested()
  override fun onSearchRequested(searchEvent: SearchEvent?) =
    delegate.onSearchRequested(searchEvent)

  override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) =
    delegate.onWindowAttributesChanged(attrs)

  override fun onWindowFocusChanged(hasFocus: Boolean) = delegate.onWindowFocusChanged(hasFocus)
  override fun onWindowStartingActionMode(callback: ActionMode.Callback?) =
    delegate.onWindowStartingActionMode(callback)

  override fun onWindowStartingActionMode(
    callback: ActionMode.Callback?,
    type: Int
  ) = delegate.onWindowStartingActionMode(callback, type)
}
