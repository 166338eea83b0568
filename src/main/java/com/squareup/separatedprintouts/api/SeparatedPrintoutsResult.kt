package com.squareup.separatedprintouts.api

/** How separated printouts end. */
sealed class SeparatedPrintoutsResult {
  /** The printouts are done and the checkout goes on. */
  object Finished : SeparatedPrintoutsResult()
}
