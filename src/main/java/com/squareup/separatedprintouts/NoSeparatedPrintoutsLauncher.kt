package com.squareup.separatedprintouts

import com.squareup.container.ContainerTreeKey
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import javax.inject.Inject

/** For apps without separated printouts, whose checkouts never ask to launch them. */
class NoSeparatedPrintoutsLauncher @Inject constructor() : SeparatedPrintoutsLauncher {
  override fun launchViaBootstrapScreen(parentKey: ContainerTreeKey, args: SeparatedPrintoutsInput) {
    throw UnsupportedOperationException("Separated printouts can't launch here: $args")
  }
}
