package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider

/** The merchant's public profile settings. */
class MerchantProfileSettings(
  private val useCuratedImageForReceipt: Boolean,
  private val accountStatusProvider: AccountStatusProvider
) {
  /** Whether receipts show the merchant's curated image. */
  fun shouldUseCuratedImageForReceipt(): Boolean = useCuratedImageForReceipt
}
