/*
 * Builds the tip, signature and receipt configurations for checkout from merchant settings,
 * feature flags and the receipt auto-close provider. Each method returns a disabled singleton when
 * its setting turns the screen off, and otherwise fills an enabled data object. Settings and flags
 * are read on each call, and the class stores nothing between calls. The due amount matters only
 * to tipping, which uses its value, and to signatures, which use only its currency.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipDisabled
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity.HasAutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseOverride.HasReceiptAutoCloseOverride
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CARD_NOT_PRESENT_SIGN
import com.squareup.settings.server.Features.Feature.CARD_ON_FILE_SIGN
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED
import com.squareup.settings.server.TipSettings
import com.squareup.tipping.TippingCalculator
import javax.inject.Inject

class RealCheckoutSettingConfigurationsFactory @Inject constructor(
  private val accountSettings: AccountStatusSettings,
  private val features: Features,
  private val receiptAutoCloseProvider: ReceiptAutoCloseProvider
) : CheckoutSettingConfigurationsFactory {
  /**
   * Calculate the configuration values for the [CheckoutSettingConfigurations.TipConfiguration]
   *
   * When tipping is enabled, uses a [TippingCalculator] built from [tipSettings] to build a
   * [CheckoutSettingConfigurations.TipConfiguration.TipEnabled]
   *
   * @return a TipConfiguration of type TipEnabled or TipDisabled.
   */
  override fun calculateTipping(
    amountDue: Money,
    tipSettings: TipSettings,
    autoGratuity: AutoGratuity,
    cardLinkedDiscountedAmount: CardLinkedDiscountedAmount,
    tipOnReceiptSetting: Boolean
  ): CheckoutSettingConfigurations.TipConfiguration {
    return if (tipSettings.isEnabled) {
      // A new calculator is built on each call, so it always reflects the tip settings passed in.
      val tippingCalculator = TippingCalculator(tipSettings)
      CheckoutSettingConfigurations.TipConfiguration.TipEnabled(
        autoGratuity = autoGratuity,
        cardLinkedDiscountedAmount = cardLinkedDiscountedAmount,
        isUsingCustomAmounts = tipSettings.isUsingCustomAmounts,
        tipOptions = tippingCalculator.tipOptions(
          amountDue,
          autoGratuity is HasAutoGratuity
        ),
        customTipMaxMoney = tippingCalculator.customTipMaxMoney(amountDue),
        preAuthPreferred = features.isEnabled(COLLECT_TIP_BEFORE_AUTH_PREFERRED),
        separateTipAndSigScreenSetting = tipSettings.isUsingSeparateTippingScreen,
        tipOnReceiptSetting = tipOnReceiptSetting
      )
    } else {
      // With tipping off, the auto gratuity, card-linked discount and tip-on-receipt arguments are
      // all dropped.
      TipDisabled
    }
  }

  /**
   * Determines the configuration values for the [CheckoutSettingConfigurations.SignatureConfiguration]
   *
   * Consults the [signatureSettings] to determine if the merchant config allows for skipping
   * the signature screen and gathers any required information needed to render the signature
   * screen.
   */
  override fun determineSignatureConfiguration(
    amountDue: Money,
    signatureSettings: SignatureSettings
  ): CheckoutSettingConfigurations.SignatureConfiguration {
    // The always-skip setting wins over every other signature setting and feature flag; none of
    // them is read in that case.
    return if (signatureSettings.merchantAlwaysSkipSignature) {
      CheckoutSettingConfigurations.SignatureConfiguration.SignatureDisabled
    } else {
      CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled(
        merchantIsAllowedToNSR =
        signatureSettings.merchantIsAllowedToSkipSignaturesForSmallPayments,
        merchantOptedInToNSR =
        signatureSettings.merchantOptedInToSkipSignaturesForSmallPayments,
        showSignatureForCardNotPresent =
        features.isEnabled(CARD_NOT_PRESENT_SIGN),
        showSignatureForCardOnFile =
        features.isEnabled(CARD_ON_FILE_SIGN),
        signatureOptionalMaxMoney = MoneyBuilder.of(signatureSettings.skipSignatureMaxCents, amountDue.currency_code),
        businessName = accountSettings.merchantLocationSettings.businessName,
        refundPolicy = accountSettings.returnPolicy
      )
    }
  }

  /**
   * When skipReceiptScreen is true, neither account settings nor the auto-close provider is
   * consulted.
   */
  override fun determineReceiptConfiguration(
    skipReceiptScreen: Boolean
  ): CheckoutSettingConfigurations.ReceiptConfiguration =
    if (skipReceiptScreen) {
      ReceiptDisabled
    } else {
      ReceiptEnabled(
        supportsSms = accountSettings.paymentSettings.supportsSms(),
        autoCompleteTimeoutOverride = autoCompleteTimeout()
      )
    }

  /**
   * Yields the override's duration in milliseconds only when the provider reports
   * HasReceiptAutoCloseOverride. Any other variant gives null, so ReceiptEnabled then gets no
   * timeout override.
   */
  private fun autoCompleteTimeout(): Long? {
    val receiptAutoCloseOverride = receiptAutoCloseProvider.receiptAutoCloseOverride
    return (receiptAutoCloseOverride as? HasReceiptAutoCloseOverride)?.durationMs
  }
}
