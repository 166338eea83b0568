package com.squareup.navigationbarapplets

/** What an applet tells the navigation bar. */
public sealed class AppletOutput {
  /** The applet asks the bar to open another applet. */
  public data class OpenApplet(val applet: NavigationBarApplet) : AppletOutput()
}
