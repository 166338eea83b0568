package com.squareup.drmid

/**
 * Only DrmIdUninitialized makes WidevineDrmId query MediaDrm. CrashingDevice and
 * DrmFeatureNotSupported skip the query.
 */
enum class DrmIdState {
  // Indicates the app crashed while reading the DrmId.
  CrashingDevice,
  // Indicate Drm feature isn't supported on this device, or that read the DrmId failed. These
  // "errors" are treated as disabling the feature.
  DrmFeatureNotSupported,
  // DrmId feature is disabled or reading the DrmId has not occurred yet.
  DrmIdUninitialized,
  // The DrmId was successfully read.
  ValidDrmIdAvailable
}
