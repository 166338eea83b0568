package com.squareup.dipper.events

/** Enum of states that aid in the BLE Connection flow */
@Suppress("KDocMissingDocumentation")
enum class BleConnectionState {
  /**
   * Declaration order sets each entry's ordinal and compareTo order, so reordering or inserting
   * entries changes both for any code that relies on them.
   */
  UNKNOWN_BLE_CONNECTION_STATE,
  NONE,
  CREATED,
  WAITING_FOR_CONNECTION_TO_READER,
  WAITING_FOR_SERVICE_DISCOVERY,
  WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION,
  WAITING_FOR_SERIAL_NUMBER,

  /**
   * Bonding states, between the serial number step and the connection interval step.
   */
  WAITING_FOR_BOND_STATUS_FROM_READER,
  WAITING_FOR_REMOVE_BOND,
  WAITING_FOR_BOND,

  WAITING_FOR_CONNECTION_INTERVAL,
  WAITING_FOR_COMMS_VERSION,
  WAITING_FOR_MTU_NOTIFICATIONS,
  WAITING_FOR_DATA_NOTIFICATIONS,
  READY,

  POSSIBLY_DISCONNECTING,

  // Bluetooth stack lets us disconnect the device, but will automatically try to reconnect to it
  WAITING_FOR_DISCONNECT_TO_SILENTLY_RECONNECT,

  // Destroy states
  DESTROYING_FROM_DISCONNECT_WHILE_CONNECTED,
  /**
   * DESTROYING_ entries each name one reason for tearing the connection down, so a destroy can be
   * traced back to its cause.
   */
  DESTROYING_FROM_SELLER_ACTION,
  DESTROYING_FOR_ALREADY_BONDED,
  DESTROYING_FOR_BAD_READER_STATE,
  DESTROYING_FOR_INCOMPATIBLE_SERVICE_VERSION,
  DESTROYING_FOR_OLD_SERVICES_CACHED,
  DESTROYING_FOR_PAIRING_TIMEOUT,
  DESTROYING_FOR_UNABLE_TO_CREATE_BOND,
  DESTROYING_AFTER_GATT_ERROR,
  /**
   * Named as a wait state, yet listed among the destroy states, right after the GATT error
   * destroy.
   */
  WAITING_FOR_RECONNECT_AFTER_GATT_ERROR,

  DESTROYING_FOR_UNEXPECTED_STATE,

  // This is the state after the disconnect intent launched by a buyer-initiated disconnect has been
  // signaled from the BLE Service.  From this state, we wait for the reader to disconnect from us.
  WAITING_FOR_DISCONNECTION,

  // At this point in the lifecycle, we are expecting the app's service to open the connection to
  // the card reader.
  WAITING_FOR_CONNECTION_CONTROL,
  DISCONNECTED,
  WAITING_FOR_APP_FOREGROUNDED,

  // Reserved for situations where a reader is interacting with another process, such as another app
  WAITING_FOR_ANOTHER_PROCESS_TO_DISCONNECT,
  WAITING_FOR_DISCONNECTION_REQUESTED_BY_ANOTHER_APP,

  // Time out for when we couldn't acquire or hold the lock for this reader in a timely manner
  BLE_LOCK_BROADCAST_TIMED_OUT
}
