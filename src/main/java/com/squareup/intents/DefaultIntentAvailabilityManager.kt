package com.squareup.intents

import android.app.Application
import android.content.Intent
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Asks the package manager of the application whether an exported activity takes the intent. */
@SingleIn(AppScope::class)
class DefaultIntentAvailabilityManager @Inject constructor(
  private val application: Application
) : IntentAvailabilityManager {
  override fun isAvailable(intent: Intent): Boolean = application.isIntentAvailable(intent)
}
