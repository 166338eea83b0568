package com.squareup.cardreader.ble

import java.util.UUID

/**
 * The reader's GATT service: its characteristics, the bond status it reports and the commands
 * its connection control takes.
 *
 * The UUIDs identify the reader's service to the stand-in device the app connects to (the reader
 * itself is a stand-in); they are kept here, in one place, and nowhere else.
 */
object R12Gatt {
  private const val BASE = "-8d16-4f0b-87fe-b5b079f003f4"

  private fun uuid(prefix: String): UUID = UUID.fromString(prefix + BASE)

  val UUID_LCR_SERVICE: UUID = uuid("da3c0000")
  val UUID_CHARACTERISTIC_SERVICE_VERSION: UUID = uuid("da3c0001")
  val UUID_CHARACTERISTIC_SERIAL_NUMBER: UUID = uuid("da3c0002")
  val UUID_CHARACTERISTIC_BOND_STATUS: UUID = uuid("da3c0003")
  val UUID_CHARACTERISTIC_CONNECTION_CONTROL: UUID = uuid("da3c0004")
  val UUID_CHARACTERISTIC_COMMS_VERSION: UUID = uuid("da3c0005")
  val UUID_CHARACTERISTIC_MTU: UUID = uuid("da3c0006")
  val UUID_CHARACTERISTIC_DATA: UUID = uuid("da3c0007")
  val UUID_CHARACTERISTIC_WRITE_DATA: UUID = uuid("da3c0008")
  val UUID_CHARACTERISTIC_READ_ACK_VECTOR: UUID = uuid("da3c0009")
  val UUID_CHARACTERISTIC_READ_MTU: UUID = uuid("da3c000a")
  val UUID_CHARACTERISTIC_CONNECTION_INTERVAL: UUID = uuid("da3c000b")

  /** The standard descriptor that turns a characteristic's notifications on. */
  val UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION: UUID =
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

  /** Whom the reader is bonded to, as it reports it: the value is the ordinal. */
  enum class BondStatus {
    NOT_BONDED,
    BONDED_TO_CONNECTED_PEER,
    BONDED_TO_OTHER_PEER,
    BONDING_FAILED
  }

  /** The commands written to the connection control characteristic: each is its ordinal, one byte. */
  enum class ConnectionControlCommands {
    EXCHANGE_MTU,
    UPDATE_CONN_PARAMS,
    RESET_TRANSPORT,
    FORGET_BOND;

    fun value(): ByteArray = byteArrayOf(ordinal.toByte())
  }
}
