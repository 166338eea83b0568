/*
 * Supplies the Scoped hook that installs touch metrics. On each get it takes a RealTouchMetrics
 * from the held provider and passes it to PerfModule.installRealTouchMetrics. The static method
 * throws a NullPointerException with the given message if the result is null.
 */
package com.squareup.perf

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import shadow.mortar.Scoped

class PerfModule_Companion_InstallRealTouchMetricsFactory(
  private val param0: Provider<RealTouchMetrics>
) : Factory<Scoped> {
  override fun get(): Scoped = installRealTouchMetrics(param0.get())

  companion object {
    @JvmStatic
    fun installRealTouchMetrics(param0: RealTouchMetrics): Scoped {
      return Preconditions.checkNotNull(PerfModule.installRealTouchMetrics(param0),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }

    @JvmStatic
    fun create(
      param0: Provider<RealTouchMetrics>
    ): PerfModule_Companion_InstallRealTouchMetricsFactory {
      return PerfModule_Companion_InstallRealTouchMetricsFactory(param0)
    }
  }
}
