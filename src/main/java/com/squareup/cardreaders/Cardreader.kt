/*
 * Models a card reader's state as a sealed hierarchy. Disconnected states carry a reader
 * identifier and an optional disconnection reason. Connected states take their identifier from a
 * per-connection id. Magstripe readers default to swipe-only readiness, while smart readers also
 * report firmware, battery, tamper, serial and errors, stream output and accept input messages.
 * The reader-info lookup matches readers by identifier and falls back to an idle disconnected
 * reader.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderError
import com.squareup.cardreader.ReaderMessage
import io.reactivex.Observable

public sealed class Cardreader {
  public abstract val identifier: CardreaderIdentifier

  /**
   * In each disconnected state, disconnectReason defaults to null when no reason is given.
   */
  public sealed class Disconnected : Cardreader() {
    public abstract val disconnectReason: DisconnectionReason?

    public data class Idle(
      override val identifier: CardreaderIdentifier,
      override val disconnectReason: DisconnectionReason? = null
    ) : Disconnected()

    public data class Searching(
      override val identifier: CardreaderIdentifier,
      override val disconnectReason: DisconnectionReason? = null
    ) : Disconnected()

    /** The phone is in the process of connecting to this card reader. */
    public data class Connecting(
      override val identifier: CardreaderIdentifier,
      override val disconnectReason: DisconnectionReason? = null
    ) : Disconnected()
  }

  public sealed class Connected : Cardreader() {
    /**
     * The identifier is derived rather than stored, so it always matches the connection id and
     * lookups by identifier find connected readers too.
     */
    public override val identifier: CardreaderIdentifier
      get() = cardreaderConnectionId.cardreaderIdentifier

    public abstract val cardreaderConnectionId: CardreaderConnectionId

    public abstract val paymentReadiness: PaymentReadiness

    public abstract val type: CardreaderType

    public data class ConnectedMagstripe(
      override val cardreaderConnectionId: CardreaderConnectionId,
      override val type: CardreaderType,
      // By default only swiping is ready.
      override val paymentReadiness: PaymentReadiness = PaymentReadiness(
          Readiness.NotReady.NotConnected,
          Readiness.NotReady.NotConnected,
          Readiness.Ready,
          Readiness.NotReady.NotConnected,
          false
      )
    ) : Connected()

    /**
     * Unlike the data classes, this is abstract so subclasses supply live behaviour such as
     * identify, sendMessage and the message stream.
     */
    public abstract class ConnectedSmart : Connected() {
      public abstract fun identify()
      public abstract val firmwareVersion: String?
      public abstract val fwupState: FirmwareUpdateReadiness

      /** Battery state for an attached reader, if known. */
      public abstract val batteryState: BatteryState?
      public abstract val tamperState: TamperState?
      public abstract val serialNumber: String?
      public abstract val errors: Set<ReaderError>
      public abstract val messages: Observable<ReaderMessage.ReaderOutput>
      public abstract val cardInserted: Boolean

      public abstract fun sendMessage(message: ReaderMessage.ReaderInput)
    }
  }
}
