/*
 * Dagger factory for NoTouchReportingModule's TouchReporting; being an object, it is its own
 * single instance, which create() returns.
 */
package com.squareup.securetouch

import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull

public object NoTouchReportingModule_ProvideNoTouchReportingFactory : Factory<TouchReporting> {
  override fun get(): TouchReporting = provideNoTouchReporting()

  @JvmStatic
  public fun create(): NoTouchReportingModule_ProvideNoTouchReportingFactory = this

  /**
   * Each call asks the module again, which builds a new anonymous TouchReporting every time.
   */
  @JvmStatic
  public fun provideNoTouchReporting(): TouchReporting =
      checkNotNull(NoTouchReportingModule.provideNoTouchReporting(),
      "Cannot return null from a non-@Nullable @Provides method")
}
