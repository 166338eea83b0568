package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Private helpers that each read one feature flag from an AccountStatusResponse and return it
// as a Boolean. A missing flag or section fails with a NullPointerException.
@SingleIn(AppScope::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features {
  /**
   * Every getter here dereferences both the section and the flag with !!, so reading any of them
   * needs a fully populated response.
   */
  private val AccountStatusResponse.country_prefers_no_contactless_cards: Boolean get() =
      features!!.country_prefers_no_contactless_cards!!

  /**
   * This comes from the paymentflow section, while the other country_prefers flags read features
   * directly.
   */
  private val AccountStatusResponse.country_prefers_meal_vouchers: Boolean get() = paymentflow(this).country_prefers_meal_vouchers!!

  private val AccountStatusResponse.country_prefers_emv: Boolean get() = features!!.country_prefers_emv!!

  private val AccountStatusResponse.r12_tutorial_no_swipe_cards: Boolean get() = support(this).r12_tutorial_no_swipe_cards!!

  private val AccountStatusResponse.cpm_status_bar: Boolean get() = pos(this).cpm_status_bar!!

  private val AccountStatusResponse.crash_in_bill_task_if_cart_calculation_mismatch: Boolean get() =
      paymentflow(this).crash_in_bill_task_if_cart_calculation_mismatch!!

  private val AccountStatusResponse.allows_coupons_in_direct_message: Boolean get() =
      crm(this).allows_coupons_in_direct_message!!

  private val AccountStatusResponse.buyer_email_collection: Boolean get() = crm(this).buyer_email_collection!!

  private val AccountStatusResponse.can_add_customer_by_reference_id: Boolean get() =
      crm(this).can_add_customer_by_reference_id!!

  private val AccountStatusResponse.can_collect_custom_contact_info_after_sale: Boolean get() =
      crm(this).can_collect_custom_contact_info_after_sale!!

  private val AccountStatusResponse.disable_buyer_profile: Boolean get() = crm(this).disable_buyer_profile!!

  /**
   * The v1 and v2 permission flags are read separately, and neither one's value affects the other.
   */
  private val AccountStatusResponse.granular_directory_permissions_v1: Boolean get() =
      crm(this).granular_directory_permissions_v1!!

  private val AccountStatusResponse.granular_directory_permissions_v2: Boolean get() =
      crm(this).granular_directory_permissions_v2!!

  private val AccountStatusResponse.use_filter_location: Boolean get() = crm(this).use_filter_location!!

  private val AccountStatusResponse.merge_in_register: Boolean get() = crm(this).merge_in_register!!

  private val AccountStatusResponse.use_filter_manual_group: Boolean get() = crm(this).use_filter_manual_group!!

  /**
   * This is read from the top-level features section, not through crm(this) like the other
   * customer flags around it.
   */
  private val AccountStatusResponse.use_crm_notes: Boolean get() = features!!.use_crm_notes!!

  private val AccountStatusResponse.retrieve_groups_on_customer_search_in_checkout: Boolean get() =
      crm(this).retrieve_groups_on_customer_search_in_checkout!!

  private val AccountStatusResponse.use_filter_visit_frequency: Boolean get() = crm(this).use_filter_visit_frequency!!

  private val AccountStatusResponse.x2_synchronos_monitor_calls: Boolean get() = crm(this).x2_synchronos_monitor_calls!!

  private val AccountStatusResponse.customer_invoice_linking_mobile: Boolean get() =
      invoices(this).customer_invoice_linking_mobile!!

  private val AccountStatusResponse.use_deposit_settings: Boolean get() = deposits(this).use_deposit_settings!!

  private val AccountStatusResponse.use_deposits_report: Boolean get() = deposits(this).use_deposits_report!!

  private val AccountStatusResponse.use_deposits_report_detail: Boolean get() =
      deposits(this).use_deposits_report_detail!!

  private val AccountStatusResponse.use_deposits_report_card_payments: Boolean get() =
      deposits(this).use_deposits_report_card_payments!!

  /**
   * This is a different flag from use_combined_add_money, and both are read from the deposits
   * section.
   */
  private val AccountStatusResponse.allow_add_money: Boolean get() = deposits(this).allow_add_money!!

  private val AccountStatusResponse.use_combined_add_money: Boolean get() =
      deposits(this).use_combined_add_money!!

  private val AccountStatusResponse.uses_device_profile: Boolean get() = features!!.uses_device_profile!!

  private val AccountStatusResponse.diagnostic_data_reporter_2_finger_bug_reports: Boolean get() =
      squareDevice(this).diagnostic_data_reporter_2_finger_bug_reports!!

  private val AccountStatusResponse.can_use_open_tickets_as_home_screen: Boolean get() =
      pos(this).can_use_open_tickets_as_home_screen!!

  /**
   * The name is kept exactly as the server field is spelled, because the property reads that
   * field.
   */
  private val AccountStatusResponse.do_not_user_task_queue_for_payments_android: Boolean get() =
      paymentflow(this).do_not_user_task_queue_for_payments_android!!

  /**
   * This is a separate flag from enable_dining_options, which is read from the printers section. A
   * change to one leaves the other as it is.
   */
  private val AccountStatusResponse.use_dining_options: Boolean get() = features!!.use_dining_options!!

  private val AccountStatusResponse.enable_dining_options: Boolean get() =
      printers(this).enable_dining_options!!

  private val AccountStatusResponse.disable_item_editing: Boolean get() = features!!.disable_item_editing!!

  private val AccountStatusResponse.disable_magstripe_processing: Boolean get() =
      cardreaders(this).disable_magstripe_processing!!

  private val AccountStatusResponse.should_disallow_itemsfe_inventory_api: Boolean get() =
      catalog(this).should_disallow_itemsfe_inventory_api!!

  private val AccountStatusResponse.allow_stacking_coupons_of_same_discount: Boolean get() =
      discount(this).allow_stacking_coupons_of_same_discount!!

  private val AccountStatusResponse.display_learn_more_r4: Boolean get() = features!!.display_learn_more_r4!!

  private val AccountStatusResponse.app_can_show_disputes: Boolean get() =
      terminal(this).app_can_show_disputes!!

  private val AccountStatusResponse.duplicate_sku_items_applet: Boolean get() =
      catalog(this).duplicate_sku_items_applet!!

  private val AccountStatusResponse.eligible_for_square_card_processing: Boolean get() =
      features!!.eligible_for_square_card_processing!!

  private val AccountStatusResponse.eligible_for_third_party_card_processing: Boolean get() =
      features!!.eligible_for_third_party_card_processing!!

  private val AccountStatusResponse.enhanced_transaction_search_android: Boolean get() =
      regex(this).enhanced_transaction_search_android!!

  private val AccountStatusResponse.hide_modifiers_on_receipts_in_android: Boolean get() =
      features!!.hide_modifiers_on_receipts_in_android!!

  // When forceEnabled is set the server flag is not read at all.
  private fun AccountStatusResponse.email_transaction_ledger(forceEnabled: Boolean): Boolean =
      forceEnabled || features!!.email_transaction_ledger!!

  /**
   * This is the paymentflow flag. The two speedtest flags below come from the cardreaders section
   * and do not depend on it.
   */
  private val AccountStatusResponse.emoney: Boolean get() = paymentflow(this).emoney!!

  private val AccountStatusResponse.enable_emoney_speedtest: Boolean get() =
      cardreaders(this).enable_emoney_speedtest!!

  private val AccountStatusResponse.enable_squid_emoney_speedtest: Boolean get() =
      cardreaders(this).enable_squid_emoney_speedtest!!

  private val AccountStatusResponse.use_android_employee_management: Boolean get() =
      features!!.use_android_employee_management!!

  private val AccountStatusResponse.use_enforce_location_fix: Boolean get() = features!!.use_enforce_location_fix!!

  private val AccountStatusResponse.estimate_defaults_mobile: Boolean get() =
      invoices(this).estimate_defaults_mobile!!

  private val AccountStatusResponse.android_use_workmanager: Boolean get() =
      eventstream(this).android_use_workmanager!!

  private val AccountStatusResponse.can_skip_receipt_screen: Boolean get() = features!!.can_skip_receipt_screen!!

  private val AccountStatusResponse.use_feature_tour_x2: Boolean get() = regex(this).use_feature_tour_x2!!

  /**
   * The && short-circuits, so the terminal section and can_show_fees are read only when isOwner
   * returns true. When isOwner is false the result is false, and a missing terminal section does
   * not throw.
   */
  private fun FeatureFlagFeatures.canShowFeesForOwner(response: AccountStatusResponse): Boolean {
    return isOwner(response.features!!) && terminal(response).can_show_fees!!
  }

  /**
   * This reads its own flag without any owner check, unlike canShowFeesForOwner, which also reads
   * the terminal section.
   */
  private val AccountStatusResponse.appCanShowCnpFees: Boolean get() =
      terminal(this).app_can_show_cnp_fees!!

  /**
   * The flag is read before the vertical check, so a missing app_fee_tutorial throws even on X2.
   * For example, a flag of true on X2 gives false, and a flag of true off X2 gives true.
   */
  private fun FeatureFlagFeatures.appFeeTutorialOutsideX2(response: AccountStatusResponse): Boolean {
    return terminal(response).app_fee_tutorial!! && !vertical.isX2
  }

  private val AccountStatusResponse.use_file_size_analytics: Boolean get() =
      squareDevice(this).use_file_size_analytics!!
}
