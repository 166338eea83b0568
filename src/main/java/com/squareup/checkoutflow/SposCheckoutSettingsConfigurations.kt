package com.squareup.checkoutflow

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations

/**
 * The tip, signature and receipt settings of the checkout that is under way.
 */
interface SposCheckoutSettingsConfigurations {
  fun tipConfiguration(): CheckoutSettingConfigurations.TipConfiguration

  fun signatureConfiguration(): CheckoutSettingConfigurations.SignatureConfiguration

  fun receiptConfiguration(): CheckoutSettingConfigurations.ReceiptConfiguration
}
