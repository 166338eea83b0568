package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

/**
 * One instance is kept per AppScope. The class holds no state of its own, so every flag is read
 * afresh from the status passed in.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures : Features {

  /**
   * Every reader here uses !!, so a status whose flag field is null throws NullPointerException
   * instead of being treated as false.
   */
  private fun usePosIntentPaymentsTutorial(it: AccountStatusResponse): Boolean = items(it).use_pos_intent_payments_tutorial!!

  private fun useViewDetailedSalesReportsPermission(status: AccountStatusResponse): Boolean = employee(status).use_view_detailed_sales_reports_permission!!

  private fun enableEpsonPrinters(it: AccountStatusResponse) = printers(it).enable_epson_printers!!

  private fun enableEpsonImpactPrinterLargeText(it: AccountStatusResponse) = printers(it).enable_epson_impact_printer_large_text!!

  private fun enableNewPrinterStationUi(it: AccountStatusResponse) = printers(it).enable_new_printer_station_ui!!

  /**
   * True only when both printer flags are set. Because && stops at the first false, a null
   * enable_new_printer_station_ui is never read when online orders are off. It throws only when
   * online orders are on.
   */
  private fun enableOnlineOrdersInNewStationUi(it: AccountStatusResponse) =
    printers(it).enable_online_orders_in_new_station_ui!! && printers(it).enable_new_printer_station_ui!!

  private fun epsonDebugging(it: AccountStatusResponse) = printers(it).epson_debugging!!

  private fun canUseIncludeItemizationOnAuthSlipSetting(it: AccountStatusResponse): Boolean =
    pos(it).can_use_include_itemization_on_auth_slip_setting!!

  private fun enableFelicaCertificationEnvironment(it: AccountStatusResponse): Boolean =
    pos(it).enable_felica_certification_environment!!

  private fun canShowSettingsV2(it: AccountStatusResponse): Boolean =
    pos(it).can_show_settings_v2!!

  private fun canSignoutFromMoreTab(it: AccountStatusResponse): Boolean =
    pos(it).can_signout_from_more_tab!!

  private fun canShowSquidBluetoothSettings(it: AccountStatusResponse): Boolean =
    squareDevice(it).can_show_squid_bluetooth_settings!!

  private fun useHodorLocaleOnBran(it: AccountStatusResponse): Boolean =
    squareDevice(it).use_hodor_locale_on_bran!!

  private fun supportUpcEan13Barcodes(it: AccountStatusResponse): Boolean =
    pos(it).support_upc_ean13_barcodes!!

  private fun shouldHideInvoicesForFrBeta(it: AccountStatusResponse): Boolean =
    pos(it).should_hide_invoices_for_fr_beta!!

  private fun workflowTracing(it: AccountStatusResponse): Boolean =
    pos(it).workflow_tracing!!

  private fun showTaxBreakdownTableOnReceipt(it: AccountStatusResponse): Boolean =
    pos(it).show_tax_breakdown_table_on_receipt!!

  private fun showTaxBreakdownTotalRow(it: AccountStatusResponse): Boolean =
    pos(it).show_tax_breakdown_total_row!!

  private fun vatIdFromAccountStatus(it: AccountStatusResponse): Boolean =
    pos(it).vat_id_from_account_status!!

  private fun dismissTutorials(it: AccountStatusResponse) = appointments(it).dismiss_tutorials!!

  private fun dismissReferrals(it: AccountStatusResponse) = appointments(it).dismiss_referrals!!

  private fun enableRateBasedServices(it: AccountStatusResponse) =
    appointments(it).enable_rate_based_services!!

  private fun enableServicesCatalogIntegration(it: AccountStatusResponse) =
    appointments(it).enable_services_catalog_integration!!

  private fun supportCommsPlatformContentModal(it: AccountStatusResponse) =
    appointments(it).support_comms_platform_content_modal!!

  private fun useConversationsSms(it: AccountStatusResponse) = appointments(it).use_conversations_sms!!

  private fun multiStaffAppointments(it: AccountStatusResponse) =
    appointments(it).multi_staff_appointments!!

  private fun androidEnableRecurringPersonalEvents(it: AccountStatusResponse) =
    appointments(it).android_enable_recurring_personal_events!!

  private fun minisiteDeprecatedForce(it: AccountStatusResponse) =
    appointments(it).minisite_deprecated_force!!

  private fun supportsAppointmentsWithDeletedStaffMobile(it: AccountStatusResponse) =
    appointments(it).supports_appointments_with_deleted_staff_mobile!!

  /**
   * use_rst_friendly_t2 gates this flag and the next three. When it is false the result is false
   * and the second flag is never read, so that field may be null. When it is true, a null second
   * flag throws. For example, t2 false with can_change_ot_defaults null gives false, while t2 true
   * with the same field null throws.
   */
  private fun canChangeOtDefaults(it: AccountStatusResponse) =
    restaurants(it).use_rst_friendly_t2!! &&
      restaurants(it).can_change_ot_defaults!!

  private fun canChangeEmployeeDefaults(it: AccountStatusResponse) =
    restaurants(it).use_rst_friendly_t2!! &&
      restaurants(it).can_change_employee_defaults!!

  private fun canSeeSeating(it: AccountStatusResponse) =
    restaurants(it).use_rst_friendly_t2!! &&
      restaurants(it).can_see_seating!!

  private fun canSeeCoverCounts(it: AccountStatusResponse) =
    restaurants(it).use_rst_friendly_t2!! &&
      restaurants(it).can_see_cover_counts!!

  /**
   * From here on the restaurant flags are read directly, with no use_rst_friendly_t2 gate. Each
   * returns its field exactly as sent.
   */
  private fun usePowerBarItemAvailability(it: AccountStatusResponse) =
    restaurants(it).use_power_bar_item_availability!!

  private fun usePowerBarOrders(it: AccountStatusResponse) =
    restaurants(it).use_power_bar_orders!!

  private fun usePowerBarV2(it: AccountStatusResponse) =
    restaurants(it).use_power_bar_v2!!

  private fun useBulkEdit(it: AccountStatusResponse) =
    restaurants(it).use_bulk_edit!!

  private fun usePaperSignatureTipTypeOnReceipts(it: AccountStatusResponse) =
    restaurants(it).use_paper_signature_tip_type_on_receipts!!

  private fun useFloorPlanColorIndicators(it: AccountStatusResponse) =
    restaurants(it).use_floor_plan_color_indicators!!

  private fun forceMonitorTransitions(it: AccountStatusResponse) =
    restaurants(it).force_monitor_transitions!!

  private fun useCategoryRollupsReportsV2(it: AccountStatusResponse) =
    restaurants(it).use_category_rollups_reports_v2!!

  private fun usePowerBarTeamNote(it: AccountStatusResponse) =
    restaurants(it).use_power_bar_team_note!!

  private fun canSeeLiveSales(it: AccountStatusResponse) =
    restaurants(it).can_see_live_sales!!

  private fun saveCustomTicketAsTemplate(it: AccountStatusResponse): Boolean =
    restaurants(it).save_custom_ticket_as_template!!

  private fun soldOutWhen86ing(it: AccountStatusResponse): Boolean =
    restaurants(it).sold_out_when_86ing!!

  private fun useKds(it: AccountStatusResponse): Boolean = kds(it).use_kds!!

  /**
   * Each push flag is read alone, with no gating flag. A missing field in the ackpush section
   * throws rather than turning the push off.
   */
  private fun enablePushAcknowledgements(it: AccountStatusResponse): Boolean =
    ackpush(it).enable_push_acknowledgements!!

  private fun appointmentsPushNotification(it: AccountStatusResponse): Boolean =
    ackpush(it).appointments_push_notification!!

  private fun appointmentsSyncPushMessage(it: AccountStatusResponse): Boolean =
    ackpush(it).appointments_sync_push_message!!

  private fun buyerTerminalPaired(it: AccountStatusResponse): Boolean =
    ackpush(it).buyer_terminal_paired!!

  private fun checkoutCreated(it: AccountStatusResponse): Boolean =
    ackpush(it).checkout_created!!

  private fun checkoutUpdated(it: AccountStatusResponse): Boolean =
    ackpush(it).checkout_updated!!

  private fun refundCreated(it: AccountStatusResponse): Boolean =
    ackpush(it).refund_created!!

  private fun refundUpdated(it: AccountStatusResponse): Boolean =
    ackpush(it).refund_updated!!

  private fun cogsSyncPushMessage(it: AccountStatusResponse): Boolean =
    ackpush(it).cogs_sync_push_message!!

  private fun estimateDefaultsSync(it: AccountStatusResponse): Boolean =
    ackpush(it).estimate_defaults_sync!!

  private fun invoicesMetricsSync(it: AccountStatusResponse): Boolean =
    ackpush(it).invoices_metrics_sync!!

  private fun invoicesUnitSettingsSync(it: AccountStatusResponse): Boolean =
    ackpush(it).invoices_unit_settings_sync!!

  private fun inventoryAvailabilityUpdated(it: AccountStatusResponse) =
    ackpush(it).inventory_availability_updated!!
}
