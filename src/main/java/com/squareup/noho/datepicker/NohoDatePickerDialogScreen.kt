/*
 * Describes the date picker dialog layer: the picker props and callbacks for an updated date, a
 * removal and a close.
 */
package com.squareup.noho.datepicker

import com.squareup.workflow.pos.legacy.LayerRendering
import org.threeten.bp.LocalDate

data class NohoDatePickerDialogScreen(
  val state: NohoDatePickerDialogProps,
  val onUpdate: (LocalDate, Boolean) -> Unit,
  val onRemove: () -> Unit,
  val onClose: () -> Unit
) : LayerRendering
