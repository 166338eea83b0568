package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Panel
import com.squareup.util.alias

/**
 * Store a list of components that belong to this panel.
 */
@PanelDsl
class PanelBuilder {
  internal val builder = Panel.Builder()

  var title: String? by alias(builder::title)

  /**
   * Add the navigation spec for this panel.
   */
  fun navigation(configure: NavigationBuilder.() -> Unit) {
    // Replaces any navigation set earlier, including the default that panelWithName installs.
    builder.navigation = NavigationBuilder().apply(configure).builder.build()
  }

  /**
   * Add a list of components to this [Panel].
   */
  fun components(configure: ComponentsBuilder.() -> Unit) {
    // Appends, so calling components more than once accumulates every block in order.
    builder.components += ComponentsBuilder().apply(configure).components
  }
}
