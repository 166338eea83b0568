package com.squareup.checkoutflow.core.error

import com.squareup.ui.model.resources.TextModel

/** Whether the order error offers the buyer an action, and its label. */
sealed class ErrorAction {
  data class HasErrorAction(val text: TextModel<CharSequence>) : ErrorAction()

  object NoAction : ErrorAction()
}
