package com.squareup.cardreader

import com.squareup.cardreader.ble.BleAutoConnector
import com.squareup.cardreader.ble.RealBleAutoConnector
import dagger.Binds
import dagger.Module

/** How the app finds the external readers it paired with: they connect as they come near. */
@Module
abstract class ExternalCardReaderDiscoveryModule {
  @Binds abstract fun bindBleAutoConnector(connector: RealBleAutoConnector): BleAutoConnector
}
