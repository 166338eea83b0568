/*
 * Restores the TalkBack setting when the worker stops. The factory holds the injected
 * AccessibilitySettings, and each create call fixes the boolean that onStopped later writes back.
 */
package com.squareup.securetouch.accessibility

import com.squareup.accessibility.AccessibilitySettings
import com.squareup.workflow1.LifecycleWorker
import javax.inject.Inject

class RealRestoreAccessibilitySettingsLifecycleWorker(
  private val accessibilitySettings: AccessibilitySettings,
  private val setTalkBackEnabledOnStopped: Boolean
) : LifecycleWorker() {
  /**
   * Runs when the worker's lifecycle ends; for example, a worker made with create(true) turns
   * TalkBack on at that point.
   */
  override fun onStopped() {
    accessibilitySettings.setTalkBackEnabled(setTalkBackEnabledOnStopped)
  }

  class Factory
  @Inject constructor(
    private val accessibilitySettings: AccessibilitySettings
  ) : RestoreAccessibilitySettingsLifecycleWorker {
    override fun create(setTalkBackEnabledOnStopped: Boolean): RealRestoreAccessibilitySettingsLifecycleWorker {
      return RealRestoreAccessibilitySettingsLifecycleWorker(
          accessibilitySettings,
          setTalkBackEnabledOnStopped
      )
    }
  }
}
