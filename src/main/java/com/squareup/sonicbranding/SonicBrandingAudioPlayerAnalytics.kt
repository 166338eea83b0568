package com.squareup.sonicbranding

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

class SonicBrandingAudioPlayerAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  /** Logs that a card network's sound played for the payment with [checkoutClientId]. */
  fun logPlaySonicBrandingAudio(checkoutClientId: String) {
    analytics.logEvent(PlaySonicBrandingAudioEvent(checkoutClientId))
  }

  data class PlaySonicBrandingAudioEvent(val checkout_client_id: String) : EventStreamEvent(
    EventStream.Name.ACTION,
    "Sonic Branding: Play Audio"
  )
}
