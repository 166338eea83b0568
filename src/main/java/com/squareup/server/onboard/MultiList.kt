/*
 * Builds a multiple-select-list component from a label, default keys, keys, titles, messages and a
 * maximum selection count.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class MultiList : ComponentBuilder(ComponentType.MULTIPLE_SELECT_LIST) {
  var label by stringPropertyEntry<String?>()
  var defaultKeys by stringListPropertyEntry<List<String>?>("default_keys")
  var keys by stringListPropertyEntry<List<String>?>()
  /**
   * Titles and messages are stored under the entry names values and sub_values.
   */
  var titles by stringListPropertyEntry<List<String>?>("values")
  var messages by stringListPropertyEntry<List<String>?>("sub_values")
  var maxSelectable by intPropertyEntry<Int?>("max_selected")
}
