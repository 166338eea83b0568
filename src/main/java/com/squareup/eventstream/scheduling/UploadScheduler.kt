package com.squareup.eventstream.scheduling

/** Arranges for the queued events to be uploaded. */
interface UploadScheduler {
  fun scheduleUpload()

  /** Forgets scheduled uploads when the event stream shuts down. */
  fun cleanup()
}
