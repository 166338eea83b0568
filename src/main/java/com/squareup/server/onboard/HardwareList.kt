/*
 * Builds a hardware-list component from a title, a subtitle, per-product string lists and a
 * default product key, all stored through ComponentBuilder property entries.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class HardwareList : ComponentBuilder(ComponentType.HARDWARE_LIST) {
  var title by stringPropertyEntry<String?>()
  var subtitle by stringPropertyEntry<String?>()
  var productKeys by stringListPropertyEntry<List<String>?>("product_keys")
  /**
   * The names passed here differ from the Kotlin property names, so renaming a property leaves its
   * stored entry name unchanged.
   */
  var productNames by stringListPropertyEntry<List<String>?>("names")
  var productImages by stringListPropertyEntry<List<String>?>("image_urls")
  var disclaimers by stringListPropertyEntry<List<String>?>()
  var prices by stringListPropertyEntry<List<String>?>()
  var defaultProductKey by stringPropertyEntry<String?>("default_product_key")
}
