package com.squareup.notifications

/** Tells the seller of the payments taken offline that still wait to be forwarded. */
interface StoredPaymentNotifier {
  fun showNotification(storedCount: Int)

  fun hideNotification()
}
