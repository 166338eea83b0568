/*
 * Dagger module that binds the print error popup binder and the print job errors source to the
 * no-op implementations, so neither shows anything.
 */
package com.squareup.print.popup.error

import com.squareup.ui.main.PrintErrorPopupViewBinder
import com.squareup.ui.main.PrintJobErrors
import dagger.Binds
import dagger.Module

@Module
abstract class NoOpPrintErrorPopupModule {
  @Binds abstract fun bindPrintErrorPopup(
    printErrorPopup: NoOpPrintErrorPopupViewBinder
  ): PrintErrorPopupViewBinder

  @Binds abstract fun bindPrintJobErrors(
    printJobErrors: NoOpPrintJobErrors
  ): PrintJobErrors
}
