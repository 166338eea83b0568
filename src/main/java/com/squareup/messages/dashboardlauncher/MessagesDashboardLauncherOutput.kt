package com.squareup.messages.dashboardlauncher

/** The dashboard was launched, or could not be: the launcher is done. */
object MessagesDashboardLauncherOutput
