package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Dialog
import com.squareup.util.alias

/**
 * Each property maps to the Dialog.Builder field of the same name, so each button text is set
 * independently.
 */
@PanelDsl class DialogBuilder {
  internal val builder = Dialog.Builder()
  var title: String? by builder::title.alias()
  var message: String? by builder::message.alias()
  var negativeButtonText: String? by builder::negative_button_text.alias()
  var positiveButtonText: String? by builder::positive_button_text.alias()
  var neutralButtonText: String? by builder::neutral_button_text.alias()
}
