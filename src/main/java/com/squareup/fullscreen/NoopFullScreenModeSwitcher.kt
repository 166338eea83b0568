package com.squareup.fullscreen

import android.view.Window

/** For apps that never go full screen: windows are left as they are. */
object NoopFullScreenModeSwitcher : FullScreenModeSwitcher {
  override fun monitorWindow(window: Window) = Unit
}
