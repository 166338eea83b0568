package com.squareup.intents

import android.content.Intent

/** Makes the intent that opens the app's page in the Play Store, where the build has one. */
interface PlayStoreIntentCreator {
  fun canCreate(): Boolean

  fun create(): Intent
}
