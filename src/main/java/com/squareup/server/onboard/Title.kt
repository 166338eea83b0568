package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

/**
 * A panel with primary/secondary messaging.
 */
class Title : ComponentBuilder(ComponentType.PANEL_TITLE) {
  /** The title of the panel. */
  var title: String? by stringPropertyEntry()

  /** The subtitle/message of the panel. */
  var subtitle: String? by stringPropertyEntry()
}
