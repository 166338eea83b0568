package com.squareup.navigationbarapplets

import com.squareup.ui.model.resources.TextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Defines the datatype and everything needed to fulfill a navigation bar
 * container's menu interface.
 */
public interface NavigationBarApplet {
  /** Icon used for rendering the tab. */
  public val icon: Int

  /** Name used for labels and A11Y. */
  public val name: TextModel<String>

  /** Similar to [name] but meant to be generic for use with analytics events. */
  public val analyticsName: String

  /** Whether the tab is visible or not in the navigation bar. */
  public val visibility: Flow<Boolean>
    get() = flowOf(true)

  /** Whether the tab should have any badge. */
  public val badge: Flow<NavigationBarAppletBadge>
    get() = flowOf(NavigationBarAppletBadge.None)

  /**
   * Picks how the tab's content is built: from a legacy Applet fetched lazily, or from an
   * AppletWorkflow with its ViewRegistry. Unlike visibility and badge, this has no default.
   */
  public val appletFeatureProvider: AppletFeatureProvider
}
