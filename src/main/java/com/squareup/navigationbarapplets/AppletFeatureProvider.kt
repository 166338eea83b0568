/*
 * Models the two ways a navigation bar applet supplies its content, as a sealed choice: a lazily
 * obtained Applet, or an AppletWorkflow paired with the ViewRegistry that renders it.
 */
package com.squareup.navigationbarapplets

import com.squareup.applet.Applet
import com.squareup.dagger.getValue
import com.squareup.workflow.ui.ViewRegistry
import dagger.Lazy

/**
 * Distinguishes between whether a given [NavigationBarApplet] uses an [Applet]
 * or the [AppletWorkflow].
 */
public sealed class AppletFeatureProvider {
  /**
   * Data-class equality compares only lazyApplet, because applet is declared in the body rather
   * than the constructor.
   */
  public data class LegacyAppletProvider(private val lazyApplet: Lazy<out Applet>) : AppletFeatureProvider() {
    public val applet: Applet by lazyApplet
  }

  public data class AppletWorkflowProvider(
    public val appletWorkflow: AppletWorkflow,
    public val appletViewRegistry: ViewRegistry
  ) : AppletFeatureProvider()
}
