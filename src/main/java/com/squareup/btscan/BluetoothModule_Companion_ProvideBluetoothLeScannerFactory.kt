/*
 * Supplies the possibly null LE scanner to Dagger by reading the adapter from its provider and
 * delegating to the module on each get.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Unlike the other factories, no null check wraps the result, because the module method declares a
 * nullable return.
 */
class BluetoothModule_Companion_ProvideBluetoothLeScannerFactory(private val bluetoothAdapterProvider:Provider<BluetoothAdapter>):Factory<BluetoothLeScanner>{override fun get():BluetoothLeScanner?{return Companion.provideBluetoothLeScanner(bluetoothAdapterProvider.get())}companion object{@JvmStatic fun create(bluetoothAdapterProvider:Provider<BluetoothAdapter>):BluetoothModule_Companion_ProvideBluetoothLeScannerFactory{return BluetoothModule_Companion_ProvideBluetoothLeScannerFactory(bluetoothAdapterProvider)}@JvmStatic fun provideBluetoothLeScanner(bluetoothAdapter:BluetoothAdapter):BluetoothLeScanner?{return BluetoothModule.provideBluetoothLeScanner(bluetoothAdapter)}}}
