package com.squareup.configure.item

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.client.bills.Itemization
import com.squareup.scales.ScaleTracker.HardwareScale
import java.math.BigDecimal

/** A weighed item went into the cart: its [quantity] in [unit], and how it was entered. */
class ScaleItemizationAddEvent(
  val quantity: BigDecimal,
  val unit: String?,
  val quantityEntryType: Itemization.QuantityEntryType,
  val scale: HardwareScale?
) : EventStreamEvent(EventStream.Name.ACTION, "Scale Itemization Added")

/** The configuration of a weighed item was cancelled. */
class ScaleItemizationCancelEvent(
  val quantityEntryType: Itemization.QuantityEntryType,
  val scale: HardwareScale?
) : EventStreamEvent(EventStream.Name.ACTION, "Scale Itemization Canceled")

/** The connected scale reported a device error while an item was weighed. */
class ScaleDisplayErrorEvent(val scale: HardwareScale?) :
  EventStreamEvent(EventStream.Name.ERROR, "Scale Display Error")
