package com.squareup.checkoutflow.selecttender

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/**
 * A screen for showing tender options.
 */
fun createSelectTenderScreen(screenData: SelectTenderScreenData): Screen<*, *> =
  Screen(SelectTenderScreenData.KEY, screenData, WorkflowInput.disabled())
