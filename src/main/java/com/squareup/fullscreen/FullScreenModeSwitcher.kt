package com.squareup.fullscreen

import android.view.Window

/** Keeps the app's windows in or out of full-screen mode, as the device is set up. */
interface FullScreenModeSwitcher {
  /** Puts [window] in the app's mode, and keeps it there. */
  fun monitorWindow(window: Window)
}
