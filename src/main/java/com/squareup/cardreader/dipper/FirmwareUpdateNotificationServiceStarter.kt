package com.squareup.cardreader.dipper

/** Starts the service that tells the user, through a notification, that a reader is updating. */
fun interface FirmwareUpdateNotificationServiceStarter {
  fun start()
}
