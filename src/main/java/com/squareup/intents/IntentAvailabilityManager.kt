package com.squareup.intents

import android.content.Intent

/** Tells whether some app on the device can handle an intent, before the app sends it. */
interface IntentAvailabilityManager {
  fun isAvailable(intent: Intent): Boolean
}
