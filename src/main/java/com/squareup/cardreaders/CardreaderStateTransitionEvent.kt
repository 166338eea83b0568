package com.squareup.cardreaders

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged by [StateLogger] each time a reader workflow moves from one state to another.
 */
internal class CardreaderStateTransitionEvent(
  workflowName: String,
  private val cardreader_name: String?,
  private val cardreader_address: String?,
  private val cardreader_connection_id: Int?,
  private val from_state: String,
  private val to_state: String
) : EventStreamEvent(
    EventStream.Name.READER,
    "Cardreader State Transition: $workflowName"
)

/**
 * The Bluetooth address of a Bluetooth reader; other readers have none.
 */
internal fun CardreaderIdentifier.addressOrNull(): String? =
  (this as? CardreaderIdentifier.BleCardreaderIdentifier)?.address
