/*
 * Pairs a login operation type with the loading text and spinner flag used while it runs.
 */
package com.squareup.ui.login

import com.squareup.ui.model.resources.TextModel

data class Operation(
  val loadingTextId: Int?,
  val type: OperationType,
  val loadingText: TextModel<String>? = null,
  val showSpinner: Boolean = true
) {
  companion object {
    /**
     * Idle value: it has no loading text and its spinner flag is off.
     */
    val NONE: Operation = Operation(
        loadingTextId = null,
        type = OperationType.None,
        loadingText = null,
        showSpinner = false
    )
  }
}
