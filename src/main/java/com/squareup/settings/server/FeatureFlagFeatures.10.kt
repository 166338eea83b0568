package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.X2Build

// This file shows part of the class FeatureFlagFeatures. This part holds private helpers
// that each read one feature flag from an AccountStatusResponse, some also checking the vertical.
// Listed members used here, declared in other parts:
//   companion object Companion
@SingleIn(AppScope::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features {

  /**
   * True only when the server flag is set and the vertical is X2 or T2. The flag is read first, so
   * a null flag throws even on other verticals.
   */
  private val squidDiagnosticReporter = fromFlag {
    squareDevice(it).use_squid_diagnostic_reporter!! && (vertical.isX2() || vertical.isT2())
  }

  /**
   * Each `!!` throws NullPointerException when the response has no features block or the field is
   * absent. A null flag is never read as false.
   */
  private val useInAppTimecards: Feature = fromFlag { it.features!!.use_in_app_timecards!! }

  private val uploadSupportLedger: Feature = fromFlag { it.features!!.upload_support_ledger!! }

  private val useAlternateSalesSummary: Feature = fromFlag { reports(it).use_alternate_sales_summary!! }

  private val useAlternateSortForJapaneseMerchants =
      fromFlag {
        // Both the master flag and the POS flag must be true. If the master flag is false, `&&`
        // stops there and the POS flag is never read, so a null POS flag does not throw in that
        // case.
        catalog(it).use_alternate_sort_for_japanese_merchants_master_flag!! &&
            catalog(it).use_alternate_sort_for_japanese_merchants_pos!!
      }

  private val useAndroidWorkmanager = fromFlag { pos(it).use_android_workmanager!! }

  private val breakTrackingEnabled = fromFlag { timecards(it).break_tracking_enabled!! }

  private val useCardOnFileInAndroidRegister = fromFlag {
    it.features!!.use_card_on_file_in_android_register!!
  }

  /**
   * This is a separate flag from useCardOnFileInAndroidRegister, and each is read on its own.
   * Turning one on does not turn the other on.
   */
  private val useCardOnFileInAndroidRegisterOnMobile = fromFlag {
    it.features!!.use_card_on_file_in_android_register_on_mobile!!
  }

  private val canUseCashoutReason = fromFlag { giftcard(it).can_use_cashout_reason!! }

  private val useCustomerDirectoryWithInvoices = fromFlag {
    it.features!!.use_customer_directory_with_invoices!!
  }

  private val useDepositSettingsCardLinking = fromFlag {
    deposits(it).use_deposit_settings_card_linking!!
  }

  private val useDepositSettingsDepositSchedule = fromFlag {
    deposits(it).use_deposit_settings_deposit_schedule!!
  }

  private val useDeviceLevelPaperSignature = fromFlag {
    pos(it).use_device_level_paper_signature!!
  }

  private val useGiftCardsV2 = fromFlag {
    it.features!!.use_gift_cards_v2!!
  }

  private val useMagstripeOnlyReaders = fromFlag {
    it.features!!.use_magstripe_only_readers!!
  }

  private val useV2BleStateMachine = fromFlag { cardreaders(it).use_v2_ble_state_machine!! }

  private val useV2Cardreaders = fromFlag { cardreaders(it).use_v2_cardreaders!! }

  private val useV2PairingScreen = fromFlag { cardreaders(it).use_v2_pairing_screen!! }

  private val useWorkflowOnModifierSetAndCategoryList =
      fromFlag { catalog(it).use_workflow_on_modifier_set_and_category_list!! }

  private val useOrderEntryScreenV2Android = fromFlag {
    regex(it).use_order_entry_screen_v2_android!!
  }

  private val pricingEngineRegisterAndroid =
    fromFlag { billing(it).pricing_engine_register_android!! }

  private val enableCustomerBasedDiscounts = fromFlag { prices(it).enable_customer_based_discounts!! }

  private val canUseEcr = fromFlag { cardreaders(it).can_use_ecr!! }

  private val runKeyImportTests = fromFlag { cardreaders(it).run_key_import_tests!! }

  private val enableServiceChargesPos = fromFlag { prices(it).enable_service_charges_pos!! }

  private val enableServiceChargesQuantityPos = fromFlag {
    prices(it).enable_service_charges_quantity_pos!!
  }

  private val enableTaxBasis = fromFlag { prices(it).enable_tax_basis!! }

  private val enableTaxEngine = fromFlag { prices(it).enable_tax_engine!! }

  private val enableInvoicingServiceChargeCart = fromFlag {
    prices(it).enable_invoicing_service_charge_cart!!
  }

  private val enableManualTaxes = fromFlag { prices(it).enable_manual_taxes!! }

  private val useV2PrinterSettings = fromFlag { orderhub(it).use_v2_printer_settings!! }

  private val useR6 = fromFlag { it.features!!.use_r6!! }

  private val useR12 = fromFlag { it.features!!.use_r12!! }

  private val useReportsGranularPermissions = fromFlag {
    employee(it).use_reports_granular_permissions!!
  }

  private val useSafetynet = fromFlag { it.features!!.use_safetynet!! }

  private val useSameDayDeposit = fromFlag { deposits(it).use_same_day_deposit!! }

  private val useSplitTender = fromFlag { it.features!!.use_split_tender!! }

  private val useSettingsGranularPermissions = fromFlag {
    employee(it).use_settings_granular_permissions!!
  }

  private val updatedGuestAccess: Feature = fromFlag { employee(it).updated_guest_access!! }

  /**
   * The flag is checked before the vertical. A null flag throws even when the vertical is not X2.
   */
  private val useBuyerDisplaySettingsV2X2 =
      fromFlag { squareDevice(it).use_buyer_display_settings_v2_x2!! && vertical.isX2() }

  private val useV3Catalog = fromFlag { it.features!!.use_v3_catalog!! }

  private val clientValidateSessionOnStart = fromFlag {
    auth(it).client_validate_session_on_start!!
  }

  private val useVoidCompAndroid = fromFlag { it.features!!.use_void_comp_android!! }

  /**
   * Same order as the other X2-gated flags. The flag is read first, then it is limited to the X2
   * vertical.
   */
  private val waitForBranX2 = fromFlag { regex(it).wait_for_bran_x2!! && vertical.isX2() }

  /**
   * Outside X2 this is false whatever the flag says, as long as the flag is present.
   */
  private val x2CardPresentRefundWorkflow =
      fromFlag { regex(it).x2_card_present_refund_workflow!! && vertical.isX2() }

  private val zeroAmountContactlessArqcExperiment = fromFlag {
    it.features!!.zero_amount_contactless_arqc_experiment!!
  }

  private val useZeroAmountTender = fromFlag { it.features!!.use_zero_amount_tender!! }

  /**
   * This ignores the response entirely. The value comes from X2Build.isSquareDevice(), not from
   * any server flag.
   */
  private val isSquareDevice: Feature = fromFlag { X2Build.isSquareDevice() }

  private val uploadX2WifiEvents: Feature = fromFlag {
    regex(it).upload_x2_wifi_events!!
  }

  private val validateShippingAddress: Feature = fromFlag {
    onboard(it).validate_shipping_address!!
  }

  private val useClockSkewLockoutAndroid: Feature = fromFlag {
    regex(it).use_clock_skew_lockout_android!!
  }

  private val uploadLedgerAndDiagnostics: Feature = fromFlag {
    support(it).upload_ledger_and_diagnostics!!
  }

  /**
   * This reads a different section from uploadLedgerAndDiagnostics, and it is not limited by
   * vertical here.
   */
  private val uploadLedgerAndDiagnosticsX2: Feature = fromFlag {
    regex(it).upload_ledger_and_diagnostics_x2!!
  }

  private val streamingLedgerUpload: Feature = fromFlag {
    support(it).streaming_ledger_upload!!
  }

  private val useItemsTutorial = fromFlag { items(it).use_items_tutorial!! }

  private val useItemizedPaymentsTutorial = fromFlag { items(it).use_itemized_payments_tutorial!! }
}
