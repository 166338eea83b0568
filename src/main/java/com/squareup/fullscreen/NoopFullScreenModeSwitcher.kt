package com.squareup.fullscreen

import android.view.Window

/** For apps that leave their windows' mode to the embedding app. */
object NoopFullScreenModeSwitcher : FullScreenModeSwitcher {
  override fun monitorWindow(window: Window) = Unit
}
