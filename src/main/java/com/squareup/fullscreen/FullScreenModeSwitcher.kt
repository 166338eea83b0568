package com.squareup.fullscreen

import android.view.Window

/** Keeps the windows the app shows (its dialogs among them) in the app's full screen mode. */
interface FullScreenModeSwitcher {
  fun monitorWindow(window: Window)
}
