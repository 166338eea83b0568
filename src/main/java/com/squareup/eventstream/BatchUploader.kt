package com.squareup.eventstream

/**
 * Uploads some data
 */
interface BatchUploader {
  /**
   * Define the upload lifecycle
   */
  enum class UploadResult {
    /** Successfully uploaded. Remove all data. */
    SUCCESS,

    /** Must clear the data and don't try again. */
    FAILURE,

    /** Assume there was an error and the request can be retried, leaving data for a next attempt. */
    RETRY
  }

  /**
   * Triggers upload.
   */
  fun upload(): UploadResult
}
