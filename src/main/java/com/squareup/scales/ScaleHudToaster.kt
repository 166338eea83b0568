/*
 * Shows a short HUD toast whenever the set of connected scale keys gains or loses an entry. On
 * scope entry, and only if the scales feature is enabled, it subscribes to the tracker's connected
 * scales. It compares each emission's keys with those kept from the previous emission, toasts a
 * disconnect and then a connect, and stores the new keys. Each toast runs at once or, when
 * scaleToastDelay is set, one second later on the main thread.
 */
package com.squareup.scales

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.hudtoaster.HudToaster
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_USE_SCALES
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res

import javax.inject.Inject

import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

import com.squareup.sdk.reader.api.R as CHECKOUTV2R

/**
 * Displays toasts when scales are connected or disconnected.
 */
@SingleIn(ActivityScope::class)
internal class ScaleHudToaster @Inject constructor(
  private val scaleTracker: ScaleTracker,
  private val hudToaster: HudToaster,
  private val res: Res,
  private val features: Features,
  private val mainThread: MainThread,
  @ScaleToastDelay private val scaleToastDelay: Boolean
) : Scoped {

  // Delay before the toast is shown when scaleToastDelay is set.
  private val SCALE_HUD_TOAST_DELAY_MS: Long = 1_000
  /**
   * Keys from the last emission; it starts empty, so the first non-empty emission counts as a
   * connection.
   */
  private val currentScaleKeys = mutableSetOf<HardwareScale>()

  override fun onEnterScope(scope: MortarScope) {
    // The feature is checked only once, at scope entry; when it is disabled, no subscription is
    // made for this scope.
    if (!features.isEnabled(CAN_USE_SCALES)) {
      return
    }

    scaleTracker.connectedScales
        // Only interested in the identifiers so that we can compare them between different
        // emissions.
        .map { it.keys }
        .subscribeWith(scope) { newScaleKeys ->
          if (currentScaleKeys.subtract(newScaleKeys).isNotEmpty()) {
            showScaleDisconnected()
          }
          if (newScaleKeys.subtract(currentScaleKeys).isNotEmpty()) {
            showScaleConnected()
          }
          // Replaced in place so that the next emission is compared against this one.
          currentScaleKeys.apply {
            clear()
            addAll(newScaleKeys)
          }
        }
  }

  override fun onExitScope() = Unit

  private fun showScaleConnected() {
    showToast(CHECKOUTV2R.drawable.icon_scale_connected, res.getString(CHECKOUTV2R.string.scale_connected))
  }

  private fun showScaleDisconnected() {
    showToast(CHECKOUTV2R.drawable.icon_scale_disconnected, res.getString(CHECKOUTV2R.string.scale_disconnected))
  }

  private fun showToast(
    drawableId: Int,
    title: CharSequence
  ) {
    {
      hudToaster.toastShortHud(
          drawableId,
          title,
          null
      )
    }.let { toastRunnable ->
      if (scaleToastDelay) {
        // The lambda is wrapped so the executor gets a plain function to run after the delay.
        mainThread.executeDelayed({ toastRunnable() }, SCALE_HUD_TOAST_DELAY_MS)
      } else {
        toastRunnable()
      }
    }
  }
}
