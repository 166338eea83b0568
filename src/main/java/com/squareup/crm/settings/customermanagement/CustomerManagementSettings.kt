package com.squareup.crm.settings.customermanagement

/**
 * The merchant's customer management settings on this device: adding customers to sales before
 * or after checkout, and saving cards on file.
 */
interface CustomerManagementSettings {
  /** Whether customers can be used at all in the current transaction. */
  val isAllowed: Boolean

  /** Whether any of the settings is on, so their section shows. */
  fun shouldDisplaySettingSectionOn(): Boolean

  fun isAddCustomerToSaleEnabled(): Boolean

  val isBeforeCheckoutEnabled: Boolean

  fun setBeforeCheckoutEnabled(value: Boolean)

  val isAfterCheckoutEnabled: Boolean

  fun setAfterCheckoutEnabled(value: Boolean)

  val isSaveCardEnabled: Boolean

  fun setSaveCardEnabled(value: Boolean)

  val isSaveCardPostTransactionEnabled: Boolean

  fun setSaveCardPostTransactionEnabled(value: Boolean)

  /** Whether cards on file may be used here and the merchant has turned them on. */
  fun isCardOnFileEnabled(): Boolean

  /** Whether cards on file may be used here. */
  fun isCardOnFileFeatureEnabled(): Boolean

  /** Whether a card dipped for a payment may be saved on file afterwards. */
  fun isEmvCardOnFileFeatureEnabled(): Boolean

  fun showCardButtonEnabledForTenderType(
    isMagStripeTenderInFlight: Boolean,
    isEmvTenderInFlight: Boolean
  ): Boolean
}
