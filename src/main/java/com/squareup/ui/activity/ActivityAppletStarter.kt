package com.squareup.ui.activity

/** Opens the activity applet from outside it, where the app has one. */
interface ActivityAppletStarter {
  interface ParentComponent {
    fun activityAppletStarter(): ActivityAppletStarter
  }

  /** For apps without the activity applet. */
  object NotSupported : ActivityAppletStarter
}
