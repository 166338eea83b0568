package com.squareup.drmid

/** The device's DRM id that requests carry, or null while it is unknown or its collection is off. */
interface DrmId {
  fun getDrmId(): String?
}
