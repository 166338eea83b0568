package com.squareup.blecoroutines

import java.util.UUID

/**
 * Every field except event is optional. The message is passed to Exception as well, so getMessage
 * and the message property return the same text.
 */
public data class BleError(
  /**
   * Which event failed.
   */
  val event: Event,

  /**
   * The service UUID related to the failure.
   */
  val service: UUID? = null,

  /**
   * The characteristic UUID related to the failure.
   */
  val characteristic: UUID? = null,

  /**
   * The descriptor UUID related to the failure.
   */
  val descriptor: UUID? = null,

  /**
   * A [BluetoothGatt] status code, if any.
   */
  val gattStatus: Int? = null,

  /**
   * In case [event] was [Event.CREATE_BOND_FAILED] or [Event.REMOVE_BOND_FAILED], this field
   * contains the broadcasted bonding data.
   */
  val bondResult: BondResult? = null,

  /**
   * An additional message describing the failure.
   */
  override val message: String? = null
) : Exception(message)
