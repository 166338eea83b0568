package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * One instance per app scope, so the vertical below is read once and shared by every flag.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  globalVerticalSettings: GlobalVerticalSettings
) : Features {
  /**
   * Captured at construction. The T2 checks below use this value, even if the settings change
   * later.
   */
  private val vertical: FeatureServiceVertical = globalVerticalSettings.featureServiceVertical

  /**
   * Each flag uses !! on both the block and the field. A status missing either one throws a
   * NullPointerException instead of reading as false. The same rule holds for every flag in this
   * class.
   */
  override val mergeOpenTicketsAndroid = FeatureFlag { it.features!!.merge_open_tickets_android!! }
  override val useOpenTicketsMobileAndroid = FeatureFlag { it.features!!.use_open_tickets_mobile_android!! }
  override val useOpenTicketsAndroid = FeatureFlag { it.features!!.use_open_tickets_android!! }
  override val optInToOpenTicketsWithBetaUiAndroid = FeatureFlag { it.features!!.opt_in_to_open_tickets_with_beta_ui_android!! }
  override val swipeToCreateOpenTicketWithName = FeatureFlag { it.features!!.swipe_to_create_open_ticket_with_name!! }
  override val transferOpenTicketsAndroid = FeatureFlag { it.features!!.transfer_open_tickets_android!! }
  override val optInToStoreAndForwardPayments = FeatureFlag { it.features!!.opt_in_to_store_and_forward_payments!! }
  override val canUseSposOrderHub = FeatureFlag { pos(it).can_use_spos_order_hub!! }
  override val canAdjustFulfillmentTime = FeatureFlag { orderhub(it).can_adjust_fulfillment_time!! }
  override val usesOrdersSdkReads = FeatureFlag { orderhub(it).uses_orders_sdk_reads!! }
  override val usesOrdersSdkPersistenceEncryptionReads = FeatureFlag { orderhub(it).uses_orders_sdk_persistence_encryption_reads!! }
  override val allowOpenTabOrders = FeatureFlag { orderhub(it).allow_open_tab_orders!! }
  override val canBuyShippingLabels = FeatureFlag { orderhub(it).can_buy_shipping_labels!! }
  override val canLinkOrdersToCrm = FeatureFlag { orderhub(it).can_link_orders_to_crm!! }
  override val showAuthorizedPaymentOrders = FeatureFlag { orderhub(it).show_authorized_payment_orders!! }
  override val canSupportMultipleActiveFulfillments = FeatureFlag { orderhub(it).can_support_multiple_active_fulfillments!! }
  override val canShowOrderDetailTransitionRedesign = FeatureFlag { orderhub(it).can_show_order_detail_transition_redesign!! }
  override val canShowUnpaidOrders = FeatureFlag { orderhub(it).can_show_unpaid_orders!! }
  override val canCheckOnDemandDeliveryStatus = FeatureFlag { orderhub(it).can_check_on_demand_delivery_status!! }
  override val allowPushNotificationsForNewOrders = FeatureFlag { orderhub(it).allow_push_notifications_for_new_orders!! }
  override val libraryCreateNewItem = FeatureFlag { regex(it).order_entry_library_create_new_item!! }
  override val libraryHideGiftcardsRewardsIfNoItems = FeatureFlag { regex(it).order_entry_library_hide_giftcards_rewards_if_no_items!! }
  override val libraryItemSuggestions = FeatureFlag { regex(it).order_entry_library_item_suggestions!! }
  override val ordersIntegrationFallback = FeatureFlag { paymentflow(it).orders_integration_fallback!! }
  override val ordersIntegrationProcessCnpViaOrders = FeatureFlag { paymentflow(it).orders_integration_process_cnp_via_orders!! }
  override val ordersItemizedCartServerConversion = FeatureFlag { paymentflow(it).orders_itemized_cart_server_conversion!! }
  override val useEmployeeFilteringForPaperSignatureAndroid =  FeatureFlag { it.features!!.use_employee_filtering_for_paper_signature_android!! }
  override val paymentRequestEditing = FeatureFlag { invoices(it).payment_request_editing!! }
  override val androidPasscodeWorkflow = FeatureFlag { employee(it).android_passcode_workflow!! }
  override val x2PerformBackgroundSyncAfterTransaction = FeatureFlag { catalog(it).x2_perform_background_sync_after_transaction!! }
  override val usePersistentBundleAndroid = FeatureFlag { regex(it).use_persistent_bundle_android!! }
  override val canUsePinPadWorkflow = FeatureFlag { payments(it).can_use_pin_pad_workflow!! }
  override val preferSqliteCapturesQueue = FeatureFlag { paymentflow(it).prefer_sqlite_captures_queue!! }
  override val preferSqliteStoreAndForwardQueue = FeatureFlag { paymentflow(it).prefer_sqlite_store_and_forward_queue!! }
  override val printLogoOnPaperAndroid = FeatureFlag { it.features!!.print_logo_on_paper_android!! }
  override val printNonDefaultSingleVariationName = FeatureFlag { regex(it).print_non_default_single_variation_name!! }
  override val printerDebugging = FeatureFlag {
    regex(it).printer_debugging!!
  }
  // Only enabled on T2 devices.
  override val printerDitheringT2 = FeatureFlag {
    // The server field is read before the device check. A missing printer_dithering_t2 therefore
    // throws even on non-T2 devices. It is false off T2 only when the field is present.
    squareDevice(it).printer_dithering_t2!! && vertical.isT2()
  }
  // Needs both the restaurants and the predefined-tickets flag, and a T2 device.
  override val useRstFriendlyT2 = FeatureFlag {
    // && short-circuits left to right. If use_rst_friendly_t2 is false, use_predefined_tickets_t2
    // is never read, so a null there goes unnoticed. If it is true, that null throws. isT2() is
    // checked last, so either missing field throws before the device is considered.
    restaurants(it).use_rst_friendly_t2!! && regex(it).use_predefined_tickets_t2!! && vertical.isT2()
  }
  override val usePredefinedTicketsAndroid = FeatureFlag {
    it.features!!.use_predefined_tickets_android!!
  }
  override val protectEditTax = FeatureFlag { it.features!!.protect_edit_tax!! }

  /**
   * The reader flags below follow the same rule: a missing readerfw or cardreaders field throws on
   * read and never defaults.
   */
  override val r12EarlyK400Powerup = FeatureFlag { cardreaders(it).r12_early_k400_powerup!! }
  override val quickchipFw209030 = FeatureFlag { readerfw(it).quickchip_fw209030!! }
  override val accountTypeSelection = FeatureFlag { readerfw(it).account_type_selection!! }
  override val commonDebitSupport = FeatureFlag { readerfw(it).common_debit_support!! }
  override val commonDebitVisa = FeatureFlag { readerfw(it).common_debit_visa!! }
  override val commonDebitMastercard = FeatureFlag { readerfw(it).common_debit_mastercard!! }
  override val commonDebitDiscover = FeatureFlag { readerfw(it).common_debit_discover!! }
  override val enableEarlyReset = FeatureFlag { readerfw(it).enable_early_reset!! }
  override val enableEarlyResetBleFw322000 = FeatureFlag { readerfw(it).enable_early_reset_ble_fw322000!!}
  override val felicaNotification = FeatureFlag { readerfw(it).felica_notification!! }
  override val emvRrr = FeatureFlag { readerfw(it).emv_rrr!! }
  override val leastCostRoutingBinlist = FeatureFlag { readerfw(it).least_cost_routing_binlist!! }
  override val multipleAuthRequests = FeatureFlag { readerfw(it).multiple_auth_requests!! }
  override val pairFromConnected = FeatureFlag { readerfw(it).pair_from_connected!! }
  override val pinblockFormatV2 = FeatureFlag { readerfw(it).pinblock_format_v2!! }
  override val shutdownTimerAdd2hrFw313033 = FeatureFlag { readerfw(it).shutdown_timer_add_2hr_fw313033!! }
}
