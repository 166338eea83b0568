package com.squareup.notifications

import com.squareup.protos.common.Money
import javax.inject.Inject

/** For apps that post no notification when a payment is captured on its own. */
class NoAutoCaptureNotifier @Inject constructor() : AutoCaptureNotifier {
  override fun show(amount: Money) = Unit
}
