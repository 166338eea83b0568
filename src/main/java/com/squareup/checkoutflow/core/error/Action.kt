package com.squareup.checkoutflow.core.error

import com.squareup.ui.model.resources.TextModel

/** The error screen's action button, when it has one. */
sealed class Action {
  data class HasAction(val title: TextModel<CharSequence>, val onClicked: () -> Unit) : Action()

  object NoAction : Action()
}
