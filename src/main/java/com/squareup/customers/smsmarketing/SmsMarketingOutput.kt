package com.squareup.customers.smsmarketing

/** How the buyer left the text-marketing sign-up after choosing a receipt. */
sealed class SmsMarketingOutput {
  /** Sign-up was not offered. */
  object NoSmsMarketing : SmsMarketingOutput()

  object SmsMarketingDeclined : SmsMarketingOutput()

  object SmsMarketingAccepted : SmsMarketingOutput()

  /** The buyer had already signed up. */
  object SmsMarketingAlreadyAccepted : SmsMarketingOutput()

  object BuyerLanguageClicked : SmsMarketingOutput()

  object UpdateCustomerClicked : SmsMarketingOutput()

  object AddCardClicked : SmsMarketingOutput()

  /** The buyer closed the screen. */
  object ExitedManually : SmsMarketingOutput()
}
