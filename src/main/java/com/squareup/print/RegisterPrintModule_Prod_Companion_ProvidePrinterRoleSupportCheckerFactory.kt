/*
 * Supplies the PrinterRoleSupportChecker from the Prod module; since it needs no dependencies, a
 * single object serves as the factory and create returns that same instance.
 */
package com.squareup.print

import com.squareup.ui.settings.printerstations.station.PrinterRoleSupportChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RegisterPrintModule_Prod_Companion_ProvidePrinterRoleSupportCheckerFactory :
    Factory<PrinterRoleSupportChecker> {
  override fun `get`(): PrinterRoleSupportChecker = providePrinterRoleSupportChecker()

  @JvmStatic
  fun create():
      RegisterPrintModule_Prod_Companion_ProvidePrinterRoleSupportCheckerFactory = this

  /**
   * Each call still asks the module for a new checker and throws with the message on null.
   */
  @JvmStatic
  fun providePrinterRoleSupportChecker(): PrinterRoleSupportChecker =
      Preconditions.checkNotNull(RegisterPrintModule.Prod.providePrinterRoleSupportChecker(),
      "Cannot return null from a non-@Nullable @Provides method")
}
