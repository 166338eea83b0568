package com.squareup.btscan

import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

/** The app's [BluetoothUtils]: one [RealBluetoothUtils] over the system's Bluetooth manager. */
@Module
abstract class BluetoothUtilsModule {
  @Binds @SingleIn(AppScope::class)
  internal abstract fun bindBluetoothUtils(bluetoothUtils: RealBluetoothUtils): BluetoothUtils
}
