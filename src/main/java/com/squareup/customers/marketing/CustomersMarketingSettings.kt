package com.squareup.customers.marketing

/** The merchant's marketing programs that buyers are asked to join after a payment. */
interface CustomersMarketingSettings {
  /** Whether buyers are offered text-message marketing. */
  val isSmsMarketingOptInProgramEnabled: Boolean

  /** Whether joining email marketing needs the buyer to tick a box on the receipt screen. */
  fun requireExplicitCheckboxForEmailMarketingOptIn(): Boolean
}
