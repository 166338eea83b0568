package com.squareup.applet

/** The applets of the build, in the order the navigation shows them. */
interface Applets {
  val applets: List<Applet>
}
