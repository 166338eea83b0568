package com.squareup.accessibility

import android.app.Application
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.annotation.CheckResult
import com.squareup.util.rx2.startWithLazy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

class AccessibilitySettings @Inject internal constructor(
  private val application: Application,
  private val accessibilityManager: AccessibilityManager
) {

  /** Whether or not talkback is enabled as an accessibility service. */
  @get:CheckResult
  val talkBackState: Observable<Boolean> = Observable.create { emitter: ObservableEmitter<Boolean> ->
    val listener = AccessibilityStateChangeListener { _ ->
      emitter.onNext(isTalkBackEnabled)
    }
    // Registers one listener per subscriber and removes it on dispose. After the first value, it
    // emits the talkback state on each accessibility state change.
    accessibilityManager.addAccessibilityStateChangeListener(listener)
    emitter.setCancellable {
      accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }
  }.startWithLazy { isTalkBackEnabled }

  /**
   * Returns true if talkback is enabled.
   */
  val isTalkBackEnabled: Boolean
    get() {
      // Null when no service is set. Matches only when TalkBack is the whole value, not when it is
      // one of several colon-separated services.
      val value = Settings.Secure.getString(
          application.contentResolver,
          Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
      )
      return TALKBACK_SERVICE == value
    }

  fun setTalkBackEnabled(enabled: Boolean) {
    // Writing null clears every enabled service, not just TalkBack.
    val value = if (enabled) TALKBACK_SERVICE else null
    // Writing secure settings needs WRITE_SECURE_SETTINGS; without it this throws
    // SecurityException.
    Settings.Secure.putString(
        application.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        value
    )
    // Re-derive the master accessibility flag after every feature write.
    updateAccessibilityState()
  }

  /**
   * Returns true if accessibility magnification is enabled.
   */
  val isMagnificationEnabled: Boolean
    get() = Settings.Secure.getInt(
            application.contentResolver,
            ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED, 0
        ) > 0

  fun setMagnificationEnabled(enabled: Boolean) {
    val value = if (enabled) 1 else 0
    // Stored as 1 or 0; the getter treats any positive value as enabled.
    Settings.Secure.putInt(
        application.contentResolver,
        ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED, value
    )
    updateAccessibilityState()
  }

  private val isAccessibilityEnabled: Boolean
    get() = Settings.Secure.getInt(
            application.contentResolver,
            Settings.Secure.ACCESSIBILITY_ENABLED, 0
        ) > 0

  private fun setAccessibilityEnabled(enabled: Boolean) {
    val value = if (enabled) 1 else 0
    Settings.Secure.putInt(
        application.contentResolver,
        Settings.Secure.ACCESSIBILITY_ENABLED, value
    )
  }

  private fun updateAccessibilityState() {
    // Accessibility stays enabled while talkback or magnification is on.
    setAccessibilityEnabled(isTalkBackEnabled || isMagnificationEnabled)
  }

  companion object {

    /**
     * Component name of the talkback accessibility service.
     */
    private const val TALKBACK_SERVICE =
        "com.android.talkback/com.google.android.marvin.talkback.TalkBackService"
    private const val ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED =
        "accessibility_display_magnification_enabled"
  }
}
