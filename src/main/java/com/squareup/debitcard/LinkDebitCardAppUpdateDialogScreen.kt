/*
 * Holds the callbacks the app-update dialog calls when the user goes to the Play Store or
 * dismisses the dialog.
 */
package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

data class LinkDebitCardAppUpdateDialogScreen(
  val onGoToPlayStore: () -> Unit,
  val onDismissed: () -> Unit
) : LayerRendering
