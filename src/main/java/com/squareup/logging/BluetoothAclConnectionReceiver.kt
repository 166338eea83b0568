/*
 * Relays Bluetooth ACL connect and disconnect broadcasts to the card reader listeners while its
 * Mortar scope is active. On entering the scope, it first seeds the counts of devices that are
 * already connected. It then subscribes to both intent actions, wraps each broadcast's device
 * extra as a wireless connection, and publishes a matching connected or disconnected data event.
 * disposeOnExit ends the subscription when the scope exits.
 */
package com.squareup.logging

import android.app.Application
import android.bluetooth.BluetoothDevice
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.AclConnectedEvent
import com.squareup.dipper.events.AclDisconnectedEvent
import com.squareup.util.rx2.registerForIntents
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Connects the bluetooth action intents to the cardReaderListeners
 */

class BluetoothAclConnectionReceiver @Inject constructor(
  private val cardReaderListeners: RealCardReaderListeners,
  private val bluetoothDevicesCountInitHelper: BluetoothDevicesCountInitializer,
  private val application: Application
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // Initialize the counts of devices that are already connected.
    bluetoothDevicesCountInitHelper.setupInitialConnectedDevices()
    application.registerForIntents(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED)
        .subscribe {
          // Actions other than these two fall through the when and publish nothing.
          when (it.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
              val bleIntent = it.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
              val connection = WirelessConnection.Factory.forBluetoothDevice(bleIntent)
              cardReaderListeners.publishCardReaderDataEvent(
                  AclConnectedEvent(
                      connection,
                      false
                  )
              )
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
              val bleIntent = it.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
              val connection = WirelessConnection.Factory.forBluetoothDevice(bleIntent)
              cardReaderListeners.publishCardReaderDataEvent(AclDisconnectedEvent(connection))
            }
          }
        }
        .disposeOnExit(scope)
  }

  /**
   * Nothing is released here, because disposeOnExit already ties the intent subscription to the
   * scope.
   */
  override fun onExitScope() = Unit
}
