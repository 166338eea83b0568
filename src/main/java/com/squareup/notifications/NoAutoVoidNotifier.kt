package com.squareup.notifications

import com.squareup.protos.common.Money
import javax.inject.Inject

/** Shows no notification: the embedding app reports its voided payments itself. */
class NoAutoVoidNotifier @Inject constructor() : AutoVoidNotifier {
  override fun notifyVoidOnCrash(amount: Money) = Unit

  override fun notifyVoidOnTimeout(amount: Money) = Unit
}
