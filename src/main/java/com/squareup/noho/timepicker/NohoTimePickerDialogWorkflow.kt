/*
 * Takes picker props, renders legacy screens, and outputs a chosen or removed time.
 */
package com.squareup.noho.timepicker

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface NohoTimePickerDialogWorkflow :
    Workflow<NohoTimePickerDialogProps, NohoTimePickerDialogResult, Screen<*, *>>
