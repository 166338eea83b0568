package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * Workflow for the signature and receipt settings screens.
 */
interface SignatureReceiptSettingsWorkflow :
  Workflow<
    SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsProps,
    SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsOutput,
    Map<PosLayering, Screen<*, *>>
    > {

  /**
   * Set of params for the workflow.
   *
   * @param canUseItemizedAuthSlips Whether using ItemizedAuthSlip is available.
   * @param tipSettingsAvailable Whether the tip settings are available.
   * @param skipSignatureOverAmountValue The amount used by the skip-signature setting.
   */
  data class SignatureReceiptSettingsProps(
    val signatureSettings: SignatureSettings,
    val skipReceiptScreenSettings: SkipReceiptSettings,
    val showSignatureSettings: Boolean,
    val canDisableSignature: Boolean,
    val canSkipSigForSmallPayments: Boolean,
    val receiptPrinterStatus: ReceiptPrinterStatus,
    val canUseItemizedAuthSlips: Boolean,
    val tipSettingsAvailable: Boolean,
    val skipSignatureOverAmountValue: Money,
    /** Whether the settings screen shows a back button. */
    val showBackButton: Boolean
  ) {

    /**
     * Unavailable carries no flag, unlike Available, so callers must branch before reading a
     * skip-receipt value.
     */
    sealed class SkipReceiptSettings {
      /**
       * The skip receipt setting is not available.
       */
      object Unavailable : SkipReceiptSettings()

      /**
       * @param skipReceipt Whether to skip the receipt screen after payments.
       */
      data class Available(val skipReceipt: Boolean) : SkipReceiptSettings()
    }
  }

  /**
   * UpdateSettings carries the whole signature settings plus a plain skip-receipt Boolean, even
   * when props said skip-receipt was Unavailable.
   */
  sealed class SignatureReceiptSettingsOutput {
    /**
     * @param signatureSettings The updated set of signature settings.
     * @param skipReceipt Whether the seller wants to skip the receipt screen.
     */
    data class UpdateSettings(
      val signatureSettings: SignatureSettings,
      val skipReceipt: Boolean
    ) : SignatureReceiptSettingsOutput()
    /**
     * Carries no settings, so nothing here reports changes made before leaving.
     */
    object Exit : SignatureReceiptSettingsOutput()
  }
}
