/*
 * Merges a preferences request onto existing preferences and parses the JSON list of custom tip
 * percentages. The request is first turned into a full Preferences by copying each of its fields
 * into a builder, then handed to overlay on the receiver. Only the custom tip percentages are
 * converted on the way: they go through listFromJson, which logs and drops bad input rather than
 * throwing. One Gson instance is shared by every parse call.
 */
@file:JvmName("PreferenceUtils")

package com.squareup.server.account

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.logging.RemoteLog
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.util.Percentage

/**
 * Shared by every listFromJson call, so the parser is built once per process, not once per parse.
 */
private val gson = Gson()

/** Preferences with every field unset, for a status that has none. */
@JvmField val EMPTY_PREFERENCES: Preferences = Preferences.Builder().build()

/**
 * @return a new [Preferences] object with [overlay] overlaying the existing properties of [this].
 * Any properties not set in [overlay] will be populated from [this].
 */
fun Preferences.overlayPreferences(overlay: PreferencesRequest): Preferences {
  // The request is converted into a Preferences first so that it can be passed to the
  // Preferences-taking overlay call.
  return overlay(overlay.toPreferences())
}

/**
 * Field names mostly match one to one. One does not: the request's
 * requires_employee_logout_after_completed_transaction fills
 * employee_management_requires_employee_logout_after_completed_transaction. For
 * tipping_custom_percentages, a null result from listFromJson sets an empty list, not null.
 */
private fun PreferencesRequest.toPreferences(): Preferences = Preferences.Builder()
    .tipping_enabled(tipping_enabled)
    .tipping_use_custom_percentages(tipping_use_custom_percentages)
    .tipping_use_manual_tip_entry(tipping_use_manual_tip_entry)
    .tipping_custom_percentages(listFromJson(tipping_custom_percentages) ?: listOf())
    .skip_signature(skip_signature)
    .store_and_forward_enabled(store_and_forward_enabled)
    .store_and_forward_single_transaction_limit(store_and_forward_single_transaction_limit)
    .use_curated_image_for_receipt(use_curated_image_for_receipt)
    .use_separate_tipping_screen(use_separate_tipping_screen)
    .open_tickets_enabled(open_tickets_enabled)
    .use_paper_signature(use_paper_signature)
    .for_paper_signature_always_print_customer_copy(
        for_paper_signature_always_print_customer_copy)
    .for_paper_signature_use_quick_tip_receipt(
        for_paper_signature_use_quick_tip_receipt)
    .for_paper_signature_print_itemized_auth_slip(
        for_paper_signature_print_itemized_auth_slip)
    .for_paper_signature_print_additional_auth_slip(
        for_paper_signature_print_additional_auth_slip)
    .employee_management_enabled_for_account(employee_management_enabled_for_account)
    .employee_management_enabled_for_device(employee_management_enabled_for_device)
    .employee_management_inactivity_timeout(employee_management_inactivity_timeout)
    .employee_management_tracking_level(employee_management_tracking_level)
    .employee_management_requires_employee_logout_after_completed_transaction(
        requires_employee_logout_after_completed_transaction)
    .use_allow_swipe_for_chip_cards(use_allow_swipe_for_chip_cards)
    .tipping_calculation_phase(tipping_calculation_phase)
    .custom_tender_options_proto(custom_tender_options_proto)
    .skip_signature_always(skip_signature_always)
    .use_open_tickets_menu_as_home_screen(use_open_tickets_menu_as_home_screen)
    .use_predefined_tickets(use_predefined_tickets)
    .cash_management_enabled(cash_management_enabled)
    .cash_management_email_report(cash_management_email_report)
    .cash_management_print_report(cash_management_print_report)
    .cash_management_default_starting_amount(cash_management_default_starting_amount)
    .cash_management_report_recipient_email(cash_management_report_recipient_email)
    .customer_management_collect_before_checkout(customer_management_collect_before_checkout)
    .customer_management_collect_after_checkout(customer_management_collect_after_checkout)
    .customer_management_use_card_on_file(customer_management_use_card_on_file)
    .customer_management_show_save_card_button_after_checkout(
        customer_management_show_save_card_button_after_checkout)
    .customer_management_show_email_collection_screen(
        customer_management_show_email_collection_screen)
    .allow_instant_deposit(allow_instant_deposit)
    .terminal_connected_mode_enabled(terminal_connected_mode_enabled)
    .build()
/**
 * Parses a JSON-serialized array on custom tip percentages into actual percentages.
 */
fun listFromJson(customTippingPercentages: String?): List<Double>? {
  // Assigned once inside the try, so the parsed array is visible after the catch.
  val tipPercentages: Array<String>
  try {
    // Gson returns null for a null input string, and the elvis then ends the function with null.
    tipPercentages = gson.fromJson(customTippingPercentages, Array<String>::class.java) ?: return null
  } catch (e: JsonParseException) {
    // Malformed JSON is logged and reported as null, which the request conversion turns into an
    // empty list.
    RemoteLog.w(e)
    return null
  }

  // The list is built in two passes: JSON null elements are removed first, then each remaining
  // string is parsed. For example, ["15", null, "abc"] leaves "15" and "abc", and only "15"
  // produces a value, giving a one-element list.
  return tipPercentages.filterNotNull()
      .mapNotNull {
        try {
          Percentage.fromString(it).toDouble()
        } catch (e: NumberFormatException) {
          RemoteLog.w(e, "Unable to parse tip percentage $it")
          // Returning null from the lambda drops only this entry, so one bad percentage does not
          // discard the rest of the list.
          return@mapNotNull null
        }
      }
}
