/*
 * Supplies the Bluetooth adapter to Dagger by fetching the utils and manager from their providers
 * and calling the module's provideAdapter on each get.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import com.squareup.cardreader.BluetoothUtils
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * get keeps no instance, so every call reruns the support check; the static provideAdapter rejects
 * a null result with a NullPointerException carrying the message below.
 */
class BluetoothModule_Companion_ProvideAdapterFactory(private val bluetoothUtilsProvider:Provider<BluetoothUtils>,private val bluetoothManagerProvider:Provider<BluetoothManager>):Factory<BluetoothAdapter>{override fun get():BluetoothAdapter{return Companion.provideAdapter(bluetoothUtilsProvider.get(),bluetoothManagerProvider.get())}companion object{@JvmStatic fun create(bluetoothUtilsProvider:Provider<BluetoothUtils>,bluetoothManagerProvider:Provider<BluetoothManager>):BluetoothModule_Companion_ProvideAdapterFactory{return BluetoothModule_Companion_ProvideAdapterFactory(bluetoothUtilsProvider,bluetoothManagerProvider)}@JvmStatic fun provideAdapter(bluetoothUtils:BluetoothUtils,bluetoothManager:BluetoothManager):BluetoothAdapter{return Preconditions.checkNotNull(BluetoothModule.provideAdapter(bluetoothUtils,bluetoothManager),"Cannot return null from a non-@Nullable @Provides method")}}}
