/*
 * Marks a BLE backend as either still initializing or already initialized.
 */
package com.squareup.cardreaders

sealed class BleBackendState {
  object Initializing : BleBackendState()
  object Initialized : BleBackendState()
}
