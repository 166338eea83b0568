package com.squareup.ui

import android.app.Application
import javax.inject.Inject

/** Built anew for each activity the component injects; it is handed the application. */
class MediaButtonDisabler @Inject constructor(
  @Suppress("UNUSED_PARAMETER") application: Application
)
