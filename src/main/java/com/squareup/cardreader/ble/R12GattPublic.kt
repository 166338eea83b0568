package com.squareup.cardreader.ble

import java.util.UUID

object R12GattPublic {
  /**
   * The !! throws when this object is first used if R12Gatt has no service UUID.
   */
  val UUID_LCR_SERVICE: UUID = R12Gatt.UUID_LCR_SERVICE!!

  const val SQUARE_BLE_KEY = 33406

  /**
   * Offset of the field in the "available to bond" characteristic.
   */
  const val R12_AVAILABLE_TO_BOND_OFFSET = 0
}
