/*
 * Gives the graph the module's printer-scouts provider, whose set is empty. Each get() asks the
 * module anew, and checkNotNull throws with the given message if the module returns null.
 */
package com.squareup.sdk.reader

import com.squareup.print.PrinterScoutsProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

object ReaderSdkAppComponent_Module_NoPrinterScoutsFactory : Factory<PrinterScoutsProvider> {
  override fun get(): PrinterScoutsProvider = noPrinterScouts()

  @JvmStatic
  fun create(): ReaderSdkAppComponent_Module_NoPrinterScoutsFactory = this

  @JvmStatic
  fun noPrinterScouts(): PrinterScoutsProvider = Preconditions.checkNotNull(
      ReaderSdkAppComponent.Module.noPrinterScouts(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
