/*
 * Builds a Dialog for the panel DSL. The title, the message and the negative, positive and neutral
 * button texts are aliased to the matching fields of one internal Dialog.Builder.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Dialog
import com.squareup.util.alias

@PanelDsl class DialogBuilder {
  internal val builder = Dialog.Builder()
  var title: String? by alias(builder::title)
  var message: String? by alias(builder::message)
  var negativeButtonText: String? by alias(builder::negative_button_text)
  var positiveButtonText: String? by alias(builder::positive_button_text)
  var neutralButtonText: String? by alias(builder::neutral_button_text)
}
