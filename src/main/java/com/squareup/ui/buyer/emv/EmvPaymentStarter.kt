package com.squareup.ui.buyer.emv

/** Starts a chip payment on the active reader. */
interface EmvPaymentStarter {
  /**
   * Makes sure a single tender bill payment with a smart card tender for the amount due exists;
   * nothing when tipping is configured on the reader ([usingEmvConfiguredTipping]).
   */
  fun setUpEmvPayment(usingEmvConfiguredTipping: Boolean)

  /** Asks the active reader to charge the smart card tender's amount and tip. */
  fun startPaymentOnActiveReader()
}
