/*
 * Turns a ClientAction into a short name for the action it carries by testing its nullable fields
 * in a fixed order. The first non-null field decides the result, so a message with several fields
 * set is named by whichever of them comes earliest here. A message with none of the listed fields
 * set yields an empty string.
 */
package com.squareup.clientactiontranslation

import com.squareup.protos.client.ClientAction

/**
 * Returns a simple [String] representing the subject and action.
 */
val ClientAction.string: String
  get() = when {
    // Order matters here: if view_checkout_applet and view_orders_applet are both set, the result
    // is "ViewCheckoutApplet".
    view_checkout_applet != null -> "ViewCheckoutApplet"

    view_orders_applet != null -> "ViewOrdersApplet"
    view_invoices_applet != null -> "ViewInvoicesApplet"
    view_all_invoices != null -> "ViewAllInvoices"
    view_invoice != null -> "ViewInvoice"
    view_transactions_applet != null -> "ViewTransactionsApplet"
    view_reports_applet != null -> "ViewReportsApplet"
    view_sales_report != null -> "ViewSalesReport"
    view_all_disputes != null -> "ViewAllDisputes"
    view_dispute != null -> "ViewDispute"
    view_deposits_applet != null -> "ViewDepositsApplet"
    view_all_deposits != null -> "ViewAllDeposits"
    view_customers_applet != null -> "ViewCustomersApplet"
    view_customer_message_center != null -> "ViewCustomerMessageCenter"
    view_customer_conversation != null -> "ViewCustomerConversation"

    view_items_applet != null -> "ViewItemsApplet"
    create_item != null -> "CreateItem"

    view_settings_applet != null -> "ViewSettingsApplet"
    view_bank_account != null -> "ViewBankAccount"

    view_support_applet != null -> "ViewSupportApplet"
    view_support_message_center != null -> "ViewSupportMessageCenter"
    view_tutorials_and_tours != null -> "ViewTutorialsAndTours"

    // incomplete setup steps
    view_deposits_settings != null -> "ViewDepositsSettings"
    // These set-up checks come after every applet check above, so an action that also carries
    // view_settings_applet is named "ViewSettingsApplet".
    view_overdue_invoices != null -> "ViewOverdueInvoices"
    view_free_processing != null -> "ViewFreeProcessing"
    activate_account != null -> "ActivateAccount"
    finish_account_setup != null -> "FinishAccountSetup"
    link_bank_account != null -> "LinkBankAccount"

    // add ons applets
    view_invoices_add_ons_library_detail != null -> "ViewInvoicesAddOnsLibraryDetail"
    view_loyalty_add_ons_library_detail != null -> "ViewLoyaltyAddOnsLibraryDetail"
    view_gift_cards_add_ons_library_detail != null -> "ViewGiftCardsAddOnsLibraryDetail"
    view_online_checkout_add_ons_library_detail != null ->
      "ViewOnlineCheckoutAddOnsLibraryDetail"
    view_open_tickets_add_ons_library_detail != null ->
      "ViewOpenTicketsAddOnsLibraryDetail"
    view_cash_management_add_ons_library_detail != null ->
      "ViewCashManagementAddOnsLibraryDetail"
    view_team_management_add_ons_library_detail != null ->
      "ViewTeamManagementAddOnsLibraryDetail"
    view_marketing_add_ons_library_detail != null ->
      "ViewMarketingAddOnsLibraryDetail"
    view_add_ons_library_applet_home != null ->
      "ViewAddOnsLibraryAppletHome"
    // This is the last check; an action that sets only fields not listed here, or no field at all,
    // falls through to the empty string.
    view_add_ons_personalized_start != null ->
      "ViewAddOnsPersonalizedStart"

    else -> ""
  }
