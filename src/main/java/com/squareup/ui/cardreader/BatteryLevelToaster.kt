package com.squareup.ui.cardreader

import android.app.Application
import androidx.annotation.DrawableRes
import com.squareup.hudtoaster.RealHudToaster
import javax.inject.Inject

/** Shows a reader's battery level as a heads-up toast: its battery icon, the level and a hint. */
class BatteryLevelToaster @Inject constructor(
  @Suppress("UNUSED_PARAMETER") application: Application,
  private val hudToaster: RealHudToaster
) {
  /** Returns whether the toast was shown. */
  fun toast(text: CharSequence, subtext: CharSequence?, @DrawableRes iconResId: Int): Boolean =
    hudToaster.toastShortHud(iconResId, text, subtext)
}
