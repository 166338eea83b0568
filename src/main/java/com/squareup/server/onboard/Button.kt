/*
 * Builds a BUTTON onboarding component with a label, an action string and a Style kept as an enum
 * property.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class Button : ComponentBuilder(ComponentType.BUTTON) {
  var label: String? by stringPropertyEntry()
  var style: Style? by enumPropertyEntry()
  var action: String? by stringPropertyEntry()

  enum class Style {
    PRIMARY, SECONDARY, DESTRUCTIVE, UNKNOWN
  }
}
