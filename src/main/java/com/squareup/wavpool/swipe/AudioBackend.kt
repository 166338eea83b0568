package com.squareup.wavpool.swipe

import com.squareup.squarewave.gum.EventData

/** What the native audio backend asks of the headset jack link. */
interface AudioBackend {
  fun stopSendingToReader()
  fun onCarrierDetectEvent(eventData: EventData)
  fun sendToReader(
    loop: Boolean,
    samples: ShortArray
  )

  fun onConnectionTimeout()
  fun onCommsRateUpdated(
    inCommsRate: Int,
    inCommsRateValue: String,
    outCommsRate: Int,
    outCommsRateValue: String
  )
}
