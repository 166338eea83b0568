/*
 * Supplies the system BluetoothManager to Dagger by taking the application from its provider and
 * delegating to the module's providesBluetoothManager on each get.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * The module's cast already fails on a missing service; checkNotNull adds a second guard with its
 * own message.
 */
class BluetoothModule_Companion_ProvidesBluetoothManagerFactory(private val applicationProvider:Provider<Application>):Factory<BluetoothManager>{override fun get():BluetoothManager{return Companion.providesBluetoothManager(applicationProvider.get())}companion object{@JvmStatic fun create(applicationProvider:Provider<Application>):BluetoothModule_Companion_ProvidesBluetoothManagerFactory{return BluetoothModule_Companion_ProvidesBluetoothManagerFactory(applicationProvider)}@JvmStatic fun providesBluetoothManager(application:Application):BluetoothManager{return Preconditions.checkNotNull(BluetoothModule.providesBluetoothManager(application),"Cannot return null from a non-@Nullable @Provides method")}}}
