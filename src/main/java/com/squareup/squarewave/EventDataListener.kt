package com.squareup.squarewave

import com.squareup.squarewave.gum.EventData

/** Takes what the reader library found in the recorded samples. */
interface EventDataListener {
  fun onReceiveEventData(eventData: EventData)
}
