package com.squareup.messages.dashboardlauncher

/** Whether a customer's messages open in the messages dashboard. */
interface MessagesDashboardLauncherVisibility {
  fun enabled(): Boolean
}
