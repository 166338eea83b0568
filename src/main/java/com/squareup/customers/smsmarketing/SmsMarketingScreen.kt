package com.squareup.customers.smsmarketing

import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar

/** What the SMS marketing sign-up shows the buyer, under its action bar. */
sealed class SmsMarketingScreen {
  abstract val actionBar: BuyerNohoActionBar.BuyerNohoActionBarRendering

  /** Waiting, with nothing for the buyer to do. */
  data class SmsMarketingSpinnerScreen(
    override val actionBar: BuyerNohoActionBar.BuyerNohoActionBarRendering
  ) : SmsMarketingScreen()
}
