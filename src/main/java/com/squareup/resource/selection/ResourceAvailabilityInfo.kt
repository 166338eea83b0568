package com.squareup.resource.selection

/** Whether the resource of [resourceToken] is free for an appointment item's time. */
data class ResourceAvailabilityInfo(
  val resourceToken: String,
  val isAvailable: Boolean
)
