/*
 * Dagger factory that builds a revocation workflow from providers of its messenger and logger.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import dagger.internal.Factory
import javax.inject.Provider

class SecureSessionRevocationWorkflow_Factory(
  private val messengerProvider: Provider<SingleCardreaderMessenger>,
  private val loggerProvider: Provider<StateLogger>
  ) : Factory<SecureSessionRevocationWorkflow> {
  /**
   * Pulls a fresh value from each provider and builds a new workflow on every call.
   */
  override fun get(): SecureSessionRevocationWorkflow =
      newInstance(messengerProvider.get(), loggerProvider.get())

  companion object {
    // Only wraps the providers; nothing is resolved until get is called.
    @JvmStatic
    fun create(
      messengerProvider: Provider<SingleCardreaderMessenger>,
      loggerProvider: Provider<StateLogger>
      ): SecureSessionRevocationWorkflow_Factory = SecureSessionRevocationWorkflow_Factory(
        messengerProvider, loggerProvider
    )

    // Builds the workflow directly from dependencies that are already resolved; get delegates
    // here.
    @JvmStatic
    fun newInstance(
      readerMessenger: SingleCardreaderMessenger,
      logger: StateLogger
      ): SecureSessionRevocationWorkflow = SecureSessionRevocationWorkflow(
        readerMessenger, logger
    )
  }
}
