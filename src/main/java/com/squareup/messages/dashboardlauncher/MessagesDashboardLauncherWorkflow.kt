package com.squareup.messages.dashboardlauncher

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Opens the messages dashboard at a destination, showing a spinner meanwhile. */
interface MessagesDashboardLauncherWorkflow :
  Workflow<MessagesDashboardLauncherDestination, MessagesDashboardLauncherOutput, Map<PosLayering, Screen<*, *>>>
