package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * One instance per AppScope, so every Feature built below is shared across that scope.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical
) : Features {

  /**
   * Every flag here forces its value with !!. A field the server leaves null throws
   * NullPointerException instead of reading as off.
   */
  override val record_payment: Feature = feature { invoices(it).record_payment!! }

  override val remove_email_requirement: Feature = feature {
    invoices(it).remove_email_requirement!!
  }

  override val estimates_file_attachments: Feature = feature {
    invoices(it).estimates_file_attachments!!
  }

  override val ipos_rating_prompt = feature {
    invoices(it).ipos_rating_prompt!!
  }

  override val timeline_cta_linking = feature {
    invoices(it).timeline_cta_linking!!
  }

  override val visible_push = feature {
    invoices(it).visible_push!!
  }

  override val payment_schedule_reminders = feature {
    invoices(it).payment_schedule_reminders!!
  }

  override val support_pending_payment_state = feature {
    invoices(it).support_pending_payment_state!!
  }

  /**
   * Read straight from it.features rather than through a section helper, as are the other
   * it.features flags below. Both features and the field are forced non-null.
   */
  override val use_mobile_invoices_with_discounts = feature {
    it.features!!.use_mobile_invoices_with_discounts!!
  }

  override val use_mobile_invoices_with_modifiers = feature {
    it.features!!.use_mobile_invoices_with_modifiers!!
  }

  override val accept_ach_payments = feature {
    invoices(it).accept_ach_payments!!
  }

  override val progress_invoices_schedule_expansion = feature {
    invoices(it).progress_invoices_schedule_expansion!!
  }

  override val enable_ach_beta = feature {
    invoices(it).enable_ach_beta!!
  }

  override val allow_surcharges = feature {
    invoices(it).allow_surcharges!!
  }

  override val accepted_payment_methods = feature {
    invoices(it).accepted_payment_methods!!
  }

  override val enable_invoice_templates = feature {
    invoices(it).enable_invoice_templates!!
  }

  override val pay_with_cash_app = feature {
    externalpayments(it).pay_with_cash_app!!
  }

  override val auto_advance_buyer_auth = feature {
    externalpayments(it).auto_advance_buyer_auth!!
  }

  override val pwc_enable_split_payments = feature {
    externalpayments(it).pwc_enable_split_payments!!
  }

  override val pwc_android_preauth_tip = feature {
    externalpayments(it).pwc_android_preauth_tip!!
  }

  override val show_bran_qr_code_buyer_incentive = feature {
    externalpayments(it).show_bran_qr_code_buyer_incentive!!
  }

  override val ci_release1_conversions_sell_by = feature {
    catalog(it).ci_release1_conversions_sell_by!!
  }

  override val ci_release1_pos_sync = feature {
    catalog(it).ci_release1_pos_sync!!
  }

  override val ci_release1_pos_read_only = feature {
    catalog(it).ci_release1_pos_read_only!!
  }

  override val sync_connect_category = feature {
    catalog(it).sync_connect_category!!
  }

  override val migrate_category_to_connect = feature {
    catalog(it).migrate_category_to_connect!!
  }

  override val mark_variation_as_sold_out = feature {
    catalog(it).mark_variation_as_sold_out!!
  }

  override val stop_defaulting_variation_name = feature {
    catalog(it).stop_defaulting_variation_name!!
  }

  /**
   * Read from the items section, not from catalog like the flags around it.
   */
  override val library_list_show_services = feature {
    items(it).library_list_show_services!!
  }

  override val limit_variations_per_item = feature {
    catalog(it).limit_variations_per_item!!
  }

  /**
   * Taken from the cardreaders section, as is multiple_verticals_r12_locking further down.
   */
  override val log_squid_spe_manifest = feature {
    cardreaders(it).log_squid_spe_manifest!!
  }

  override val punch_adjustment_will_notify = feature {
    loyalty(it).punch_adjustment_will_notify!!
  }

  override val alphanumeric_coupons = feature {
    loyalty(it).alphanumeric_coupons!!
  }

  override val apple_vas_passes_in_pos = feature {
    loyalty(it).apple_vas_passes_in_pos!!
  }

  override val can_support_negative_balances = feature {
    loyalty(it).can_support_negative_balances!!
  }

  override val card_linked_redemption = feature {
    loyalty(it).card_linked_redemption!!
  }

  override val can_use_cash_integration = feature {
    loyalty(it).can_use_cash_integration!!
  }

  override val delete_will_send_sms = feature {
    loyalty(it).delete_will_send_sms!!
  }

  override val expire_points = feature {
    loyalty(it).expire_points!!
  }

  override val should_loyalty_handle_returns = feature {
    loyalty(it).should_loyalty_handle_returns!!
  }

  override val use_coupon_item_selection = feature {
    loyalty(it).use_coupon_item_selection!!
  }

  override val loyalty_add_on = feature {
    loyalty(it).loyalty_add_on!!
  }

  override val see_enrollment_tutorial = feature {
    loyalty(it).see_enrollment_tutorial!!
  }

  override val x2_front_of_transaction_checkin = feature {
    loyalty(it).x2_front_of_transaction_checkin!!
  }

  override val mandatory_break_completion = feature {
    timecards(it).mandatory_break_completion!!
  }

  override val multiple_verticals_r12_locking = feature {
    cardreaders(it).multiple_verticals_r12_locking!!
  }

  override val can_use_multiple_wages = feature {
    employeejobs(it).can_use_multiple_wages!!
  }

  override val can_use_multiple_wages_beta = feature {
    employeejobs(it).can_use_multiple_wages_beta!!
  }

  /**
   * Either flag turns this on, so use_app_refresh alone is enough even when
   * can_show_notification_center is false. Because || short-circuits, use_app_refresh is read only
   * when the first flag is false. A null in whichever value is read throws.
   */
  override val can_show_notification_center = feature {
    pos(it).can_show_notification_center!!
        || pos(it).use_app_refresh!!
  }

  override val show_o1_jp_deprecation_warning_in_app = feature {
    it.features!!.show_o1_jp_deprecation_warning_in_app!!
  }

  override val ask_intent_questions = feature {
    onboard(it).ask_intent_questions!!
  }

  override val onboarding_cdp_enabled = feature {
    onboard(it).onboarding_cdp_enabled!!
  }

  override val choose_default_deposit_method = feature {
    onboard(it).choose_default_deposit_method!!
  }

  override val offer_free_reader = feature {
    onboard(it).offer_free_reader!!
  }

  override val app_can_order_r41 = feature {
    terminal(it).app_can_order_r41!!
  }

  override val referral = feature {
    onboard(it).referral!!
  }

  override val suppress_first_tutorial = feature {
    onboard(it).suppress_first_tutorial!!
  }

  /**
   * Needs both the server flag and an X2 vertical. On any other vertical this is false whatever
   * the server sends. && short-circuits, so vertical.isX2() is checked only when the flag is true.
   */
  override val x2_vertical_selection = feature {
    onboard(it).x2_vertical_selection!! && vertical.isX2()
  }

  override val can_bulk_delete_open_tickets_android = feature {
    it.features!!.can_bulk_delete_open_tickets_android!!
  }

  override val dip_tap_to_create_open_ticket_with_name = feature {
    regex(it).dip_tap_to_create_open_ticket_with_name!!
  }

  override val use_employee_filtering_for_open_tickets_android = feature {
    it.features!!.use_employee_filtering_for_open_tickets_android!!
  }
}
