package com.squareup.applet

import com.squareup.ui.main.RegisterTreeKey

/** A section of an applet: the screen it opens at and who may see it. */
abstract class AppletSection(val accessControl: SectionAccess) {
  abstract val initialScreen: RegisterTreeKey

  /** Whether only employees with one of the access control's permissions may open it. */
  val isRestricted: Boolean
    get() = accessControl.permissions.isNotEmpty()
}
