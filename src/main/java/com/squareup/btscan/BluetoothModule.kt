/*
 * Wires the Bluetooth scanning types into the app-scoped Dagger graph. Abstract binds map
 * interfaces to their real implementations and add the logger and broadcast receiver to the
 * app-scoped set of Scoped objects. Companion providers build the status stream and manager, then
 * the adapter from the manager and the LE scanner from the adapter.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.Scoped

@ContributesTo(AppScope::class)
@Module
abstract class BluetoothModule {

  @IntoSet
  @ForScope(AppScope::class)
  @Binds abstract fun provideBluetoothLogger(
    bluetoothStreamLogger: BluetoothStreamLogger
  ): Scoped

  @Binds abstract fun provideBleScanner(bleScanner: RealBleScanner): BleScanner

  @IntoSet
  @ForScope(AppScope::class)
  @Binds
  abstract fun provideBluetoothBroadcastReceiver(
    bluetoothBroadcastReceiver: BluetoothBroadcastReceiver
  ): Scoped

  @Binds abstract fun provideBluetoothEventsStream(
    bluetoothEventsStream: BluetoothBroadcastReceiver
  ): BluetoothEventsStream

  @Binds internal abstract fun provideBtClassicScanner(
      btClassicScanner: RealBtClassicScanner
  ): BtClassicScanner

  companion object {
    @SingleIn(AppScope::class)
    @Provides
    fun provideBluetoothStatus(
      app: Application,
      bluetoothUtils: BluetoothUtils
    ): BluetoothStatusStream {
      // Registration happens here, at creation, so the stream already holds a value when it is
      // injected.
      val receiver = BluetoothStatusReceiver(bluetoothUtils)
      receiver.initialize(app)
      return receiver
    }

    @Provides
    fun providesBluetoothManager(application: Application): BluetoothManager {
      return application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    @Provides
    fun provideAdapter(
      bluetoothUtils: BluetoothUtils,
      bluetoothManager: BluetoothManager
    ): BluetoothAdapter {
      // Throws IllegalStateException with this message before touching the adapter when the device
      // has no Bluetooth.
      check(bluetoothUtils.supportsBluetooth()) { "Bluetooth not supported on this device." }
      return bluetoothManager.adapter
    }

    @Provides
    fun provideBluetoothLeScanner(
      bluetoothAdapter: BluetoothAdapter
    ): BluetoothLeScanner? = bluetoothAdapter.bluetoothLeScanner
  }
}
