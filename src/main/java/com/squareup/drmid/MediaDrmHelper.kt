package com.squareup.drmid

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import com.squareup.drmid.DrmIdState.CrashingDevice
import com.squareup.drmid.DrmIdState.DrmFeatureNotSupported
import com.squareup.drmid.DrmIdState.DrmIdUninitialized
import com.squareup.drmid.DrmIdState.ValidDrmIdAvailable
import com.squareup.logging.RemoteLog
import com.squareup.util.Base64
import java.util.UUID
import javax.inject.Inject

/**
 * Reads DeviceUniqueId from MediaDrm.  Uniquely identifies a DRM-capable device, not a specific
 * app session.  In another word:  a connected device's DRM ID is in fact PII,
 * which calls for extra care when emitted to logcat.
 */
class MediaDrmHelper @Inject constructor(
  private val drmIdPreference: DrmIdPreference
) {
  /**
   * After return, the stored state is DrmIdUninitialized on success and DrmFeatureNotSupported on
   * UnsupportedSchemeException. Any other exception leaves it at CrashingDevice, as written just
   * above.
   */
  fun getDrmIdProperty(): DrmIdData {
    var queryState: DrmIdData
    // Use this path as a cookie if the app crashes. Used during the next start up to warn against
    // crashing on return.
    // Note: CrashingDevice will be overwritten very quickly if MediaDrm is stable.
    drmIdPreference.writePreference(CrashingDevice)
    try {
      // MediaDrm construction throws UnsupportedSchemeException when the device lacks this scheme.
      val mediaDrm = MediaDrm(UUID.fromString(MEDIA_DRM_ID))
      val deviceUniqueIdBytes = try {
        mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
      } finally {
        mediaDrm.release()
      }
      val deviceUniqueId = Base64.encodeToString(deviceUniqueIdBytes, Base64.NO_WRAP)
      // Resetting instead of storing success means the next process queries MediaDrm again. The ID
      // itself is never persisted.
      drmIdPreference.writePreference(DrmIdUninitialized)
      queryState = DrmIdData(ValidDrmIdAvailable, deviceUniqueId)
    } catch (ex: UnsupportedSchemeException) {
      // Indicate this device does not support DRM, use it as a cookie to never query
      // unsupported devices again.
      drmIdPreference.writePreference(DrmIdState.DrmFeatureNotSupported)
      queryState = DrmIdData(DrmFeatureNotSupported)
    } catch (ex: Exception) {
      // Exception list from MediaDrm.getPropertyByteArray:
      //    [NotProvisionedException,
      //     ResourceBusyException,
      //     ErrorStateException,
      //     IllegalStateException,
      //     IllegalArgumentException]
      // These are reported as unsupported for this attempt and logged; the stored state is
      // left unchanged.
      queryState = DrmIdData(DrmFeatureNotSupported)
      // The log wraps the exception but never includes the ID.
      RemoteLog.w(RuntimeException("Found unexpected drm id error", ex))
    }
    return queryState
  }

  companion object {
    private const val MEDIA_DRM_ID = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
  }
}
