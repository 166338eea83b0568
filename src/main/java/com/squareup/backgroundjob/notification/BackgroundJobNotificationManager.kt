package com.squareup.backgroundjob.notification

/** Tells the user about work going on in the background, such as payments being sent. */
interface BackgroundJobNotificationManager {
  /** Shows that the job of [jobTag] runs. */
  fun showNotification(jobTag: String)

  /** Takes away what [showNotification] showed for [jobTag]. */
  fun hideNotification(jobTag: String)
}
