package com.squareup.messages.dashboardlauncher

import com.squareup.workflow.pos.legacy.LayerRendering

/** A spinner over the screens while the dashboard is launched. */
object SpinnerDialogScreen : LayerRendering
