/*
 * Holds an error dialog's text and callbacks; retry is hidden by default and both callbacks
 * default to no-ops.
 */
package com.squareup.crm.workflow

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class ErrorDialogScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val showRetry: Boolean = false,
  val onRetry: () -> Unit = {},
  val onCancel: () -> Unit = {}
) : LayerRendering
