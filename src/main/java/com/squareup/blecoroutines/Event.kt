package com.squareup.blecoroutines

/**
 * These errors can occur as a result of operations invoked on [BluetoothDevice]. They wrap errors
 * that occur on the BLE stack and additional error cases specific to [BluetoothDevice].
 */
enum class Event {
  /**
   * The constants carry no data of their own. Details such as error, tag, reason or the
   * characteristic UUID travel with whatever reports the event, e.g. [BleError], which takes the
   * event first (BleError(ALREADY_SUBSCRIBED, foundCharId = uuid)).
   */
  SERVICE_DISCOVERY_FAILED,

  /** This device does not advertise a service with the specified UUID. */
  SERVICE_MISSING,

  /**
   * This device does not advertise a characteristic with the specified UUID on the service we
   * looked up.
   */
  CHARACTERISTIC_MISSING,

  /**
   * An operation to read data from a BLE characteristic failed. The event should be reported with
   * [error].
   */
  CHARACTERISTIC_READ_FAILED,

  /**
   * An operation to write data to a BLE characteristic failed. The event should be reported with
   * [error].
   */
  CHARACTERISTIC_WRITE_FAILED,

  /**
   * An operation to subscribe to writes on a BLE characteristic failed. The event should be
   * reported with [error].
   */
  CHARACTERISTIC_SUBSCRIBE_FAILED,

  /**
   * A call to [device.connect] failed. The event should be reported with [error].
   */
  CONNECTION_FAILED,

  /**
   * A call to [connect] or any of the suspending functions on [BluetoothDevice] timed out. The
   * name of the action that timed out is given by [tag].
   */
  TIMEOUT,

  /**
   * This device does not advertise a descriptor with the specified UUID on the service we looked
   * up.
   */
  DESCRIPTOR_MISSING,

  /** An attempt to write data to a BLE descriptor failed. The event should be reported with [error]. */
  DESCRIPTOR_WRITE_FAILED,

  /**
   * We tried to perform an action that required an active connection to the device but the device
   * was already disconnected. The event should be reported with [error].
   */
  ALREADY_DISCONNECTED,

  /**
   * An operation to bond to a BLE device failed. The reason is given by [reason].
   */
  CREATE_BOND_FAILED,

  /**
   * An operation to unbond from a BLE device failed. The reason is given by [reason].
   */
  REMOVE_BOND_FAILED,

  /**
   * We tried to perform an asynchronous operation on the BLE stack that was interrupted by another
   * operation. This indicates a continuation was improperly handled.
   */
  BLE_BUSY,

  /**
   * The BLE stack reported some inconsistency.
   */
  INTERNAL_BLE_ERROR,

  /**
   * We attempted to subscribe to a characteristic that already has a notification callback
   * registered.
   */
  ALREADY_SUBSCRIBED,

  /**
   * We attempted to connect to a device that already has an active [BluetoothGatt] connection.
   */
  ALREADY_CONNECTING,

  /**
   * We attempted an operation on a device whose connection was disconnected during the operation.
   */
  DISCONNECTED_DURING_OPERATION,

  /**
   * The device disconnected from an active connection.
   */
  DISCONNECTED
}
