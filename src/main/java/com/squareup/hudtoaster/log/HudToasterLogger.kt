/*
 * Turns each call into a HudToastShownEvent and hands it to Analytics. The event's title and
 * message are Strings made from the CharSequences, and a null stays null.
 */
package com.squareup.hudtoaster.log

import com.squareup.analytics.Analytics
import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.event.v1.ActionEvent
import javax.inject.Inject

/** Logs each heads-up toast shown, with its texts. */
class HudToasterLogger @Inject constructor(
  private val analytics: Analytics
) {
  fun logToastShown(title: CharSequence?, message: CharSequence?) {
    analytics.logEvent(HudToastShownEvent(title?.toString(), message?.toString()))
  }

  class HudToastShownEvent(
    @JvmField val hud_title: String?,
    @JvmField val hud_message: String?
  ) : ActionEvent(EventNamedAction { "HUD Toast: Shown" })
}
