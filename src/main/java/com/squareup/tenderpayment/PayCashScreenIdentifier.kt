package com.squareup.tenderpayment

import com.squareup.container.ContainerTreeKey

/** Tells the screen where cash is tendered from the others. */
interface PayCashScreenIdentifier {
  fun isPayCashScreen(key: ContainerTreeKey): Boolean
}
