package com.squareup.separatedprintouts.api

/** Whether the sale's items print on printouts of their own, apart from the receipt. */
interface HasSeparatedPrintouts {
  fun hasSeparatedPrintouts(): Boolean
}
