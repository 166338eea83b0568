/*
 * Gathers connected-peripheral entries from every injected provider and packs them into a
 * PeripheralMetadata proto, together with the app version name, version code and installation id.
 * getPeripheralMetaData builds the proto list through getAllConnectedPeripherals, which always
 * collects on the main thread. A caller on any other thread is blocked until the main scheduler
 * finishes the collection.
 */
package com.squareup.connectedperipherals

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.payment.ConnectedPeripheral
import com.squareup.protos.common.payment.PeripheralMetadata
import com.squareup.settings.InstallationId
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

/**
 * Class that provides information used for logging about the connected peripherals of this
 * device.
 */
@SingleIn(LoggedInScope::class)
open class ConnectedPeripheralsLogger @Inject constructor(
  private val providers: @JvmSuppressWildcards Set<ConnectedPeripheralsLoggingProvider>,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  @ProductVersionName private val versionName: String,
  @ProductVersionCode private val versionCode: Int,
  @InstallationId private val installationId: String
) {

  /**
   * Concatenates each provider's list, and an empty provider set yields an empty list. Order
   * across providers follows the set's iteration order.
   */
  private fun mapProvidersToList() =
    providers.flatMap { it.getConnectedPeripherals() }

  fun getAllConnectedPeripherals(): List<ConnectedPeripheralData> {
    // On the main thread the providers are read directly. Otherwise the same work is scheduled on
    // the main scheduler and the caller waits, so a provider exception surfaces through
    // blockingGet on the calling thread.
    return if (threadEnforcer.isTargetThread) {
      mapProvidersToList()
    } else {
      // If this is called off the main thread, run it through the main thread
      Single.fromCallable {
        mapProvidersToList()
      }.subscribeOn(mainScheduler)
          .blockingGet()
    }
  }

  /**
   * Open so it can be overridden, and the Int version code is sent as its decimal string, e.g. 42
   * becomes "42".
   */
  open fun getPeripheralMetaData(): PeripheralMetadata = PeripheralMetadata.Builder()
      .app_release(versionName)
      .app_version(versionCode.toString())
      .source_device_installation_id(installationId)
      .connected_peripherals(getConnectedPeripheralsProto())
      .build()

  /**
   * Maps each entry field by field into a proto, converting only the connection type.
   */
  private fun getConnectedPeripheralsProto() =
    getAllConnectedPeripherals().map { connectedPeripheral ->
      ConnectedPeripheral.Builder()
          .connection_type(connectedPeripheralTypeToProto(connectedPeripheral.connectionType))
          .device_type(connectedPeripheral.deviceType)
          .manufacturer_name(connectedPeripheral.manufacturer)
          .model_name(connectedPeripheral.model)
          .unique_identifier(connectedPeripheral.uniqueId)
          .build()
    }

  /**
   * A null type is passed through as null rather than mapped to UNKNOWN.
   */
  private fun connectedPeripheralTypeToProto(connectedPeripheralType: ConnectedPeripheralType?) =
    when (connectedPeripheralType) {
      ConnectedPeripheralType.NETWORK -> ConnectedPeripheral.ConnectionType.NETWORK
      ConnectedPeripheralType.USB -> ConnectedPeripheral.ConnectionType.USB
      ConnectedPeripheralType.BLUETOOTH -> ConnectedPeripheral.ConnectionType.BLUETOOTH
      ConnectedPeripheralType.BLE -> ConnectedPeripheral.ConnectionType.BLE
      ConnectedPeripheralType.AUDIO -> ConnectedPeripheral.ConnectionType.AUDIO
      ConnectedPeripheralType.UNKNOWN -> ConnectedPeripheral.ConnectionType.UNKNOWN
      null -> null
    }
}
