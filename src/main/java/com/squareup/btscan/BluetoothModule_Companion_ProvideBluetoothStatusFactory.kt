/*
 * Supplies the Bluetooth status stream to Dagger by pulling the application and utils from their
 * providers and delegating to the module's provideBluetoothStatus.
 */
package com.squareup.btscan

import android.app.Application
import com.squareup.cardreader.BluetoothUtils
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * get holds no instance, so each call builds and registers a new receiver; a null module result
 * fails checkNotNull with a NullPointerException.
 */
class BluetoothModule_Companion_ProvideBluetoothStatusFactory(private val applicationProvider:Provider<Application>,private val bluetoothUtilsProvider:Provider<BluetoothUtils>):Factory<BluetoothStatusStream>{override fun get():BluetoothStatusStream{return Companion.provideBluetoothStatus(applicationProvider.get(),bluetoothUtilsProvider.get())}companion object{@JvmStatic fun create(applicationProvider:Provider<Application>,bluetoothUtilsProvider:Provider<BluetoothUtils>):BluetoothModule_Companion_ProvideBluetoothStatusFactory{return BluetoothModule_Companion_ProvideBluetoothStatusFactory(applicationProvider,bluetoothUtilsProvider)}@JvmStatic fun provideBluetoothStatus(app:Application,bluetoothUtils:BluetoothUtils):BluetoothStatusStream{return Preconditions.checkNotNull(BluetoothModule.provideBluetoothStatus(app,bluetoothUtils),"Cannot return null from a non-@Nullable @Provides method")}}}
