package com.squareup.sonicbranding

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** Logs each card network sound played at checkout, with the checkout it belongs to. */
class SonicBrandingAudioPlayerAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logPlaySonicBrandingAudio(checkoutClientId: String) {
    analytics.logEvent(PlaySonicBrandingAudioEvent(checkoutClientId))
  }

  private class PlaySonicBrandingAudioEvent(
    @Suppress("unused") private val checkout_client_id: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Sonic Branding: Play Audio")
}
