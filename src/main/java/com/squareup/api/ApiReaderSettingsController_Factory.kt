/*
 * Supplies ApiReaderSettingsController to Dagger from providers of its clock, analytics and
 * request controller. get() reads each provider once and passes the values to newInstance, the one
 * place that calls the constructor.
 */
package com.squareup.api

import com.squareup.analytics.Analytics
import com.squareup.util.Clock
import dagger.internal.Factory
import javax.inject.Provider

class ApiReaderSettingsController_Factory(
  private val clockProvider: Provider<Clock>,
  private val analyticsProvider: Provider<Analytics>,
  private val apiRequestControllerProvider: Provider<ApiRequestController>
) : Factory<ApiReaderSettingsController> {
  /**
   * Each call builds a new controller, so any one-per-activity scoping has to come from whatever
   * wraps this factory.
   */
  override fun get(): ApiReaderSettingsController =
    newInstance(clockProvider.get(), analyticsProvider.get(), apiRequestControllerProvider.get())

  companion object {
    @JvmStatic
    fun create(
      clockProvider: Provider<Clock>,
      analyticsProvider: Provider<Analytics>,
      apiRequestControllerProvider: Provider<ApiRequestController>
    ): ApiReaderSettingsController_Factory = ApiReaderSettingsController_Factory(clockProvider, analyticsProvider, apiRequestControllerProvider)

    @JvmStatic
    fun newInstance(
      clock: Clock,
      analytics: Analytics,
      apiRequestController: ApiRequestController
    ): ApiReaderSettingsController = ApiReaderSettingsController(clock, analytics, apiRequestController)
  }
}
