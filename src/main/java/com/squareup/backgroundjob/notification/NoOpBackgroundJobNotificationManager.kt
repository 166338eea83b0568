package com.squareup.backgroundjob.notification

/** For apps that show nothing about their background jobs. */
class NoOpBackgroundJobNotificationManager : BackgroundJobNotificationManager {
  override fun showNotification(jobTag: String) = Unit

  override fun hideNotification(jobTag: String) = Unit
}
