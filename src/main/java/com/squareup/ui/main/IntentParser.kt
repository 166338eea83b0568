package com.squareup.ui.main

import android.content.Intent

/** Reads the intent that starts (or restarts) the main activity: which history it asks for. */
interface IntentParser {
  /** The history [intent] asks the activity to start on, or null for the default one. */
  fun parseIntent(intent: Intent): HistoryFactory?

  /** Whether [intent] leaves the current history as it is. */
  fun isStayPutIntent(intent: Intent): Boolean

  /** Whether [intent] asks the activity to go back one screen. */
  fun isGoBackIntent(intent: Intent): Boolean
}
