package com.squareup.separatedprintouts

import com.squareup.separatedprintouts.api.HasSeparatedPrintouts
import javax.inject.Inject

/** For apps that print nothing apart from the receipt. */
class NeverHasSeparatedPrintouts @Inject constructor() : HasSeparatedPrintouts {
  override fun hasSeparatedPrintouts() = false
}
