package com.squareup.features.connected.peripheral.monitoring

import com.squareup.ui.model.resources.TextModel

/**
 * One peripheral's current state as the [PeripheralEventTable] holds it: the table keeps one event
 * per [key], so a later event for the same peripheral replaces the earlier one.
 */
open class PeripheralEvent(
  val key: String,
  val category: EventCategory,
  val priority: EventPriority,
  val message: TextModel<CharSequence>? = null,
  val properties: List<PeripheralEventProperty> = emptyList()
)
