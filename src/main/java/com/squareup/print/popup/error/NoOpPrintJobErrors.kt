/*
 * Reports no print job errors: the pending-errors stream never emits or completes, and the popup
 * request does nothing.
 */
package com.squareup.print.popup.error

import com.squareup.ui.main.PrintJobErrors
import io.reactivex.Observable
import javax.inject.Inject

class NoOpPrintJobErrors @Inject constructor() : PrintJobErrors {
  override fun pendingPrintJobErrors(): Observable<List<PrintJobErrors.PrintJobError>> =
    Observable.never()

  override fun showPrintJobErrorPopup() {}
}
