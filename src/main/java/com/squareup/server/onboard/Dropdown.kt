/*
 * Builds a dropdown-list component whose label, placeholder hint, default key, and key and value
 * lists are stored through ComponentBuilder property entries.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class Dropdown : ComponentBuilder(ComponentType.DROPDOWN_LIST) {
  var label by stringPropertyEntry<String?>()
  var hint by stringPropertyEntry<String?>("placeholder_text")
  var defaultKey by stringPropertyEntry<String?>("default_key")
  var keys by stringListPropertyEntry<List<String>?>()
  var values by stringListPropertyEntry<List<String>?>()
}
