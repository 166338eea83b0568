/*
 * Builds EcrNfcCommWorkflow instances by combining two arguments given per call with three
 * dependencies read from injected Providers. get() resolves the Providers at call time and passes
 * everything to newInstance, which holds the single constructor call; create only stores the
 * Providers.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.nfcutils.NfcAdapterShim
import com.squareup.util.ForegroundActivityProvider
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher

class EcrNfcCommWorkflow_Factory(
    private val foregroundActivityProvider: Provider<ForegroundActivityProvider>,
    private val nfcAdapterShim: Provider<NfcAdapterShim>,
    private val coroutineDispatcher: Provider<CoroutineDispatcher>,
) {
  /**
   * Each call fetches from the Providers anew, so whether dependencies are shared between
   * workflows depends on how those Providers are bound.
   */
  fun get(messenger: SingleCardreaderMessenger, stateLogger: StateLogger): EcrNfcCommWorkflow = newInstance(
        messenger, stateLogger, foregroundActivityProvider.get(), nfcAdapterShim.get(), coroutineDispatcher.get()
    )

  companion object {
    @JvmStatic
    fun create(
        foregroundActivityProvider: Provider<ForegroundActivityProvider>,
        nfcAdapterShim: Provider<NfcAdapterShim>,
        coroutineDispatcher: Provider<CoroutineDispatcher>,
    ): EcrNfcCommWorkflow_Factory = EcrNfcCommWorkflow_Factory(
          foregroundActivityProvider, nfcAdapterShim, coroutineDispatcher
      )

    // Argument order here must match the EcrNfcCommWorkflow constructor's parameter order.
    @JvmStatic
    fun newInstance(
        messenger: SingleCardreaderMessenger,
        stateLogger: StateLogger,
        foregroundActivityProvider: ForegroundActivityProvider,
        nfcAdapterShim: NfcAdapterShim,
        coroutineDispatcher: CoroutineDispatcher,
    ): EcrNfcCommWorkflow = EcrNfcCommWorkflow(
          messenger,
          stateLogger,
          foregroundActivityProvider,
          nfcAdapterShim,
          coroutineDispatcher,
      )
  }
}
