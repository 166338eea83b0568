package com.squareup.separatedprintouts.api

import com.squareup.container.ContainerTreeKey

/** Starts separated printouts for [args] on top of the screens of [parentKey]. */
interface SeparatedPrintoutsLauncher {
  fun launchViaBootstrapScreen(parentKey: ContainerTreeKey, args: SeparatedPrintoutsInput)
}
