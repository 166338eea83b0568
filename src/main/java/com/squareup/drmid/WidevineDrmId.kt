package com.squareup.drmid

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.drmid.DrmIdState.CrashingDevice
import com.squareup.drmid.DrmIdState.DrmFeatureNotSupported
import com.squareup.drmid.DrmIdState.DrmIdUninitialized
import com.squareup.drmid.DrmIdState.ValidDrmIdAvailable
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Manages access to MediaDrm api for fetching the Widevine DRM ID. The DRM ID is used for
 * authorizing use of protected media, and is a fixed value for any given device.
 */
@SingleIn(AppScope::class)
open class WidevineDrmId @Inject constructor(
  private val drmIdPreference: DrmIdPreference,
  private val mediaDrmHelper: MediaDrmHelper,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val executor: Executor
) : DrmId {

  /**
   * Written only on the main thread, but read by getDrmId from any caller. Volatile makes the
   * latest value visible.
   */
  @Volatile private var enabled = false

  /**
   * Written once from the executor. It stays null until that task finishes, so getDrmId can return
   * null while enabled.
   */
  @Volatile private var oneTimeDrmId: String? = null

  // Ensures the DrmId is fetched at most once, no matter how often the flag is re-enabled.
  private var retrievedDrmId = false

  /**
   * Disabling hides the ID without clearing it. Re-enabling returns the value already fetched.
   */
  override fun getDrmId(): String? = if (enabled) oneTimeDrmId else null

  private fun setEnabled(enabled: Boolean) {
    mainThreadEnforcer.confine()
    this.enabled = enabled
  }

  internal fun onEnabledChanged(enabled: Boolean) {
    setEnabled(enabled)
    // retrievedDrmId is read and written only after setEnabled's confine() check, so only on the
    // main thread.
    if (enabled && !retrievedDrmId) {
      retrievedDrmId = true
      // Interacts with the MediaDrm API on the executor rather than the calling thread.
      executor.execute {
        oneTimeDrmId = fetchDrmId()
      }
    }
  }

  /**
   * For crashing or unsupported devices this returns marker strings rather than null.
   */
  private fun fetchDrmId(): String? = when (drmIdPreference.readPreference()) {
    DrmIdUninitialized -> {
      val queryState = mediaDrmHelper.getDrmIdProperty()
      when (queryState.drmIdState) {
        ValidDrmIdAvailable -> queryState.drmIdOrNull ?: throw IllegalStateException(
            "ValidDrmIdAvailable returned but no ID")
        DrmFeatureNotSupported -> UNSUPPORTED_DEVICE
        else -> throw IllegalStateException(
            "getDrmIdProperty returned unsupported queryState: ${queryState.drmIdState.name}")
      }
    }
    CrashingDevice -> CRASHING_DEVICE
    DrmFeatureNotSupported -> UNSUPPORTED_DEVICE
    else -> {
      // ValidDrmIdAvailable is never stored, because the helper writes DrmIdUninitialized on
      // success.
      throw IllegalStateException(
          "readPreferences returned unsupported value: ${drmIdPreference.readPreference()}")
    }
  }

  companion object {
    private const val CRASHING_DEVICE = "MISSING: crashing"
    private const val UNSUPPORTED_DEVICE = "MISSING: unsuppported"
  }
}
