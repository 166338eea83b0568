package com.squareup.notifications

import javax.inject.Inject

/** Shows no notification: the embedding app reports its stored payments itself. */
class NoStoredPaymentNotifier @Inject constructor() : StoredPaymentNotifier {
  override fun showNotification(storedCount: Int) = Unit

  override fun hideNotification() = Unit
}
