package com.squareup.noho.datepicker

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** Shows a date picker dialog and reports the date picked, or that it was cleared or closed. */
interface NohoDatePickerDialogWorkflow :
  Workflow<NohoDatePickerDialogProps, NohoDatePickerDialogOutput, LayerRendering>
