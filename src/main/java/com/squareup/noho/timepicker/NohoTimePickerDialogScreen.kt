/*
 * Pairs the picker props with callbacks for going back, choosing a time and removing it.
 */
package com.squareup.noho.timepicker

import com.squareup.workflow.pos.legacy.LayerRendering
import org.threeten.bp.LocalTime

data class NohoTimePickerDialogScreen(
  val props: NohoTimePickerDialogProps,
  val onGoBack: () -> Unit,
  val onTimeChosen: (LocalTime) -> Unit,
  val onRemoveTime: () -> Unit
) : LayerRendering
