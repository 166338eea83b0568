package com.squareup.perf

import android.os.Handler
import android.os.Looper
import android.view.Window
import curtains.onDecorViewReady
import java.lang.ref.WeakReference

/**
 * Installs a view tree observer listener once the window's decor view and its view tree observer
 * are ready. The listener is removed again the first time it fires, and then [callback] is invoked.
 */
internal object ViewTreeObservers {

  val handler = Handler(Looper.getMainLooper())

  fun <T : Any> installListener(
      window: Window,
      wrapper: ViewTreeObserverListenerWrapper<T>,
      callback: () -> Unit
  ) {
    fun installOnReadyDecorView() {
      val rootView = window.decorView.rootView
      val rootViewRef = WeakReference(rootView)
      var drawn = false
      // lateinit lets the wrapped lambda refer to its own listener so it can remove itself.
      lateinit var listener: T
      listener = wrapper.wrap {
        // Guards against the listener firing again before removal takes effect, so callback runs
        // once per install.
        if (drawn) return@wrap
        drawn = true

        // Look up the view again, because reference may have been cleared.
        rootViewRef.get()
            ?.let {
              rootViewRef.clear()
              val treeObserver = it.viewTreeObserver
              // Removing from an observer that is no longer alive throws IllegalStateException.
              if (treeObserver.isAlive) {
                wrapper.removeListener(treeObserver, listener)
              }
            }

        // Runs even when the root view was already collected.
        callback()
      }
      rootView.onViewTreeObserverReady { wrapper.addListener(it, listener) }
    }

    window.onDecorViewReady { installOnReadyDecorView() }
  }
}
