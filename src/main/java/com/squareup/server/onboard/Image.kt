/*
 * Builds an image component from an image URL and an optional Size, which is stored as an enum
 * property entry.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class Image : ComponentBuilder(ComponentType.IMAGE) {
  var url by stringPropertyEntry<String?>("image_url")
  var size: Size? by enumPropertyEntry()

  enum class Size {
    SMALL,
    MEDIUM,
    LARGE,
    ORIGINAL,
    UNKNOWN
  }
}
