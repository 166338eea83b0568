/*
 * Serves the DiagnosticsReporter binding from a stateless singleton. Every get calls
 * NonSquareDeviceRootModule.noDiagnosticsReporter through the static method, and create returns
 * this object.
 */
package com.squareup.x2

import com.squareup.payment.ledger.DiagnosticsReporter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NonSquareDeviceRootModule_Companion_NoDiagnosticsReporterFactory : Factory<DiagnosticsReporter> {
  override fun `get`(): DiagnosticsReporter = noDiagnosticsReporter()

  @JvmStatic
  public fun create(): NonSquareDeviceRootModule_Companion_NoDiagnosticsReporterFactory = this

  /**
   * checkNotNull makes a null return fail here, naming the non-Nullable provides rule.
   */
  @JvmStatic
  public fun noDiagnosticsReporter(): DiagnosticsReporter =
      Preconditions.checkNotNull(NonSquareDeviceRootModule.noDiagnosticsReporter(),
      "Cannot return null from a non-@Nullable @Provides method")
}
