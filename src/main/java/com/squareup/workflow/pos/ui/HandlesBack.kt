package com.squareup.workflow.pos.ui

import android.view.View
import com.squareup.workflow1.ui.backPressedHandler
import java.util.WeakHashMap

/**
 * A view (or a handler set on one) that can handle a back press; [onBackPressed] returns whether
 * it did.
 */
fun interface HandlesBack {
  fun onBackPressed(): Boolean

  /** Back handling for views that don't implement [HandlesBack] themselves. */
  object Helper {
    private val handlers = WeakHashMap<View, HandlesBack>()

    /**
     * Gives the back press to [view]: to the view itself when it is a [HandlesBack], else to the
     * handler set on it here, else to the workflow back handler set on it. False when none
     * handles it, or for a null view.
     */
    @JvmStatic fun onBackPressed(view: View?): Boolean {
      if (view == null) return false
      if (view is HandlesBack) return view.onBackPressed()
      handlers[view]?.let { return it.onBackPressed() }
      view.backPressedHandler?.let {
        it()
        return true
      }
      return false
    }

    /** Makes [handler] decide what a back press on [view] does; null removes it. */
    @JvmStatic fun setConditionalBackHandler(view: View, handler: HandlesBack?) {
      if (handler == null) handlers.remove(view) else handlers[view] = handler
    }

    /** Makes a back press on [view] run [handler] and count as handled; null removes it. */
    @JvmStatic fun setBackHandler(view: View, handler: Runnable?) {
      setConditionalBackHandler(view, handler?.let { HandlesBack { it.run(); true } })
    }
  }
}

public inline fun View.setBackHandler(
    crossinline handler: () -> Unit
) {
  // Always reports the back press as handled, after running handler.
  HandlesBack.Helper.setConditionalBackHandler(this, object : HandlesBack {
    override fun onBackPressed(): Boolean {
      handler()

      return true
    }
  })
}
