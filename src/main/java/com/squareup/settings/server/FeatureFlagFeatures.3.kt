package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

// Each predicate reads one feature flag from an account status response and requires
// the flag to be present.
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical,
) : Features {

  private val can_use_bulk_tipping = predicate { pos(it).can_use_bulk_tipping!! }
  private val can_pause_nightly_deposit = predicate { deposits(it).can_pause_nightly_deposit!! }
  val can_play_mastercard_emv_tones =
    predicate { paymentflow(it).can_play_mastercard_emv_tones!! }
  private val app_can_order_r12 = predicate { terminal(it).app_can_order_r12!! }
  private val app_can_order_r4 = predicate { terminal(it).app_can_order_r4!! }
  val can_print_compact_tickets =
    predicate { printers(it).can_print_compact_tickets!! }
  private val prints_itemization_discounts_alongside_itemizations =
    predicate { printers(it).prints_itemization_discounts_alongside_itemizations!! }
  private val can_print_ticket_index = predicate { pos(it).can_print_ticket_index!! }
  val can_print_single_ticket_per_item =
    predicate { regex(it).can_print_single_ticket_per_item!! }
  private val can_split_emoney = predicate { paymentflow(it).can_split_emoney!! }
  private val see_payroll_register_learn_more = predicate {
    // Both flags must be true. Because && short-circuits, the feature-tour flag is read only when
    // the Android flag is true, so a missing tour flag throws only in that case.
    with(it.features!!) { see_payroll_register_learn_more_android!! && see_payroll_register_feature_tour!! }
  }
  private val can_show_app_refresh_beta_toggle = predicate {
    pos(it).can_show_app_refresh_beta_toggle!!
  }
  val can_use_onboarding_address_autocomplete = predicate {
    payments(it).can_use_onboarding_address_autocomplete!!
  }
  private val can_show_order_tickets_redesign = predicate { orderhub(it).can_show_order_tickets_redesign!! }
  private val can_deeplink_from_order_alert = predicate { orderhub(it).can_deeplink_from_order_alert!! }
  /**
   * Reads the app_-prefixed terminal flag, not a flag matching this property's name.
   */
  private val can_show_order_reader_menu = predicate { terminal(it).app_can_show_order_reader_menu!! }
  val show_marketing = predicate { marketing(it).show_marketing!! }
  private val can_use_onboarding_apply_and_prepopulate = predicate {
    // Only X2 devices read the SMS opt-in flag. Every other vertical gets true without touching
    // the response, so a missing marketing flag can only throw on X2.
    if (vertical.isX2()) {
      marketing(it).allow_sms_marketing_opt_in_x2!!
    } else {
      true
    }
  }
  private val can_show_comms_plat_modal = predicate { pos(it).can_show_comms_plat_modal!! }
  private val can_show_orders_in_nav_bar = predicate { pos(it).can_show_orders_in_nav_bar!! }
  val can_use_add_ons = predicate { pos(it).can_use_add_ons!! }
  val can_use_buyer_language_selection =
    predicate { paymentflow(it).can_use_buyer_language_selection!! }
  val use_cancelbillcheckoutattempt = predicate {
    paymentflow(it).use_cancelbillcheckoutattempt!!
  }
  private val can_use_cash_management = predicate { pos(it).can_use_cash_management!! }
  val can_use_cash_qr_codes = predicate { paymentflow(it).can_use_cash_qr_codes!! }
  val can_use_emoney_with_pos_api = predicate { paymentflow(it).can_use_emoney_with_pos_api!! }
  val can_use_orders_checkout_for_digital_receipt = predicate {
    paymentflow(it).can_use_orders_checkout_for_digital_receipt!!
  }
  val can_use_orders_checkout_for_paper_receipt = predicate {
    paymentflow(it).can_use_orders_checkout_for_paper_receipt!!
  }
  val can_use_orders_checkout_for_post_auth_tipping = predicate {
    paymentflow(it).can_use_orders_checkout_for_post_auth_tipping!!
  }
  val can_use_orders_checkout_for_pre_auth_tipping = predicate {
    paymentflow(it).can_use_orders_checkout_for_pre_auth_tipping!!
  }
  val can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = predicate {
    paymentflow(it).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry!!
  }
  val can_use_orders_checkout_signature = predicate {
    paymentflow(it).can_use_orders_checkout_signature!!
  }
  val can_use_tender_in_edit_refactor = predicate {
    paymentflow(it).can_use_tender_in_edit_refactor!!
  }
  val can_show_signature_settings = predicate {
    paymentflow(it).can_show_signature_settings!!
  }
  /**
   * The property says wired, but it reads the general can_use_scales flag. BLE scales use a
   * separate flag.
   */
  val can_use_wired_scales = predicate { pos(it).can_use_scales!! }
  /**
   * Reads show_tare_applied, not a flag named tare_applied.
   */
  val tare_applied = predicate { paymentflow(it).show_tare_applied!! }
  val can_use_ble_scales = predicate { pos(it).can_use_ble_scales!! }
  val can_manage_flex_offer_in_pos_android = predicate {
    capital(it).can_manage_flex_offer_in_pos_android!!
  }
  val allow_cnp_signatures = predicate {
    paymentflow(it).allow_cnp_signatures!!
  }
  val dip_card_for_customer_cof = predicate {
    terminal(it).dip_card_for_customer_cof!!
  }
  val x2_dip_card_for_customer_cof = predicate {
    terminal(it).app_x2_dip_card_for_customer_cof!!
  }
  val app_dip_cof_post_payment = predicate {
    terminal(it).app_dip_cof_post_payment!!
  }
  val allow_cof_signatures = predicate {
    paymentflow(it).allow_cof_signatures!!
  }
  val use_card_present_workflow = predicate {
    payments(it).can_use_card_present_workflow!!
  }

  val check_eventstream_queue_integrity = predicate {
    pos(it).check_eventstream_queue_integrity!!
  }
  private val can_skip_review_sale = predicate {
    pos(it).checkout_v2_can_skip_review_sale!!
  }
  val use_paginated_library_list = predicate {
    pos(it).checkout_v2_use_paginated_library_list!!
  }
  val use_conditional_taxes = predicate {
    it.features!!.use_conditional_taxes!!
  }

  val app_collect_cnp_postal_code = predicate {
    terminal(it).app_collect_cnp_postal_code!!
  }
  val app_collect_cof_postal_code = predicate {
    terminal(it).app_collect_cof_postal_code!!
  }
  private val can_pre_authorize_before_tip = predicate {
    // Reading the preferred-before-authorization flag triggers a deprecation warning, which is
    // suppressed here. The flag must still be present even when it is false, and
    // preAuthTipSupported is called only when it is true.
    @Suppress("DEPRECATION")
    it.features!!.collect_tip_before_authorization_preferred!! && preAuthTipSupported(
        it,
        vertical
    )
  }
  private val must_pre_authorize_before_tip = predicate {
    // Works like the preferred variant: the required flag is checked first, and
    // preAuthTipSupported runs only when that flag is true.
    it.features!!.collect_tip_before_authorization_required!! && preAuthTipSupported(it, vertical)
  }
  private val supports_x2_pre_authorize = predicate {
    // The flag is read before the vertical check, so a missing preauth_tip_x2 throws even on
    // devices that are not X2.
    squareDevice(it).preauth_tip_x2!! && vertical.isX2()
  }
  private val tipping_on_terminal_by_default = predicate {
    // The flag is read before the T2 check, so a missing app_connected_terminal throws on every
    // vertical.
    terminal(it).app_connected_terminal!! && vertical.isT2()
  }
  private val country_prefers_contactless = predicate {
    it.features!!.country_prefers_contactless_cards!!
  }
}
