/*
 * Declares the contract that turns an amount due and seller settings into the signature, tipping
 * and receipt configurations used during checkout.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.protos.common.Money
import com.squareup.settings.server.TipSettings

interface CheckoutSettingConfigurationsFactory {
  fun determineSignatureConfiguration(
    amountDue: Money,
    signatureSettings: SignatureSettings
  ): CheckoutSettingConfigurations.SignatureConfiguration

  /**
   * Besides the amount and tip settings, tipping also depends on auto-gratuity, the card-linked
   * discounted amount and whether tips are entered on the receipt.
   */
  fun calculateTipping(
    amountDue: Money,
    tipSettings: TipSettings,
    autoGratuity: PaymentTypeInfo.AutoGratuity,
    cardLinkedDiscountedAmount: PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount,
    tipOnReceiptSetting: Boolean
  ): CheckoutSettingConfigurations.TipConfiguration

  fun determineReceiptConfiguration(skipReceiptScreen: Boolean): CheckoutSettingConfigurations.ReceiptConfiguration
}
