package com.squareup.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import io.reactivex.disposables.Disposable

/**
 * A dialog that, like the activity under it, takes no touches or keys while the activity disallows
 * clicks (see [CanDisableClicks]); a gesture under way when that happens is canceled.
 */
open class GlassDialog(context: Context, theme: Int) : Dialog(context, theme) {
  private val canDisableClicks = GlassDialogUtil.activityAsCanDisableClicksOrNull(context)
  private var clicksAllowed = true
  private var clicksAllowedSub: Disposable? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    clicksAllowedSub = canDisableClicks?.clicksAllowed()?.subscribe { allowed ->
      clicksAllowed = allowed
      if (!allowed) {
        GlassDialogUtil.createCancelEvent().also {
          window?.superDispatchTouchEvent(it)
          it.recycle()
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    clicksAllowedSub?.dispose()
    clicksAllowedSub = null
    super.onDetachedFromWindow()
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
    if (clicksAllowed) super.dispatchTouchEvent(ev) else true

  override fun dispatchKeyEvent(event: KeyEvent): Boolean =
    if (clicksAllowed) super.dispatchKeyEvent(event) else true
}
