/*
 * Stateless singleton factory that calls PerfModule.provideRealTouchMetrics on every get, so each
 * call yields a new RealTouchMetrics. It keeps no instance, rejects a null result, and create
 * returns this object.
 */
package com.squareup.perf

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object PerfModule_Companion_ProvideRealTouchMetricsFactory : Factory<RealTouchMetrics> {
  override fun get(): RealTouchMetrics = provideRealTouchMetrics()

  @JvmStatic
  fun provideRealTouchMetrics(): RealTouchMetrics {
    return Preconditions.checkNotNull(PerfModule.provideRealTouchMetrics(),
        "Cannot return null from a non-@Nullable @Provides method")
  }

  @JvmStatic
  fun create(): PerfModule_Companion_ProvideRealTouchMetricsFactory {
    return this
  }
}
