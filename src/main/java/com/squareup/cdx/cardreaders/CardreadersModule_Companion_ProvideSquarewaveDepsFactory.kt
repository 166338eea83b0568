/*
 * Builds the SquarewaveLibraryComponent.ParentComponent dependency from five inputs: swipe bus,
 * bad-event sink, Application, main thread and TelephonyManager. The constructor and create() only
 * store the providers. get() resolves each provider at call time and hands the values, in that
 * order, to CardreadersModule.provideSquarewaveDeps. The static provideSquarewaveDeps method
 * rejects a null module result with an exception.
 */
package com.squareup.cdx.cardreaders

import android.app.Application
import android.telephony.TelephonyManager
import com.squareup.badbus.BadEventSink
import com.squareup.squarewave.library.SquarewaveLibraryComponent
import com.squareup.thread.executor.MainThread
import com.squareup.wavpool.swipe.SwipeBus
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CardreadersModule_Companion_ProvideSquarewaveDepsFactory(
  private val swipeBus: Provider<SwipeBus>,
  private val badEventSink: Provider<BadEventSink>,
  private val application: Provider<Application>,
  private val mainThread: Provider<MainThread>,
  private val telephonyManager: Provider<TelephonyManager>,
) : Factory<SquarewaveLibraryComponent.ParentComponent> {
  /**
   * The argument order must match provideSquarewaveDeps' parameter list, and all five providers
   * are resolved on every call.
   */
  public override fun `get`(): SquarewaveLibraryComponent.ParentComponent = provideSquarewaveDeps(swipeBus.`get`(),
      badEventSink.`get`(), application.`get`(), mainThread.`get`(), telephonyManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      swipeBus: Provider<SwipeBus>,
      badEventSink: Provider<BadEventSink>,
      application: Provider<Application>,
      mainThread: Provider<MainThread>,
      telephonyManager: Provider<TelephonyManager>,
    ): CardreadersModule_Companion_ProvideSquarewaveDepsFactory =
        CardreadersModule_Companion_ProvideSquarewaveDepsFactory(swipeBus, badEventSink,
            application, mainThread, telephonyManager)

    // Can be called directly with values that are already built, skipping the providers; a null
    // return from the module throws here.
    @JvmStatic
    public fun provideSquarewaveDeps(
      swipeBus: SwipeBus,
      badEventSink: BadEventSink,
      application: Application,
      mainThread: MainThread,
      telephonyManager: TelephonyManager,
    ): SquarewaveLibraryComponent.ParentComponent =
        Preconditions.checkNotNull(CardreadersModule.provideSquarewaveDeps(swipeBus,
            badEventSink, application, mainThread, telephonyManager),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
