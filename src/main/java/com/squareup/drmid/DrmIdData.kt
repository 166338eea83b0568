package com.squareup.drmid

/** What one MediaDrm query found: its state, and the device's DRM id when the state is valid. */
data class DrmIdData(
  val drmIdState: DrmIdState,
  val drmIdOrNull: String? = null
)
