package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

/**
 * One instance per app scope. Each flag is computed from the AccountStatusResponse passed in, and
 * nothing here is cached, so results follow whichever response the caller holds.
 */
@SingleIn(AppScope::class)
public class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical,
) : Features {

  /**
   * Every reader below uses !!, so a missing features block, group or flag throws
   * NullPointerException instead of reading as false. The response must carry every flag before
   * these are called.
   */
  private fun showLoyalty(it: AccountStatusResponse): Boolean =
    loyalty(it).show_loyalty!!

  private fun showLoyaltyValueMetrics(it: AccountStatusResponse): Boolean =
    loyalty(it).show_loyalty_value_metrics!!

  private fun showOrdersRoutingDebugInformation(it: AccountStatusResponse): Boolean =
    paymentflow(it).show_orders_routing_debug_information!!

  private fun showPasscodeScreenOnStartup(it: AccountStatusResponse): Boolean =
    employee(it).show_passcode_screen_on_startup!!

  private fun showSpocVersionNumber(it: AccountStatusResponse): Boolean =
    spoc(it).show_spoc_version_number!!

  private fun showTransactionFeeTransparency(it: AccountStatusResponse): Boolean =
    payments(it).show_transaction_fee_transparency!!

  private fun showTransactionFeeVat(it: AccountStatusResponse): Boolean =
    payments(it).show_transaction_fee_vat!!

  private fun showWeekendBalanceToggle(it: AccountStatusResponse): Boolean =
    deposits(it).show_weekend_balance_toggle!!

  /**
   * Reads features directly rather than through a group helper, so only features and this flag
   * must be present.
   */
  private fun skipModifierDetailScreen(it: AccountStatusResponse): Boolean =
    it.features!!.skip_modifier_detail_screen_in_android!!

  private fun skipSignaturesForSmallPayments(it: AccountStatusResponse): Boolean =
    it.features!!.skip_signatures_for_small_payments!!

  // The Skyhook flags below only take effect while Skyhook integration v2 is on.
  private fun skyhookX2Use24HourCacheLifespan(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_x2_use_24_hour_cache_lifespan!! &&
      vertical.isX2()

  /**
   * && short-circuits left to right. When skyhook_integration_v2 is false, the per-vertical flag
   * is never read, so a null there cannot throw. The vertical check comes last, so it does not
   * prevent throws from null flags.
   */
  private fun skyhookT2Use3HourCheckInterval(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_t2_use_3_hour_check_interval!! &&
      vertical.isT2()

  private fun skyhookT2Use6HourCacheLifespan(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_t2_use_6_hour_cache_lifespan!! &&
      vertical.isT2()

  /**
   * True on either T2 or X2, unlike the single-vertical Skyhook flags above.
   */
  private fun skyhookV2OnlyUseIpLocationWithNoWps(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_v2_only_use_ip_location_with_no_wps!! &&
      (vertical.isT2() || vertical.isX2())

  private fun sms(it: AccountStatusResponse): Boolean =
    it.features!!.sms!!

  /**
   * The flag is dereferenced before the vertical check, so a null value throws even on verticals
   * where the result would be false.
   */
  private fun speFwupCrq(it: AccountStatusResponse): Boolean =
    squareDevice(it).spe_fwup_crq!! && (vertical.isT2() || vertical.isX2())

  private fun speFwupWithoutMatchingTms(it: AccountStatusResponse): Boolean =
    squareDevice(it).spe_fwup_without_matching_tms!! && (vertical.isT2() || vertical.isX2())

  /**
   * Also requires spe_fwup_without_matching_tms and applies on T2 only, whereas that flag alone
   * suffices on X2 in speFwupWithoutMatchingTms.
   */
  private fun speTmsLoginCheck(it: AccountStatusResponse): Boolean =
    squareDevice(it).spe_fwup_without_matching_tms!! &&
      squareDevice(it).spe_tms_login_check!! &&
      vertical.isT2()

  private fun useSplitTicketsAndroid(it: AccountStatusResponse): Boolean =
    it.features!!.use_split_tickets_android!!

  private fun spm(it: AccountStatusResponse): Boolean =
    squareDevice(it).spm!! && (vertical.isX2() || vertical.isT2())

  /**
   * T2 only, unlike spm and the firmware flags, which also accept X2.
   */
  private fun checkPtsCompliance(it: AccountStatusResponse): Boolean =
    squareDevice(it).check_pts_compliance!! && vertical.isT2()

  private fun strongCustomerAuthentication(it: AccountStatusResponse): Boolean =
    paymentflow(it).strong_customer_authentication!!

  private fun jumbotronServiceKeyT2(it: AccountStatusResponse): Boolean =
    squareDevice(it).jumbotron_service_key_t2!! && vertical.isT2()

  private fun t2BuyerCheckoutDefaultsToUsEnglish(it: AccountStatusResponse): Boolean =
    squareDevice(it).t2_buyer_checkout_defaults_to_us_english!! && vertical.isT2()

  private fun teamAddOn(it: AccountStatusResponse): Boolean =
    employee(it).team_add_on!!

  private fun teamApplet(it: AccountStatusResponse): Boolean =
    employee(it).team_applet!!

  private fun teamMemberBadges(it: AccountStatusResponse): Boolean =
    employee(it).team_member_badges!!

  private fun timeTrackingDeviceLevel(it: AccountStatusResponse): Boolean =
    employee(it).time_tracking_device_level!!

  private fun timecardsReceiptSummary(it: AccountStatusResponse): Boolean =
    timecards(it).receipt_summary!!

  private fun restrictEarlyClockin(it: AccountStatusResponse): Boolean =
    timecards(it).restrict_early_clockin!!

  private fun timecardsTeamMemberNotes(it: AccountStatusResponse): Boolean =
    timecards(it).team_member_notes!!

  private fun timecardsAndroidWorkflow(it: AccountStatusResponse): Boolean =
    timecards(it).android_workflow!!

  private fun terminalApiActivityApplet(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_activity_applet!!

  private fun terminalApiUseCheckoutV2(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_use_checkout_v2!!

  private fun terminalApiCnp(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_cnp!!

  private fun terminalApiOrdersIntegrationForThirdParty(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_orders_integration_for_third_party!!

  private fun terminalApiRefunds(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_refunds!!

  private fun terminalApiSellerCancelCheckout(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_seller_cancel_checkout!!

  /**
   * Read from the terminal group rather than payments like the other terminal API flags, and
   * applies on T2 only.
   */
  private fun appTerminalApiSpm(it: AccountStatusResponse): Boolean =
    terminal(it).app_terminal_api_spm!! && vertical.isT2()

  private fun terminalApiStartTimeoutCountAfterCheckoutBegins(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_start_timeout_count_after_checkout_begins!!

  private fun enableLinkDippedAmexFailure(it: AccountStatusResponse): Boolean =
    terminal(it).enable_link_dipped_amex_failure!!

  private fun terminalApiWaitingScreenV2(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_waiting_screen_v2!!

  private fun recordTmnTimings(it: AccountStatusResponse): Boolean =
    cardreaders(it).record_tmn_timings!!

  private fun verboseTmnTimings(it: AccountStatusResponse): Boolean =
    cardreaders(it).verbose_tmn_timings!!

  private fun useApiUrlListAndroid(it: AccountStatusResponse): Boolean =
    regex(it).use_api_url_list_android!!

  private fun useAppRefresh(it: AccountStatusResponse): Boolean =
    pos(it).use_app_refresh!!

  private fun canShowFirstPaymentTutorialCheckoutV2(it: AccountStatusResponse): Boolean =
    pos(it).can_show_first_payment_tutorial_checkout_v2!!

  private fun canShowCreateItemTutorialCheckoutV2(it: AccountStatusResponse): Boolean =
    pos(it).can_show_create_item_tutorial_checkout_v2!!

  private fun enableBuyerProfileInCart(it: AccountStatusResponse): Boolean =
    pos(it).enable_buyer_profile_in_cart!!

  private fun useEmbeddedCustomerSearchInCheckout(it: AccountStatusResponse): Boolean =
    crm(it).use_embedded_customer_search_in_checkout!!

  private fun useAuthWorkflowAndroid(it: AccountStatusResponse): Boolean =
    paymentflow(it).use_auth_workflow_android!!
}
