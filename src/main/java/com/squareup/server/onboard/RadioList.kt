package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

/**
 * A panel of mutually-exclusive choices.
 */
class RadioList : ComponentBuilder(ComponentType.SINGLE_SELECT_LIST) {
  /** The label of the radio list component. */
  var label: String? by stringPropertyEntry()

  /** The key of the default choice in the radio list. */
  var defaultKey: String? by stringPropertyEntry("default_key")

  /** Machine-readable identifiers for the radio list choices. */
  var keys: List<String>? by stringListPropertyEntry()

  /** Human-readable titles of the radio list choices. */
  var titles: List<String>? by stringListPropertyEntry("values")

  /** Human-readable descriptions of the radio list choices. */
  var messages: List<String>? by stringListPropertyEntry("sub_values")

  /** The callback name run when a component is interacted with. */
  var onClick: String? by stringPropertyEntry("click_action")
}
