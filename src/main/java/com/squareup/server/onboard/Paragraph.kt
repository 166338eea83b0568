/*
 * Builds a paragraph component that stores its html under the "text" key and its style as an enum
 * entry.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class Paragraph : ComponentBuilder(ComponentType.PARAGRAPH) {

  var label: String? by stringPropertyEntry()

  var html: String? by stringPropertyEntry("text")

  var style: Style? by enumPropertyEntry<Style>()

  enum class Style {
    UNKNOWN,
    INFO,
    ERROR
  }
}
