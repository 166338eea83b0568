package com.squareup.cardreaders

/**
 * Rendering of [ReaderReadinessWorkflow]: whether the reader can take payments, and where its
 * firmware update stands.
 */
data class ReaderReadinessRendering(
  val readiness: Readiness,
  val fwupState: FirmwareUpdateReadiness
)
