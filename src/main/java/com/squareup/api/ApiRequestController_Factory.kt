/*
 * Supplies ApiRequestController to Dagger from three providers. get() reads them in constructor
 * order and hands the values to newInstance; create only stores the providers.
 */
package com.squareup.api

import com.f2prateek.rx.preferences2.Preference
import com.squareup.pauses.PauseAndResumeRegistrar
import dagger.internal.Factory
import javax.inject.Provider

class ApiRequestController_Factory(
  private val apiSessionLoggerProvider: Provider<ApiSessionLogger>,
  private val pauseAndResumeRegistrarProvider: Provider<PauseAndResumeRegistrar>,
  private val latestApiSequenceUuidProvider: Provider<Preference<String>>
) : Factory<ApiRequestController> {
  /**
   * Every call yields a fresh controller with no request params and no pending result, so
   * onActivityCreated still has to run on it before it serves a request.
   */
  override fun get(): ApiRequestController = newInstance(
      apiSessionLoggerProvider.get(), pauseAndResumeRegistrarProvider.get(),
      latestApiSequenceUuidProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      apiSessionLoggerProvider: Provider<ApiSessionLogger>,
      pauseAndResumeRegistrarProvider: Provider<PauseAndResumeRegistrar>,
      latestApiSequenceUuidProvider: Provider<Preference<String>>
    ): ApiRequestController_Factory = ApiRequestController_Factory(
        apiSessionLoggerProvider, pauseAndResumeRegistrarProvider, latestApiSequenceUuidProvider
    )

    @JvmStatic
    fun newInstance(
      apiSessionLogger: ApiSessionLogger,
      pauseAndResumeRegistrar: PauseAndResumeRegistrar,
      latestApiSequenceUuid: Preference<String>
    ): ApiRequestController =
      ApiRequestController(apiSessionLogger, pauseAndResumeRegistrar, latestApiSequenceUuid)
  }
}
