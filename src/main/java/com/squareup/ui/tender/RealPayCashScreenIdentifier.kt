package com.squareup.ui.tender

import com.squareup.checkoutflow.core.cash.PayCashScreen
import com.squareup.container.ContainerTreeKey
import com.squareup.tenderpayment.PayCashScreenIdentifier

/** Cash is tendered on the checkout flow's pay cash screen. */
object RealPayCashScreenIdentifier : PayCashScreenIdentifier {
  override fun isPayCashScreen(key: ContainerTreeKey): Boolean = PayCashScreen.isPayCashScreen(key)
}
