/*
 * Each subtype names one option and carries its new on/off value in enabled, which
 * CustomerManagementSubtitle.update writes to that option's flow.
 */
package com.squareup.crm.settings.customermanagement

/** A customer management option the seller turned on or off. */
sealed class CustomerManagementSubtitleUpdate {
  abstract val enabled: Boolean

  /**
   * Maps to the flow seeded from isBeforeCheckoutEnabled.
   */
  data class CartEnabled(override val enabled: Boolean) : CustomerManagementSubtitleUpdate()
  data class PostTransactionEnabled(override val enabled: Boolean) : CustomerManagementSubtitleUpdate()
  data class SaveCardEnabled(override val enabled: Boolean) : CustomerManagementSubtitleUpdate()
  data class SaveCardPostTransactionEnabled(override val enabled: Boolean) : CustomerManagementSubtitleUpdate()
}
