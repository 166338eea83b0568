/*
 * Holds one provider per constructor argument and resolves all four on each get(), so every call
 * builds a new controller; the @SingleIn scope declared on the controller is not applied by this
 * factory.
 */
package com.squareup.api

import android.content.res.Resources
import com.squareup.analytics.Analytics
import com.squareup.util.Clock
import dagger.internal.Factory
import javax.inject.Provider

class ApiAddCardOnFileController_Factory(
  private val clockProvider: Provider<Clock>,
  private val analyticsProvider: Provider<Analytics>,
  private val resourcesProvider: Provider<Resources>,
  private val apiRequestControllerProvider: Provider<ApiRequestController>
) : Factory<ApiAddCardOnFileController> {
  /**
   * Arguments are resolved in constructor order: clock, analytics, resources, then the request
   * controller.
   */
  override fun get(): ApiAddCardOnFileController =
    newInstance(clockProvider.get(), analyticsProvider.get(), resourcesProvider.get(), apiRequestControllerProvider.get())

  companion object {
    // @JvmStatic exposes create and newInstance as static methods to Java callers, matching the
    // Java factories.
    @JvmStatic
    fun create(
      clockProvider: Provider<Clock>,
      analyticsProvider: Provider<Analytics>,
      resourcesProvider: Provider<Resources>,
      apiRequestControllerProvider: Provider<ApiRequestController>
    ): ApiAddCardOnFileController_Factory = ApiAddCardOnFileController_Factory(clockProvider, analyticsProvider, resourcesProvider, apiRequestControllerProvider)

    @JvmStatic
    fun newInstance(
      clock: Clock,
      analytics: Analytics,
      resources: Resources,
      apiRequestController: ApiRequestController
    ): ApiAddCardOnFileController = ApiAddCardOnFileController(clock, analytics, resources, apiRequestController)
  }
}
