package com.squareup.listpicker

import com.squareup.listpicker.ScreenData.EmptyStateScreen
import com.squareup.listpicker.ScreenData.PickerScreen
import com.squareup.workflow.pos.legacy.LayerRendering

/** The list of choices. */
internal data class ListPickerDataScreen(val data: PickerScreen) : LayerRendering

/** Shown instead of the list when there is nothing to pick from. */
internal data class ListPickerEmptyScreen(val data: EmptyStateScreen) : LayerRendering
