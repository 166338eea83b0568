package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

// Feature-flag checks that read values from an account status response,
// some of them combined with checks on the device vertical.
@SingleIn(AppScope::class) class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical
) : Features {

  /**
   * True only when the server flag is set and the device vertical is T2; on any other vertical it
   * is false whatever the flag says.
   */
  private fun AccountStatusResponse.firmwareUpdateJailT2(): Boolean {
    // The `!!` runs before the vertical check, so a null flag throws NullPointerException even on
    // a device that is not T2.
    val firmware_update_jail_t2 = regex().firmware_update_jail_t2!!
    return firmware_update_jail_t2 && vertical.isT2()
  }

  // Only enabled on devices that are neither X2 nor T2.
  private fun AccountStatusResponse.firstPartyTerminalApi(): Boolean {
    // The flag is asserted non-null before the vertical checks, so a null value throws on every
    // device, including X2 and T2.
    val first_party_terminal_api = pos().first_party_terminal_api!!
    return first_party_terminal_api && !vertical.isX2() && !vertical.isT2()
  }

  private fun AccountStatusResponse.appFirstPaymentTutorialV2(): Boolean {
    // Each plain accessor like this returns the server flag unchanged. A null flag throws
    // NullPointerException from `!!` instead of reading as false.
    val app_first_payment_tutorial_v2 = terminal().app_first_payment_tutorial_v2!!
    return app_first_payment_tutorial_v2
  }

  private fun AccountStatusResponse.forceAlwaysSkipSignatures(): Boolean {
    val force_always_skip_signatures = paymentflow().force_always_skip_signatures!!
    return force_always_skip_signatures
  }

  private fun AccountStatusResponse.canUseForcedOfflineMode(): Boolean {
    val can_use_forced_offline_mode = pos().can_use_forced_offline_mode!!
    return can_use_forced_offline_mode
  }

  private fun AccountStatusResponse.showPlasticGiftCards(): Boolean {
    val show_plastic_gift_cards = giftcard().show_plastic_gift_cards!!
    return show_plastic_gift_cards
  }

  private fun AccountStatusResponse.androidThirdPartyGcSupport(): Boolean {
    val android_third_party_gc_support = giftcard().android_third_party_gc_support!!
    return android_third_party_gc_support
  }

  private fun AccountStatusResponse.giftcardAddOn(): Boolean {
    val giftcard_add_on = giftcard().giftcard_add_on!!
    return giftcard_add_on
  }

  private fun AccountStatusResponse.sellEgiftOnPos(): Boolean {
    val sell_egift_on_pos = giftcard().sell_egift_on_pos!!
    return sell_egift_on_pos
  }

  private fun AccountStatusResponse.configureEgiftOnPos(): Boolean {
    val configure_egift_on_pos = giftcard().configure_egift_on_pos!!
    return configure_egift_on_pos
  }

  private fun AccountStatusResponse.hardwareSecureTouch(): Boolean {
    val hardware_secure_touch = regex().hardware_secure_touch!!
    // Unlike the accessibility and high-contrast variants below, this one also requires the T2
    // vertical.
    return hardware_secure_touch && vertical.isT2()
  }

  // Requires both secure touch and its accessibility mode to be enabled.
  private fun AccountStatusResponse.hardwareSecureTouchAccessibilityMode(): Boolean {
    // The accessibility field is read only after secure touch is true. A null accessibility value
    // therefore throws only when secure touch is on; with secure touch off this returns false
    // without reading it. No vertical is checked, so this can be true on any device.
    val hardware_secure_touch = regex().hardware_secure_touch!!
    if (hardware_secure_touch) {
      val hardware_secure_touch_accessibility_mode =
        regex().hardware_secure_touch_accessibility_mode!!
      if (hardware_secure_touch_accessibility_mode) {
        return true
      }
    }
    return false
  }

  private fun AccountStatusResponse.hardwareSecureTouchHighContrastMode(): Boolean {
    // Needs neither the secure touch flag nor any vertical; the high-contrast flag is reported on
    // its own.
    val hardware_secure_touch_high_contrast_mode =
      regex().hardware_secure_touch_high_contrast_mode!!
    return hardware_secure_touch_high_contrast_mode
  }

  private fun AccountStatusResponse.hardwareSecureTouchPinBypass(): Boolean {
    // Needs neither the secure touch flag nor any vertical.
    val hardware_secure_touch_pin_bypass = regex().hardware_secure_touch_pin_bypass!!
    return hardware_secure_touch_pin_bypass
  }

  private fun AccountStatusResponse.branUseSecureTouchAccessibilityAccessory(): Boolean {
    val bran_use_secure_touch_accessibility_accessory =
      squareDevice().bran_use_secure_touch_accessibility_accessory!!
    // Limited to X2; the flag alone is not enough.
    return bran_use_secure_touch_accessibility_accessory && vertical.isX2()
  }

  private fun AccountStatusResponse.useAccessiblePinTutorial(): Boolean {
    val use_accessible_pin_tutorial = squareDevice().use_accessible_pin_tutorial!!
    return use_accessible_pin_tutorial
  }

  private fun AccountStatusResponse.automaticHeapAnalysis(): Boolean {
    val automatic_heap_analysis = pos().automatic_heap_analysis!!
    return automatic_heap_analysis
  }

  private fun AccountStatusResponse.diagnosticsHeapAnalysis(): Boolean {
    val diagnostics_heap_analysis = pos().diagnostics_heap_analysis!!
    return diagnostics_heap_analysis
  }

  private fun AccountStatusResponse.canDisplaySupportHelp(): Boolean {
    val can_display_support_help = support().can_display_support_help!!
    return can_display_support_help
  }

  private fun AccountStatusResponse.useJediHelpApplet(): Boolean {
    val use_jedi_help_applet = regex().use_jedi_help_applet!!
    return use_jedi_help_applet
  }

  /**
   * The T2 in the name is not enforced here; the vertical is not checked.
   */
  private fun AccountStatusResponse.useJediHelpAppletT2(): Boolean {
    val use_jedi_help_applet_t2 = regex().use_jedi_help_applet_t2!!
    return use_jedi_help_applet_t2
  }

  /**
   * The X2 in the name is not enforced here; the vertical is not checked.
   */
  private fun AccountStatusResponse.useJediHelpAppletX2(): Boolean {
    val use_jedi_help_applet_x2 = regex().use_jedi_help_applet_x2!!
    return use_jedi_help_applet_x2
  }

  private fun AccountStatusResponse.canDisplaySupportMessaging(): Boolean {
    val can_display_support_messaging = support().can_display_support_messaging!!
    return can_display_support_messaging
  }

  private fun AccountStatusResponse.canDisplaySupportMessagingAndroidTablet(): Boolean {
    val can_display_support_messaging_android_tablet =
      support().can_display_support_messaging_android_tablet!!
    return can_display_support_messaging_android_tablet
  }

  private fun AccountStatusResponse.hideAnnouncementsSection(): Boolean {
    val hide_announcements_section = support().hide_announcements_section!!
    return hide_announcements_section
  }

  private fun AccountStatusResponse.hideTips(): Boolean {
    val hide_tips = reports().hide_tips!!
    return hide_tips
  }

  private fun AccountStatusResponse.hideTransactionFreeProcessingTransparency(): Boolean {
    val hide_transaction_free_processing_transparency =
      payments().hide_transaction_free_processing_transparency!!
    return hide_transaction_free_processing_transparency
  }

  private fun AccountStatusResponse.incompatibleBranModel(): Boolean {
    val incompatible_bran_model = squareDevice().incompatible_bran_model!!
    // Counts only on X2; on any other vertical this returns false even when the server sets the
    // flag.
    return incompatible_bran_model && vertical.isX2()
  }

  private fun AccountStatusResponse.useInstantDeposit(): Boolean {
    val use_instant_deposit = deposits().use_instant_deposit!!
    return use_instant_deposit
  }

  private fun AccountStatusResponse.interceptMagswipeEventsDuringPrintingT2(): Boolean {
    // The T2 in the name is not enforced here; the vertical is not checked.
    val intercept_magswipe_events_during_printing_t2 =
      regex().intercept_magswipe_events_during_printing_t2!!
    return intercept_magswipe_events_during_printing_t2
  }

  private fun AccountStatusResponse.useInventoryPlus(): Boolean {
    // Both the `features` group and the flag are asserted non-null, so a response with no features
    // group throws at the first `!!`.
    val use_inventory_plus = features!!.use_inventory_plus!!
    return use_inventory_plus
  }

  private fun AccountStatusResponse.invoiceAppBanner(): Boolean {
    val invoice_app_banner = invoices().invoice_app_banner!!
    return invoice_app_banner
  }

  private fun AccountStatusResponse.allowInvoicesSettingsInSpos(): Boolean {
    val allow_invoices_settings_in_spos = invoices().allow_invoices_settings_in_spos!!
    return allow_invoices_settings_in_spos
  }

  private fun AccountStatusResponse.mobileAllowSmsDeliveryMethod(): Boolean {
    val mobile_allow_sms_delivery_method = invoices().mobile_allow_sms_delivery_method!!
    return mobile_allow_sms_delivery_method
  }

  private fun AccountStatusResponse.allowPdfAttachments(): Boolean {
    val allow_pdf_attachments = invoices().allow_pdf_attachments!!
    return allow_pdf_attachments
  }

  private fun AccountStatusResponse.mobileAnalyticsAndroid(): Boolean {
    val mobile_analytics_android = invoices().mobile_analytics_android!!
    return mobile_analytics_android
  }

  private fun AccountStatusResponse.iposOnboardingMerchantCustomization(): Boolean {
    val ipos_onboarding_merchant_customization =
      invoices().ipos_onboarding_merchant_customization!!
    return ipos_onboarding_merchant_customization
  }

  private fun AccountStatusResponse.useInvoiceAppletInAndroid(): Boolean {
    // Same double assertion as useInventoryPlus: a missing features group or flag throws.
    val use_invoice_applet_in_android = features!!.use_invoice_applet_in_android!!
    return use_invoice_applet_in_android
  }

  private fun AccountStatusResponse.allowPaymentForInvoiceAndroid(): Boolean {
    // Same double assertion as useInventoryPlus: a missing features group or flag throws.
    val allow_payment_for_invoice_android = features!!.allow_payment_for_invoice_android!!
    return allow_payment_for_invoice_android
  }

  private fun AccountStatusResponse.allowArchive(): Boolean {
    val allow_archive = invoices().allow_archive!!
    return allow_archive
  }

  private fun AccountStatusResponse.previewAndAttachContractsMobile(): Boolean {
    val preview_and_attach_contracts_mobile = invoices().preview_and_attach_contracts_mobile!!
    return preview_and_attach_contracts_mobile
  }

  private fun AccountStatusResponse.allowAutoconvertEstimate(): Boolean {
    val allow_autoconvert_estimate = invoices().allow_autoconvert_estimate!!
    return allow_autoconvert_estimate
  }

  private fun AccountStatusResponse.automaticPaymentMobile(): Boolean {
    val automatic_payment_mobile = invoices().automatic_payment_mobile!!
    return automatic_payment_mobile
  }

  private fun AccountStatusResponse.automaticRemindersMobile(): Boolean {
    val automatic_reminders_mobile = invoices().automatic_reminders_mobile!!
    return automatic_reminders_mobile
  }


  private fun AccountStatusResponse.invoiceCofMobile(): Boolean {
    val invoice_cof_mobile = invoices().invoice_cof_mobile!!
    return invoice_cof_mobile
  }

  private fun AccountStatusResponse.enableCustomFields(): Boolean {
    val enable_custom_fields = invoices().enable_custom_fields!!
    return enable_custom_fields
  }

  private fun AccountStatusResponse.customSendReminderMessageMobile(): Boolean {
    val custom_send_reminder_message_mobile = invoices().custom_send_reminder_message_mobile!!
    return custom_send_reminder_message_mobile
  }

  private fun AccountStatusResponse.downloadInvoice(): Boolean {
    val download_invoice = invoices().download_invoice!!
    return download_invoice
  }

  private fun AccountStatusResponse.editEstimateFlowV2(): Boolean {
    val edit_estimate_flow_v2 = invoices().edit_estimate_flow_v2!!
    return edit_estimate_flow_v2
  }

  private fun AccountStatusResponse.estimateConversionUseEstimateDeliveryMethod(): Boolean {
    val estimate_conversion_use_estimate_delivery_method =
      invoices().estimate_conversion_use_estimate_delivery_method!!
    return estimate_conversion_use_estimate_delivery_method
  }

  private fun AccountStatusResponse.estimatesPackageEditingMobile(): Boolean {
    val estimates_package_editing_mobile = invoices().estimates_package_editing_mobile!!
    return estimates_package_editing_mobile
  }

  private fun AccountStatusResponse.estimatesPackageSupportMobileReadonly(): Boolean {
    val estimates_package_support_mobile_readonly =
      invoices().estimates_package_support_mobile_readonly!!
    return estimates_package_support_mobile_readonly
  }

  private fun AccountStatusResponse.invoiceEventHistoryAndroid(): Boolean {
    val invoice_event_history_android = invoices().invoice_event_history_android!!
    return invoice_event_history_android
  }

  private fun AccountStatusResponse.fileAttachmentAndroid(): Boolean {
    val file_attachment_android = invoices().file_attachment_android!!
    // Same device rule as firstPartyTerminalApi: enabled only when the device is neither X2 nor
    // T2.
    return file_attachment_android && !vertical.isX2() && !vertical.isT2()
  }

  private fun AccountStatusResponse.partiallyPayInvoice(): Boolean {
    val partially_pay_invoice = invoices().partially_pay_invoice!!
    return partially_pay_invoice
  }

  private fun AccountStatusResponse.recurringMobile(): Boolean {
    val recurring_mobile = invoices().recurring_mobile!!
    return recurring_mobile
  }

  private fun AccountStatusResponse.recurringCancelNext(): Boolean {
    val recurring_cancel_next = invoices().recurring_cancel_next!!
    return recurring_cancel_next
  }

  private fun AccountStatusResponse.invoicePreviewAndroid(): Boolean {
    val invoice_preview_android = invoices().invoice_preview_android!!
    return invoice_preview_android
  }

}
