package com.squareup.notifications

/** Tells the seller that a payment was left unfinished while the app was in the background. */
interface PaymentIncompleteNotifier {
  fun showNotification()

  fun hideNotification()
}
