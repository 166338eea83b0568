/*
 * Gives each TMN step a fixed name and provides two event classes that log under the reader
 * stream. TmnCommunicationEvent takes its name as a plain string, so a TmnEventValue's value is
 * what such an event would carry. Its other fields are private, and nothing in this file reads
 * them. TmnStateTransitionEvent takes a free-form message instead.
 */
package com.squareup.tmn.logging

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** The analytics events of TMN transactions. */
object TmnEvents {
  /**
   * Renaming a constant leaves the logs as they are, but editing one of these strings changes the
   * name that is logged.
   */
  enum class TmnEventValue(val value: String) {
    CARDREADER_START_SUCCESS("TMN: Card Reader Start Success"),
    CARDREADER_START_FAILED("TMN: Card Reader Start Failed"),
    CARDREADER_DISCONNECTED("TMN: Card Reader Disconnected"),
    STARTING_PAYMENT_ON_READER("TMN: Starting Payment On Reader"),
    RECEIVED_READER_DATA("TMN: Received Reader Data"),
    RECEIVED_TMN_DATA("TMN: Received TMN Data"),
    RECEIVED_READER_COMPLETION("TMN: Received Reader Completion"),
    RECEIVED_TMN_COMPLETION("TMN: Received TMN Completion"),
    RECEIVED_READER_WRITE_NOTIFY("TMN: Received Reader Write Notify"),
    RECEIVED_TMN_WRITE_NOTIFY("TMN: Received TMN Write Notify"),
    SENDING_PACKET_DATA("TMN: Sending Packet Data"),
    SENT_PACKET_DATA("TMN: Sent Packet Data"),
    SENDING_READER_DATA("TMN: Sending Reader Data"),
    PLAYED_AUDIO_MESSAGE("TMN: Played Audio Message"),
    NETWORK_SUCCESS("TMN: Network Success"),
    NETWORK_FAILURE("TMN: Network Failure"),
    /**
     * Paired with SHOULD_NOT_ENTER_MIRYO, so that either outcome of the miryo check has its own
     * name.
     */
    SHOULD_ENTER_MIRYO("TMN: Should Enter Miryo"),
    SHOULD_NOT_ENTER_MIRYO("TMN: Should Not Enter Miryo"),
    TMN_TRANSACTION_CARD_WRITE_STARTED("TMN: Transaction Card Write Started"),
    TMN_TRANSACTION_COMPLETED("TMN: Transaction Completed")
  }

  /** One exchange with the reader or the FeliCa server, for [transactionId]. */
  class TmnCommunicationEvent(
    value: String,
    @Suppress("unused") private val transactionId: String,
    @Suppress("unused") private val success: Boolean? = null,
    @Suppress("unused") private val connectionId: String? = null,
    @Suppress("unused") private val retryCount: Long? = null,
    @Suppress("unused") private val aidMessage: String? = null
  ) : EventStreamEvent(EventStream.Name.READER, value)

  /** A TMN workflow moved to another state; [message] names the state and the reason. */
  class TmnStateTransitionEvent(message: String) : EventStreamEvent(EventStream.Name.READER, message)
}
