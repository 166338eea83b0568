package com.squareup.ui.main

import io.reactivex.Observable

/** The print jobs that failed and wait for the seller, and the popup that shows them. */
interface PrintJobErrors {
  fun pendingPrintJobErrors(): Observable<List<PrintJobError>>

  fun showPrintJobErrorPopup()

  /** A failed print job waiting for the seller to reprint or dismiss it. */
  interface PrintJobError
}
