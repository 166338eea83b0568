package com.squareup.noho.timepicker

import com.squareup.workflow.pos.PosViewBuilder

/** A [PosViewBuilder] that builds Noho time picker dialogs. */
interface NohoTimePickerDialogViewBuilder : PosViewBuilder
