package com.squareup.ui.main

import io.reactivex.Observable

/** Print jobs that failed and wait for the user, and the popup that shows them. */
interface PrintJobErrors {
  fun pendingPrintJobErrors(): Observable<List<PrintJobError>>

  fun showPrintJobErrorPopup()

  /** A failed print job. */
  class PrintJobError
}
