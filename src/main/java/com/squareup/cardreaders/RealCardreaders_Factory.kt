/*
 * Dagger factory for RealCardreaders that holds one Provider per constructor dependency. get()
 * resolves every provider and passes the values to newInstance, which calls the constructor
 * directly. create() wraps a set of providers in a factory, while newInstance() lets callers pass
 * ready-made values and skip providers altogether.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.ms.MsFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class RealCardreaders_Factory(
    private val workflowRunnerFactory: Provider<CardreaderWorkflowRunnerFactory>,
    private val context: Provider<CoroutineContext>,
    private val store: Provider<CardreaderStore>,
    private val supportedCardreaders: Provider<SupportedCardreaders>,
    private val libraryLoader: Provider<LibraryLoader>,
    private val msFactory: Provider<MsFactory>,
    private val bluetoothUtils: Provider<BluetoothUtils>,
    private val bleCardreaderSearcher: Provider<BleCardreaderSearcher>,
    private val secureSessionRetryRequests: Provider<SecureSessionRetryRequests>,
    private val lifecycleListener: Provider<CardreadersLifecycleListener>
) : Factory<RealCardreaders> {
  /**
   * Every call resolves all ten providers in constructor order, so whether two RealCardreaders
   * share a dependency depends on how each provider is scoped, not on this factory.
   */
  override fun get(): RealCardreaders = newInstance(workflowRunnerFactory.get(),
      context.get(), store.get(), supportedCardreaders.get(), libraryLoader.get(),
      msFactory.get(), bluetoothUtils.get(), bleCardreaderSearcher.get(),
      secureSessionRetryRequests.get(), lifecycleListener.get())

  companion object {
    // Only stores the providers; nothing is resolved until get() is called on the returned
    // factory.
    @JvmStatic
    fun create(workflowRunnerFactory: Provider<CardreaderWorkflowRunnerFactory>,
        context: Provider<CoroutineContext>,
        store: Provider<CardreaderStore>,
        supportedCardreaders: Provider<SupportedCardreaders>,
        libraryLoader: Provider<LibraryLoader>,
        msFactory: Provider<MsFactory>,
        bluetoothUtils: Provider<BluetoothUtils>,
        bleCardreaderSearcher: Provider<BleCardreaderSearcher>,
        secureSessionRetryRequests: Provider<SecureSessionRetryRequests>,
        lifecycleListener: Provider<CardreadersLifecycleListener>): RealCardreaders_Factory =
        RealCardreaders_Factory(workflowRunnerFactory, context, store, supportedCardreaders,
            libraryLoader, msFactory, bluetoothUtils, bleCardreaderSearcher,
            secureSessionRetryRequests, lifecycleListener)

    // Arguments are forwarded by position, so the parameter order here must stay identical to the
    // RealCardreaders constructor's order whenever a dependency is added or moved.
    @JvmStatic
    fun newInstance(workflowRunnerFactory: CardreaderWorkflowRunnerFactory,
        context: CoroutineContext,
        store: CardreaderStore,
        supportedCardreaders: SupportedCardreaders,
        libraryLoader: LibraryLoader,
        msFactory: MsFactory,
        bluetoothUtils: BluetoothUtils,
        bleCardreaderSearcher: BleCardreaderSearcher,
        secureSessionRetryRequests: SecureSessionRetryRequests,
        lifecycleListener: CardreadersLifecycleListener): RealCardreaders = RealCardreaders(
        workflowRunnerFactory, context, store, supportedCardreaders, libraryLoader,
        msFactory, bluetoothUtils, bleCardreaderSearcher, secureSessionRetryRequests,
        lifecycleListener)
  }
}
