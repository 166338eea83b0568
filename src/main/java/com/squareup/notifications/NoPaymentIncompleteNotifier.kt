package com.squareup.notifications

import javax.inject.Inject

/** Shows no notification: the embedding app tells its seller of an unfinished payment itself. */
class NoPaymentIncompleteNotifier @Inject constructor() : PaymentIncompleteNotifier {
  override fun showNotification() = Unit

  override fun hideNotification() = Unit
}
