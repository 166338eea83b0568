/*
 * Builds the card reader StateMachineFactory for Dagger from five injected providers. get()
 * resolves the application, timings, main thread and BLE lock providers at call time but passes
 * the Bluetooth adapter provider through unresolved, so the module method decides when, or
 * whether, the adapter is fetched. create() only wraps the providers in a new factory, and the
 * static provideStateMachineFactory() makes the module call and refuses a null result.
 */
package com.squareup.cdx.cardreaders

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.cardreaders.StateMachineFactory
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RealHardwareCardreadersModule_Companion_ProvideStateMachineFactoryFactory(
  private val applicationProvider: Provider<Application>,
  private val bluetoothAdapterProvider: Provider<BluetoothAdapter>,
  private val timingsProvider: Provider<TmnTimings>,
  private val mainThreadProvider: Provider<MainThread>,
  private val bleLockProvider: Provider<BleLock>
) : Factory<StateMachineFactory> {
  /**
   * Each call reads the four providers again and asks the module for a new result; this class
   * stores nothing between calls.
   */
  override fun get(): StateMachineFactory {
    return provideStateMachineFactory(
        applicationProvider.get(),
        bluetoothAdapterProvider,
        timingsProvider.get(),
        mainThreadProvider.get(), bleLockProvider.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      application: Provider<Application>,
      bluetoothAdapter: Provider<BluetoothAdapter>,
      timings: Provider<TmnTimings>,
      mainThread: Provider<MainThread>,
      bleLock: Provider<BleLock>
    ): RealHardwareCardreadersModule_Companion_ProvideStateMachineFactoryFactory {
      return RealHardwareCardreadersModule_Companion_ProvideStateMachineFactoryFactory(
          application, bluetoothAdapter, timings, mainThread,
          bleLock
      )
    }

    @JvmStatic
    fun provideStateMachineFactory(
      application: Application,
      bluetoothAdapter: Provider<BluetoothAdapter>,
      timings: TmnTimings,
      mainThread: MainThread,
      bleLock: BleLock
    ): StateMachineFactory {
      // A null return throws a NullPointerException here.
      return Preconditions.checkNotNull(
          RealHardwareCardreadersModule.Companion.provideStateMachineFactory(
              application, bluetoothAdapter, timings, mainThread, bleLock
          ),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
