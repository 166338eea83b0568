/*
 * Builds the tip, signature and receipt configurations for checkout by gathering inputs from the
 * current Transaction and the device and account settings. CheckoutSettingConfigurationsFactory
 * makes every decision from those inputs. Each method reads the transaction again on every call,
 * so its result reflects the transaction's state at that moment. Nothing is cached, and the three
 * methods can be called in any order.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import javax.inject.Inject

class SposTransactionDeviceSettingsCheckoutSettingsConfigurations @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val checkoutSettingConfigurationsFactory: CheckoutSettingConfigurationsFactory,
  private val paperSignatureSettings: PaperSignatureSettings,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val transaction: Transaction
) : SposCheckoutSettingsConfigurations {

  override fun tipConfiguration(): CheckoutSettingConfigurations.TipConfiguration {
    return checkoutSettingConfigurationsFactory.calculateTipping(
      transaction.tenderAmountDue,
      transaction.tipSettings,
      if (transaction.hasAutoGratuity()) {
        // Auto gratuity is passed as a sealed type that carries the amount due only when the
        // transaction has one.
        PaymentTypeInfo.AutoGratuity.HasAutoGratuity(
          transaction.autoGratuityAmountDue
        )
      } else {
        PaymentTypeInfo.AutoGratuity.NoAutoGratuity
      },
      transaction.asBillPayment()?.postAuthDiscountedAmount?.let {
        PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.Discount(it)
      } ?: PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount,
      paperSignatureSettings.shouldPrintReceiptToSign()
    )
  }

  /**
   * The signature decision depends only on the tender amount due and the account's signature
   * settings.
   */
  override fun signatureConfiguration(): CheckoutSettingConfigurations.SignatureConfiguration {
    return checkoutSettingConfigurationsFactory.determineSignatureConfiguration(
        transaction.tenderAmountDue,
        accountStatusSettings.signatureSettings
    )
  }

  /**
   * The receipt decision takes only the skip-receipt-screen setting for fast checkout.
   */
  override fun receiptConfiguration(): CheckoutSettingConfigurations.ReceiptConfiguration {
    return checkoutSettingConfigurationsFactory.determineReceiptConfiguration(
        skipReceiptScreenSettings.skipReceiptScreenForFastCheckout()
    )
  }
}
