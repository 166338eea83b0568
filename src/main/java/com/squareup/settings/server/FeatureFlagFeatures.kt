/*
 * Decides whether each Features.Feature is on by running a registered rule against an
 * AccountStatusResponse, sometimes combined with the screen size and the vertical. The init block
 * fills featureFlags with one FeatureFlag rule per feature and records which features are indexed;
 * a duplicate registration, or more than 100 indexed features, fails construction. isEnabled takes
 * the current response from the injected Provider and runs the rule once, while enabled re-runs it
 * for each response from the AccountStatusProvider and drops repeated results. Both first require
 * the feature's device type to apply. Companion readers replace a missing response group with a
 * default-built one.
 */
package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.BizbankFeatures
import com.squareup.server.account.status.Eventstream
import com.squareup.server.account.status.Permissions
import com.squareup.server.account.status.RiskProfile
import com.squareup.server.account.status.features.Banking
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.BuyerSubscriptions
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.server.account.status.features.Catalog
import com.squareup.server.account.status.features.Consent
import com.squareup.server.account.status.features.Conversations
import com.squareup.server.account.status.features.Crm
import com.squareup.server.account.status.features.Deposits
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.FlagsAndPermissions.Addons
import com.squareup.server.account.status.features.FlagsAndPermissions.Appointments
import com.squareup.server.account.status.features.FlagsAndPermissions.Auth
import com.squareup.server.account.status.features.FlagsAndPermissions.Billing
import com.squareup.server.account.status.features.FlagsAndPermissions.Capital
import com.squareup.server.account.status.features.FlagsAndPermissions.Prices
import com.squareup.server.account.status.features.Giftcard
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.Loyalty
import com.squareup.server.account.status.features.Onboard
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.server.account.status.features.Pos
import com.squareup.server.account.status.features.RegEx
import com.squareup.server.account.status.features.Reports
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.*
import com.squareup.settings.server.Features.Feature.CHECKOUT_CART_TO_ORDER_CONVERSION
import com.squareup.settings.server.Features.Feature.CHECKOUT_FLOW_SPLIT_QR_AND_PAYMENT_LINK
import com.squareup.settings.server.Features.Feature.EDIT_CHECKOUT_TITLE
import com.squareup.settings.server.Features.Feature.ENABLE_DISCOUNTS_FOR_CART_LINKS
import com.squareup.settings.server.Features.Feature.ENABLE_MULTI_LOCATION
import com.squareup.settings.server.Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS
import com.squareup.settings.server.Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS
import com.squareup.settings.server.Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING
import com.squareup.settings.server.Features.Feature.ENABLE_PAY_LINKS_ON_CHECKOUT
import com.squareup.settings.server.Features.Feature.ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS
import com.squareup.settings.server.Features.Feature.MANAGE_DTC_SETTINGS
import com.squareup.settings.server.Features.Feature.ONLINE_CHECKOUT_CHECKOUT_FLOW_V2
import com.squareup.settings.server.Features.Feature.SHOW_BUY_BUTTON
import com.squareup.settings.server.Features.Feature.SHOW_CHECKOUT_LINKS_SETTINGS
import com.squareup.settings.server.Features.Feature.SHOW_DTC_SETTINGS_SALES_TAX
import com.squareup.settings.server.Features.Feature.SHOW_PAY_ONLINE_TENDER_OPTION
import com.squareup.settings.server.Features.Feature.SHOW_SOC_QR_CODE_TENDER_OPTION
import com.squareup.settings.server.Features.Feature.SOC_HOME_CREATE_LINK_FLOW_V2
import com.squareup.settings.server.Features.Feature.SOC_PAYMENT_STATUS_NOTIFICATION
import com.squareup.util.Device
import com.squareup.util.X2Build
import com.squareup.util.mapIfPresentObservable
import com.squareup.wire.Message
import com.squareup.wired.PopulatesDefaults
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

/**
 * Bound as a single instance for the app scope, so the rule table built in init exists once. Only
 * accountStatusResponseProvider and vertical become properties. The other arguments serve
 * construction: device is read once for isTablet, lazyAccountStatusProvider backs the delegated
 * accountStatusProvider, and emailSupportLedgerEnabled lives on only inside the
 * EMAIL_SUPPORT_LEDGER rule that captures it.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val accountStatusResponseProvider: Provider<AccountStatusResponse>,
  private val vertical: FeatureServiceVertical,
  lazyAccountStatusProvider: Lazy<AccountStatusProvider>,
  device: Device,
  @EmailSupportLedgerEnabled emailSupportLedgerEnabled: Boolean,
) : Features {

  /**
   * Delegates to the dagger Lazy through the file-level getValue operator, which calls get() on
   * every read; dagger's Lazy creates its value on the first get() and returns that same instance
   * afterwards. Only enabled() reads this property, so no AccountStatusProvider is obtained until
   * the first caller asks for a stream.
   */
  private val accountStatusProvider: AccountStatusProvider by lazyAccountStatusProvider

  /**
   * Read once while the object is built. The rules and the device-type test in the private
   * isEnabled all use this stored value, so a later change of screen size is never seen. Rules
   * that begin with isTablet && return false on phones without reading the response.
   */
  private val isTablet = device.currentScreenSize.isTablet

  /**
   * Maps each feature to its rule and is written only by registerFeatureFlag. It has to stay above
   * the init block: Kotlin runs property initializers and init blocks in source order, and
   * registration reached through a function call would otherwise find this property still
   * unassigned.
   */
  private val featureFlags =
    mutableMapOf<Feature, FeatureFlag>()

  /**
   * Holds the features registered with indexed = true, in registration order, since mutableSetOf
   * keeps insertion order. The same placement rule as featureFlags applies. Callers only ever see
   * a copy of it, through getIndexedFeatures.
   */
  private val _indexedFeatures = mutableSetOf<Feature>()

  /**
   * Each lambda here becomes a FeatureFlag and runs later, once per evaluation, never during
   * registration, so vertical and the response are read fresh every time. Registration order does
   * not change any result, but each feature may be registered only once in total, counting the
   * ones added by registerEcomFeatureFlags. A repeat throws IllegalArgumentException and going
   * past 100 indexed features throws IllegalStateException; either aborts construction.
   */
  init {
    // indexed = false keeps this feature out of getIndexedFeatures, so it does not count toward
    // the 100-feature limit.
    registerFeatureFlag(
      Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS, indexed = false
    ) {
      // it is the AccountStatusResponse handed to the private isEnabled at evaluation time; this
      // rule returns one field of the response's features unchanged.
      it.features.accept_third_party_gift_cards
    }
    // The positional false lands on indexed, the second parameter of registerFeatureFlag, so this
    // call is the same as indexed = false. Every later call that passes a bare false works the
    // same way.
    registerFeatureFlag(Feature.ADDONS_NEW_INSTALLATION_FLOW, false) {
      it.features.addons_new_installation_flow
    }

    registerFeatureFlag(
      Feature.ADJUST_INVENTORY_AFTER_ORDER_CANCELATION,
      indexed = false
    ) {
      it.features.adjust_inventory_after_order_cancellation
    }
    registerFeatureFlag(
      Feature.ALLOW_DRM_ID_COLLECTION,
      indexed = false
    ) {
      it.features.allow_drm_id_collection
    }

    // No indexed is given, so the parameter's own default applies. The same holds for every call
    // below that omits it.
    registerFeatureFlag(
      Feature.ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS
    ) {
      it.features.allow_sign_on_receipt_for_contactless
    }
    registerFeatureFlag(
      Feature.ALWAYS_SHOW_ITEMIZED_CART,
      indexed = false
    ) {
      it.features.always_show_itemized_cart
    }
    registerFeatureFlag(
      Feature.USE_TENDER_ORDER_TICKET_NAME_WORKFLOW,
      indexed = false
    ) {
      it.features.use_tender_order_ticket_name_workflow
    }
    // Omitting indexed takes the parameter default, which is true, so this feature is listed by
    // getIndexedFeatures and counts toward the 100 limit checked in registerFeatureFlag.
    registerFeatureFlag(
      Feature.ATTEMPT_DEVICE_ID_UPDATE
    ) {
      it.features.attempt_device_id_update
    }
    registerFeatureFlag(
      Feature.AUTO_CAPTURE,
      indexed = false
    ) {
      it.features.auto_capture
    }
    // bizbankFeatures reads the response's top-level bizbank_features section rather than a group
    // under features. When the section is missing it substitutes a default-built BizbankFeatures,
    // so an absent section yields that default's value instead of failing.
    registerFeatureFlag(
      Feature.BIZBANK_BALANCE_APPLET,
      indexed = false
    ) {
      bizbankFeatures(it).balance_applet
    }
    registerFeatureFlag(
      Feature.BIZBANK_BALANCE_APPLET_V2,
      indexed = false
    ) {
      bizbankFeatures(it).balance_applet_v2
    }
    // Unlike the rules around it, this one reads a field of the response's features, not of
    // bizbank_features, so the bizbankFeatures fallback does not apply to it.
    registerFeatureFlag(
      Feature.BIZBANK_CAN_MANAGE_SQUARE_CARD,
      indexed = false
    ) {
      it.features.can_manage_square_card
    }
    registerFeatureFlag(
      Feature.BIZBANK_STORED_BALANCE,
      indexed = false
    ) {
      bizbankFeatures(it).stored_balance
    }
    registerFeatureFlag(
      Feature.BIZBANK_CARD_FREEZE_TOGGLE,
      indexed = false
    ) {
      bizbankFeatures(it).card_freeze_enabled
    }
    registerFeatureFlag(
      Feature.BIZBANK_GOOGLE_PAY,
      indexed = false
    ) {
      bizbankFeatures(it).google_pay_enabled
    }
    // The bare false is the indexed argument; the value comes from bizbank_features like its
    // neighbours.
    registerFeatureFlag(Feature.BIZBANK_ACTIVATION_BILLING, false) {
      bizbankFeatures(it).show_activation_billing
    }
    registerFeatureFlag(
      Feature.BIZBANK_STAMPS_CUSTOMIZATION,
      indexed = false
    ) {
      bizbankFeatures(it).stamps_customization_enabled
    }
    registerFeatureFlag(
      Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET
    ) {
      bizbankFeatures(it).square_card_upsell_in_balance_applet
    }
    registerFeatureFlag(
      Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS,
      indexed = false
    ) {
      bizbankFeatures(it).square_card_upsell_in_deposits
    }
    registerFeatureFlag(
      Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS,
      indexed = false
    ) {
      bizbankFeatures(it).square_card_upsell_in_instant_deposits
    }
    registerFeatureFlag(
      Feature.BIZBANK_COLLECT_MOBILE_PHONE,
      indexed = false
    ) {
      bizbankFeatures(it).collect_mobile_phone
    }
    registerFeatureFlag(
      Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY,
      indexed = false
    ) {
      bizbankFeatures(it).show_unified_activity
    }
    registerFeatureFlag(
      Feature.BIZBANK_SHOW_SQUARE_CARD_PAN
    ) {
      bizbankFeatures(it).display_square_card_pan
    }
    registerFeatureFlag(
      Feature.BIZBANK_SQUARE_CARD_SHOW_RESET_PIN,
      indexed = false
    ) {
      bizbankFeatures(it).square_card_reset_pin
    }
    registerFeatureFlag(
      Feature.BIZBANK_SHOW_NOTIFICATION_PREFERENCES,
      indexed = false
    ) {
      bizbankFeatures(it).show_notification_preferences
    }
    registerFeatureFlag(
      Feature.BIZBANK_SHOW_BILLING_ADDRESS
    ) {
      bizbankFeatures(it).show_billing_address
    }
    registerFeatureFlag(
      Feature.BIZBANK_SET_PIN_IN_ORDER_FLOW,
      indexed = false
    ) {
      bizbankFeatures(it).set_pin_in_order_flow
    }
    registerFeatureFlag(
      Feature.BIZBANK_CARD_CUSTOMIZTION_FONTS_EXPERIENCE,
      indexed = false
    ) {
      bizbankFeatures(it).card_customization_v2
    }
    registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT, indexed = false) {
      bizbankFeatures(it).stored_balance_as_default_enabled
    }
    registerFeatureFlag(
      Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH, indexed = false
    ) {
      bizbankFeatures(it).stored_balance_as_default_main_switch
    }
    registerFeatureFlag(Feature.BIZBANK_SHOW_CHECKING_REBRAND, indexed = false) {
      bizbankFeatures(it).checking_rebrand_enabled
    }
    registerFeatureFlag(Feature.BIZBANK_REMOTE_CHECKING_CAROUSEL, indexed = false) {
      bizbankFeatures(it).remote_checking_carousel
    }
    // Reads a flat field on the response's features; the companion's banking() group reader is not
    // involved.
    registerFeatureFlag(Feature.BANKING_ACCESS_SAVINGS, indexed = false) {
      it.features.banking_access_savings
    }
    registerFeatureFlag(Feature.BANK_ACCOUNT, indexed = false) {
      it.features.bank_account
    }
    // isTablet comes first, so on a phone && stops there and returns false without touching the
    // response. Example: a tablet with bank_link_in_app true gives true; a tablet with it false,
    // or any phone, gives false.
    registerFeatureFlag(
      Feature.BANK_LINK_IN_APP,
      indexed = false
    ) {
      isTablet && it.features.bank_link_in_app
    }
    registerFeatureFlag(
      Feature.BARCODE_SCANNERS,
      indexed = false
    ) {
      it.features.barcode_scanners
    }
    // The response argument is not read at all; the result depends only on isTablet and
    // vertical.isTerminalApi. Through enabled(), distinctUntilChanged emits a new value only if
    // that vertical property reads differently when a later response arrives.
    registerFeatureFlag(
      Feature.BRAN_CART_SCROLL_LOGGING,
      indexed = false
    ) {
      isTablet && vertical.isTerminalApi
    }
    // Same expression as BRAN_CART_SCROLL_LOGGING, and BRAN_SCREEN_ORIENTATION_TOGGLE below
    // repeats it, so these three rules always agree; the features can still differ through their
    // device types in isEnabled.
    registerFeatureFlag(
      Feature.BRAN_MULTIPLE_IMAGES,
      indexed = false
    ) {
      isTablet && vertical.isTerminalApi
    }
    registerFeatureFlag(
      Feature.BRAN_SCREEN_ORIENTATION_TOGGLE,
      indexed = false
    ) {
      isTablet && vertical.isTerminalApi
    }
    registerFeatureFlag(
      Feature.BUSINESS_INFORMATION_WORKFLOW,
      indexed = false
    ) {
      it.features.business_information_workflow_enabled
    }
    registerFeatureFlag(
      Feature.BUYER_CHECKOUT_ENLARGED_CART_TEXT,
      indexed = false
    ) {
      isTablet && it.features.buyer_checkout_enlarged_cart_text
    }
    // Tablet-gated like the other buyer-checkout rules, with the bare false standing for indexed.
    registerFeatureFlag(Feature.BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE, false) {
      isTablet && it.features.buyer_checkout_display_transaction_type
    }
    // Ignores the response: true only on a tablet whose vertical reports hasRetailFeature.
    registerFeatureFlag(
      Feature.BUYER_SUBSCRIPTIONS,
      indexed = false
    ) {
      isTablet && vertical.hasRetailFeature
    }
    // permissions() reads the response's top-level permissions section and falls back to a
    // default-built Permissions when it is absent, so a permission rule reads that default rather
    // than failing when the section is missing.
    registerFeatureFlag(
      Feature.CAN_ALLOW_SWIPE_FOR_CHIP_CARDS,
      indexed = false
    ) {
      permissions(it).can_allow_swipe_for_chip_cards
    }
    registerFeatureFlag(
      Feature.CAN_ALWAYS_SKIP_SIGNATURE,
      indexed = false
    ) {
      permissions(it).can_always_skip_signature
    }
    registerFeatureFlag(
      Feature.CAN_ENABLE_TIPPING,
      indexed = false
    ) {
      permissions(it).can_enable_tipping
    }
    registerFeatureFlag(
      Feature.CAN_USE_BULK_TIPPING,
      indexed = false
    ) {
      permissions(it).can_use_bulk_tipping
    }
    registerFeatureFlag(
      Feature.CAN_PAUSE_NIGHTLY_DEPOSIT,
      indexed = false
    ) {
      permissions(it).can_pause_nightly_deposit
    }
    registerFeatureFlag(
      Feature.CAN_PLAY_MASTERCARD_EMV_TONES,
      indexed = false
    ) {
      permissions(it).can_play_mastercard_emv_tones
    }
    // Reads the permission can_purchase_r12; the feature name and the permission name differ, as
    // they do for CAN_ORDER_R4 below.
    registerFeatureFlag(Feature.CAN_ORDER_R12, indexed = false) {
      permissions(it).can_purchase_r12
    }
    registerFeatureFlag(Feature.CAN_ORDER_R4, indexed = false) {
      permissions(it).can_purchase_r4
    }
    // Omits indexed, so this permission rule is indexed.
    registerFeatureFlag(
      Feature.CAN_PRINT_COMPACT_TICKETS
    ) {
      permissions(it).can_print_compact_tickets
    }
    // Reads the same permission that SEPARATED_PRINTOUTS ORs with its device condition, so
    // whenever this rule yields true, that rule does too. The reverse does not hold: on a phone
    // whose vertical reports isTerminalApi, SEPARATED_PRINTOUTS can be true while this rule is
    // false.
    registerFeatureFlag(
      Feature.PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS,
      indexed = false
    ) {
      permissions(it).can_print_itemization_discounts_alongside_itemization
    }
    registerFeatureFlag(
      Feature.CAN_PRINT_TICKET_INDEX,
      indexed = false
    ) {
      permissions(it).can_print_ticket_index
    }
    registerFeatureFlag(
      Feature.CAN_PRINT_SINGLE_TICKET_PER_ITEM,
      indexed = false
    ) {
      permissions(it).can_print_single_ticket_per_item
    }
    registerFeatureFlag(Feature.CAN_SPLIT_EMONEY, indexed = false) {
      permissions(it).can_split_emoney
    }
    registerFeatureFlag(Feature.CAN_SEE_PAYROLL_UPSELL, indexed = false) {
      permissions(it).can_see_payroll_upsell
    }
    registerFeatureFlag(
      Feature.CAN_SHOW_APP_REFRESH_BETA_TOGGLE,
      indexed = false
    ) {
      permissions(it).can_show_app_refresh_beta_toggle
    }
    // The lambda sits on the closing-parenthesis line, but it is still a trailing lambda bound to
    // the featureFlag parameter.
    registerFeatureFlag(
      Feature.CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE,
      indexed = false
    ) { permissions(it).can_use_onboarding_address_autocomplete }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN,
      indexed = false
    ) {
      permissions(it).can_show_order_tickets_redesign
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT,
      indexed = false
    ) {
      permissions(it).can_deep_link_to_orders_from_order_alerts
    }
    registerFeatureFlag(Feature.CAN_SHOW_ORDER_READER_MENU, indexed = false) {
      permissions(it).can_show_order_reader_menu
    }
    registerFeatureFlag(Feature.CAN_SHOW_MARKETING, indexed = false) {
      permissions(it).can_show_marketing
    }
    // Same permission as CAN_SHOW_MARKETING, further gated by vertical.hasRetailFeature. That test
    // runs first, so non-retail verticals never read permissions and always get false.
    registerFeatureFlag(Feature.X2_ALLOW_SMS_MARKETING_OPT_IN, indexed = false) {
      vertical.hasRetailFeature && permissions(it).can_show_marketing
    }
    registerFeatureFlag(
      Feature.CAN_SHOW_COMMS_PLATFORM_MODAL,
      indexed = false
    ) {
      permissions(it).can_show_comms_platform_modal
    }
    registerFeatureFlag(Feature.CAN_SHOW_ORDERS_IN_NAV_BAR, indexed = false) {
      permissions(it).can_show_orders_in_nav_bar
    }
    // USE_ADD_ONS reads the permission can_use_add_ons; here too the feature name and the field
    // name are not the same.
    registerFeatureFlag(Feature.USE_ADD_ONS, indexed = false) {
      permissions(it).can_use_add_ons
    }
    registerFeatureFlag(
      Feature.CAN_USE_BUYER_LANGUAGE_SELECTION,
      indexed = false
    ) {
      permissions(it).can_use_buyer_language_selection
    }
    registerFeatureFlag(
      Feature.CAN_USE_CANCELBILLCHECKOUTATTEMPT,
      indexed = false
    ) {
      permissions(it).can_use_cancelbillcheckoutattempt
    }
    registerFeatureFlag(Feature.CAN_USE_CASH_MANAGEMENT, indexed = false) {
      permissions(it).can_use_cash_management
    }
    registerFeatureFlag(Feature.CAN_USE_CASH_QR_CODES, indexed = false) {
      permissions(it).can_use_cash_qr_codes
    }
    registerFeatureFlag(Feature.CAN_USE_EMONEY_WITH_POS_API, indexed = false) {
      permissions(it).can_use_emoney_with_pos_api
    }
    registerFeatureFlag(
      Feature.CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT,
      indexed = false
    ) {
      permissions(it).can_use_orders_checkout_for_digital_receipt
    }
    registerFeatureFlag(
      Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT,
      indexed = false
    ) {
      permissions(it).can_use_orders_checkout_for_paper_receipt
    }
    registerFeatureFlag(
      Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING,
      indexed = false
    ) {
      permissions(it).can_use_orders_checkout_for_post_auth_tipping
    }
    registerFeatureFlag(
      Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING,
      indexed = false
    ) {
      permissions(it).can_use_orders_checkout_for_pre_auth_tipping
    }
    registerFeatureFlag(
      Feature.CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY,
      indexed = false
    ) {
      permissions(it).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry
    }
    registerFeatureFlag(
      Feature.CAN_USE_ORDERS_CHECKOUT_SIGNATURE,
      indexed = false
    ) {
      permissions(it).can_use_orders_checkout_signature
    }
    registerFeatureFlag(
      Feature.CAN_USE_TENDER_IN_EDIT_REFACTOR,
      indexed = false
    ) {
      permissions(it).can_use_tender_in_edit_refactor
    }
    registerFeatureFlag(
      Feature.CAN_SHOW_SIGNATURE_SETTINGS,
      indexed = false
    ) {
      permissions(it).can_show_signature_settings
    }
    // CAN_USE_SCALES, SHOW_TARE_APPLIED_LABEL and CAN_USE_BLE_SCALES each read their own
    // permission and are evaluated independently, so any one can be on while the others are off.
    registerFeatureFlag(Feature.CAN_USE_SCALES, indexed = false) {
      permissions(it).can_use_scales
    }
    registerFeatureFlag(Feature.SHOW_TARE_APPLIED_LABEL, indexed = false) {
      permissions(it).show_tare_applied_label
    }
    registerFeatureFlag(Feature.CAN_USE_BLE_SCALES, indexed = false) {
      permissions(it).can_use_ble_scales
    }
    registerFeatureFlag(
      Feature.CAPITAL_CAN_MANAGE_FLEX_OFFER,
      indexed = false
    ) {
      permissions(it).capital_can_manage_flex_offer
    }
    registerFeatureFlag(Feature.CARD_NOT_PRESENT_SIGN, indexed = false) {
      it.features.card_not_present_sign
    }
    registerFeatureFlag(Feature.CARD_ON_FILE_DIP_CRM, indexed = false) {
      it.features.card_on_file_dip_crm
    }
    // Reads the same card_on_file_dip_crm field as CARD_ON_FILE_DIP_CRM just above, so the two
    // rules always agree; any difference between the features comes from their device types.
    registerFeatureFlag(Feature.CARD_ON_FILE_DIP_CRM_X2, indexed = false) {
      it.features.card_on_file_dip_crm
    }
    registerFeatureFlag(
      Feature.CARD_ON_FILE_DIP_POST_PAYMENT,
      indexed = false
    ) {
      it.features.card_on_file_post_payment
    }
    registerFeatureFlag(Feature.CARD_ON_FILE_SIGN, indexed = false) {
      it.features.card_on_file_sign
    }
    // Indexed by default, unlike the card-on-file rules around it, which pass indexed = false.
    registerFeatureFlag(Feature.CARD_PRESENT_REFUND_WORKFLOW) {
      it.features.use_card_present_refund_workflow
    }
    registerFeatureFlag(
      Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY,
      indexed = false
    ) {
      it.features.check_eventstream_queue_integrity
    }
    registerFeatureFlag(Feature.CHECKOUT_V2_CAN_SKIP_REVIEW_SALE, indexed = false) {
      it.features.checkout_v2_can_skip_review_sale
    }
    registerFeatureFlag(
      Feature.CHECKOUT_V2_USE_PAGINATED_LIBRARY_LIST,
      indexed = false
    ) {
      it.features.checkout_v2_use_paginated_library_list
    }
    registerFeatureFlag(Feature.CONDITIONAL_TAXES, indexed = false) {
      it.features.conditional_taxes
    }
    registerFeatureFlag(Feature.COLLECT_CNP_POSTAL_CODE, indexed = false) {
      it.features.collect_card_not_present_postal_code
    }
    registerFeatureFlag(Feature.COLLECT_COF_POSTAL_CODE, indexed = false) {
      it.features.collect_cof_postal_code
    }
    // Both pre-authorization tip rules are tablet-gated and pass false positionally for indexed.
    // Example: a phone gets false even when collect_tip_before_auth_required is true.
    registerFeatureFlag(
      Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED,
      false
    ) {
      isTablet && it.features.collect_tip_before_auth_preferred
    }
    registerFeatureFlag(Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED, false) {
      isTablet && it.features.collect_tip_before_auth_required
    }
    // Gated on isTablet only; the vertical is not consulted.
    registerFeatureFlag(
      Feature.X2_RESPECT_PREAUTH_TIP,
      indexed = false
    ) {
      isTablet && it.features.x2_respect_preauth_tip
    }
    registerFeatureFlag(Feature.TERMINAL_API, indexed = false) {
      isTablet && it.features.terminal_api
    }
    // The contactless-preference rules each return their own field. Nothing here makes
    // COUNTRY_PREFERS_CONTACTLESS_CARDS and COUNTRY_PREFERS_NO_CONTACTLESS_CARDS exclusive, so
    // both can be true for one response.
    registerFeatureFlag(Feature.COUNTRY_PREFERS_CONTACTLESS_CARDS, indexed = false) {
      it.features.country_prefers_contactless_cards
    }
    registerFeatureFlag(Feature.COUNTRY_PREFERS_NO_CONTACTLESS_CARDS, indexed = false) {
      it.features.country_prefers_no_contactless_cards
    }
    registerFeatureFlag(Feature.COUNTRY_PREFERS_MEAL_VOUCHERS, indexed = false) {
      it.features.country_prefers_meal_vouchers
    }
    registerFeatureFlag(Feature.COUNTRY_PREFERS_EMV, indexed = false) {
      it.features.country_prefers_emv
    }
    registerFeatureFlag(Feature.R12_TUTORIAL_NO_SWIPE_CARDS, false) {
      it.features.r12_tutorial_no_swipe_cards
    }
    // Omits indexed and so counts toward the cap.
    registerFeatureFlag(
      Feature.CPM_STATUS_BAR
    ) {
      it.features.cpm_statusbar
    }
    registerFeatureFlag(
      Feature.CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH,
      indexed = false
    ) { it.features.crash_in_bill_task_if_cart_calculation_mismatch }
    registerFeatureFlag(
      Feature.CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE,
      indexed = false
    ) {
      it.features.crm_allows_coupons_in_direct_messages
    }
    registerFeatureFlag(
      Feature.CRM_BUYER_EMAIL_COLLECTION,
      indexed = false
    ) {
      it.features.crm_buyer_email_collection
    }
    // Both CRM contact-collection rules here omit indexed and are indexed.
    registerFeatureFlag(
      Feature.CRM_CAN_ADD_CUSTOMER_BY_REFERENCE_ID
    ) {
      it.features.crm_can_add_customer_by_reference_id
    }
    registerFeatureFlag(
      Feature.CRM_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE
    ) {
      it.features.crm_can_collect_custom_contact_info_after_sale
    }
    registerFeatureFlag(
      Feature.CRM_DISABLE_BUYER_PROFILE,
      indexed = false
    ) {
      it.features.crm_disable_buyer_profile
    }
    registerFeatureFlag(
      Feature.CRM_GRANULAR_PERMISSIONS_V1,
      indexed = false
    ) {
      it.features.crm_granular_permissions_v1
    }
    registerFeatureFlag(
      Feature.CRM_GRANULAR_PERMISSIONS_V2,
      indexed = false
    ) {
      it.features.crm_granular_permissions_v2
    }
    registerFeatureFlag(Feature.CRM_LOCATION_FILTER, indexed = false) {
      it.features.crm_location_filter
    }
    registerFeatureFlag(
      Feature.CRM_MERGE_CONTACTS,
      indexed = false
    ) {
      it.features.crm_merge_contacts
    }
    registerFeatureFlag(
      Feature.CRM_MANUAL_GROUP_FILTER,
      indexed = false
    ) {
      it.features.crm_manual_group_filter
    }
    registerFeatureFlag(
      Feature.CRM_NOTES,
      indexed = false
    ) {
      it.features.crm_notes
    }
    // Reads the permission crm_retrieve_groups_on_customer_search_in_checkout_enabled rather than
    // a features field, unlike the CRM rules around it.
    registerFeatureFlag(Feature.CRM_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT, false) {
      permissions(it).crm_retrieve_groups_on_customer_search_in_checkout_enabled
    }
    registerFeatureFlag(
      Feature.CRM_VISIT_FREQUENCY_FILTER, indexed = false
    ) {
      it.features.crm_visit_frequency_filter
    }
    // The only rule in this block that passes indexed = true. Every other explicit value here is
    // false.
    registerFeatureFlag(Feature.CRM_X2_SYNCHRONOUS_MONITOR_CALLS, indexed = true) {
      it.features.crm_x2_synchronous_monitor_calls
    }
    registerFeatureFlag(
      Feature.CUSTOMER_INVOICE_LINKING,
      indexed = false
    ) {
      it.features.customer_invoice_linking
    }
    // DEPOSIT_SETTINGS reads settings_deposit_settings; the deposits group reader is not used
    // here.
    registerFeatureFlag(
      Feature.DEPOSIT_SETTINGS,
      indexed = false
    ) {
      it.features.settings_deposit_settings
    }
    registerFeatureFlag(
      Feature.DEPOSITS_REPORT,
      indexed = false
    ) {
      it.features.deposits_report
    }
    registerFeatureFlag(
      Feature.DEPOSITS_REPORT_DETAIL,
      indexed = false
    ) {
      it.features.deposits_report_detail
    }
    registerFeatureFlag(
      Feature.DEPOSITS_REPORT_CARD_PAYMENTS,
      indexed = false
    ) {
      it.features.deposits_report_card_payments
    }
    // Enabled unless the risk profile's features list contains the exact string
    // FLUX_DISABLE_ADD_MONEY, an equality match that is case-sensitive. Example: a list holding
    // only FLUX_DISABLE_MOBILE_CHECK_DEPOSIT leaves this rule true while turning
    // DEPOSITS_ALLOW_CHECK_DEPOSIT false. Without a risk_profile, riskProfile searches a
    // default-built profile instead.
    registerFeatureFlag(Feature.DEPOSITS_ALLOW_ADD_MONEY, false) {
      !riskProfile(it).features.contains("FLUX_DISABLE_ADD_MONEY")
    }
    registerFeatureFlag(Feature.DEPOSITS_ALLOW_CHECK_DEPOSIT, false) {
      !riskProfile(it).features.contains("FLUX_DISABLE_MOBILE_CHECK_DEPOSIT")
    }
    registerFeatureFlag(Feature.DEVICE_SETTINGS, indexed = false) {
      it.features.settings_device
    }
    registerFeatureFlag(
      Feature.DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS,
      indexed = false
    ) {
      it.features.diagnostic_data_reporter_2_finger_bug_reports
    }
    registerFeatureFlag(
      Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN,
      indexed = false
    ) {
      it.features.can_use_open_tickets_as_home_screen
    }
    registerFeatureFlag(Feature.DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS, indexed = false) {
      it.features.do_not_use_task_queue_for_payments
    }
    // Returns do_not_use_dining_options_cart as it is, with no negation.
    registerFeatureFlag(Feature.DINING_OPTIONS, indexed = false) {
      it.features.do_not_use_dining_options_cart
    }
    // Needs both fields true, so whenever this rule is true the DINING_OPTIONS rule is true too.
    // Example: do_not_use_dining_options_cart true with explicit_dining_options false gives false;
    // a false first field gives false without reading the second.
    registerFeatureFlag(Feature.EXPLICIT_DINING_OPTIONS, indexed = false) {
      it.features.do_not_use_dining_options_cart && it.features.explicit_dining_options
    }
    registerFeatureFlag(Feature.DISABLE_ITEM_EDITING, indexed = false) {
      it.features.disable_item_editing
    }
    // Reads x2_disable_magstripe_processing_if_chip_cards_unsupported with no isTablet or vertical
    // test, so it can be on for any device that passes the device-type check.
    registerFeatureFlag(
      Feature.DISABLE_MAGSTRIPE_PROCESSING,
      indexed = false
    ) {
      it.features.x2_disable_magstripe_processing_if_chip_cards_unsupported
    }
    registerFeatureFlag(
      Feature.DISALLOW_ITEMSFE_INVENTORY_API,
      indexed = false
    ) {
      it.features.disallow_itemsfe_inventory_api
    }
    registerFeatureFlag(
      Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS,
      indexed = false
    ) {
      it.features.discount_apply_multiple_coupons
    }
    // DISPLAY_LEARN_MORE_R4 reads checkout_flow_r4_learn_more.
    registerFeatureFlag(
      Feature.DISPLAY_LEARN_MORE_R4,
      indexed = false
    ) {
      it.features.checkout_flow_r4_learn_more
    }
    registerFeatureFlag(Feature.DISPUTES, indexed = false) {
      it.features.disputes
    }
    registerFeatureFlag(
      Feature.DUPLICATE_SKU_ON_ITEMS_APPLET,
      indexed = false
    ) {
      it.features.duplicate_sku_on_items_applet
    }
    registerFeatureFlag(Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING, indexed = false) {
      it.features.eligible_for_square_card_processing
    }
    registerFeatureFlag(Feature.ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING, indexed = false) {
      it.features.eligible_for_third_party_card_processing
    }
    registerFeatureFlag(Feature.ENHANCED_TRANSACTION_SEARCH, indexed = false) {
      it.features.enhanced_transaction_search
    }
    registerFeatureFlag(Feature.HIDE_MODIFIERS_ON_RECEIPTS, indexed = false) {
      it.features.hide_modifiers_on_receipts
    }
    // emailSupportLedgerEnabled is the constructor argument, captured by this lambda and fixed for
    // the life of the object. When it is false this feature is off for every response, although
    // the server field is still read first because && evaluates left to right.
    registerFeatureFlag(Feature.EMAIL_SUPPORT_LEDGER, indexed = false) {
      it.features.email_support_ledger && emailSupportLedgerEnabled
    }
    registerFeatureFlag(Feature.EMONEY, indexed = false) {
      it.features.emoney
    }
    // EMONEY_SPEED_TEST reads offline_performance_test_enabled, and the SQUID variant below reads
    // offline_performance_Squid_Test_enabled, spelled with that mixed case.
    registerFeatureFlag(Feature.EMONEY_SPEED_TEST, indexed = false) {
      it.features.offline_performance_test_enabled
    }
    registerFeatureFlag(Feature.EMONEY_SPEED_TEST_SQUID, indexed = false) {
      it.features.offline_performance_Squid_Test_enabled
    }
    registerFeatureFlag(
      Feature.EMPLOYEE_MANAGEMENT,
      indexed = false
    ) {
      it.features.em_employee_management
    }
    registerFeatureFlag(
      Feature.ENFORCE_LOCATION_FIX,
      indexed = false
    ) {
      it.features.enforce_location_fix
    }
    registerFeatureFlag(Feature.ESTIMATE_DEFAULTS_MOBILE, false) {
      it.features.estimate_defaults_mobile
    }
    // Indexed by default.
    registerFeatureFlag(Feature.EVENTSTREAM_USE_WORKMANAGER) {
      it.features.eventstream_use_workmanager
    }
    registerFeatureFlag(Feature.FAST_CHECKOUT, false) {
      it.features.fast_checkout
    }
    registerFeatureFlag(Feature.FEATURE_TOUR_X2, false) {
      it.features.feature_tour_x2
    }
    // Here the field is read first and isTablet second, the reverse of most tablet-gated rules;
    // the result is the same, but phones still read the field. FEE_TRANSPARENCY_TUTORIAL below has
    // the same order, while FEE_TRANSPARENCY_CNP has no tablet test at all.
    registerFeatureFlag(
      Feature.FEE_TRANSPARENCY,
      indexed = false
    ) {
      it.features.fee_transparency && isTablet
    }
    registerFeatureFlag(Feature.FEE_TRANSPARENCY_CNP, indexed = false) {
      it.features.fee_transparency_cnp
    }
    registerFeatureFlag(Feature.FEE_TRANSPARENCY_TUTORIAL, indexed = false) {
      it.features.fee_transparency_tutorial && isTablet
    }
    registerFeatureFlag(
      Feature.USE_FILE_SIZE_ANALYTICS,
      indexed = false
    ) {
      it.features.file_size_analytics
    }
    // Tablet-gated; a phone gets false whatever firmware_update_jail_t2 holds.
    registerFeatureFlag(
      Feature.FIRMWARE_UPDATE_JAIL_T2,
      indexed = false
    ) {
      isTablet && it.features.firmware_update_jail_t2
    }
    // No indexed value is given, but the rule is still tablet-gated, so it is false on phones.
    registerFeatureFlag(
      Feature.FIRST_PARTY_TERMINAL_API
    ) {
      isTablet && it.features.first_party_terminal_api
    }
    // Reads first_payment_tutorial_v2, the same field as
    // CAN_SHOW_FIRST_PAYMENT_TUTORIAL_CHECKOUT_V2 registered much later, so those two rules always
    // agree.
    registerFeatureFlag(Feature.FIRST_PAYMENT_TUTORIAL_V2, false) {
      it.features.first_payment_tutorial_v2
    }
    // Reads the permission force_always_skip_signatures; a paymentflow field of the same name
    // exists and is read by forceAlwaysSkipSignatures, not here.
    registerFeatureFlag(Feature.FORCE_ALWAYS_SKIP_SIGNATURES, false) {
      permissions(it).force_always_skip_signatures
    }
    registerFeatureFlag(Feature.FORCED_OFFLINE_MODE, false) {
      it.features.forced_offline_mode
    }
    registerFeatureFlag(
      Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS,
      indexed = false
    ) {
      it.features.gift_cards_show_plastic_gift_cards
    }
    registerFeatureFlag(Feature.GIFT_CARDS_THIRD_PARTY_REFACTOR, indexed = false) {
      it.features.gift_cards_third_party_refactor
    }
    registerFeatureFlag(Feature.GIFT_CARDS_ADD_ON, indexed = false) {
      it.features.gift_cards_add_on
    }
    registerFeatureFlag(Feature.EGIFT_CARD_IN_POS, indexed = false) {
      it.features.egift_card_in_pos
    }
    registerFeatureFlag(Feature.EGIFT_CARD_SETTINGS_IN_POS, indexed = false) {
      it.features.egift_card_settings_in_pos
    }
    // Only this secure-touch rule is tablet-gated. The accessibility-mode, high-contrast and
    // PIN-bypass rules below read their fields on any device, so they can be on while
    // HARDWARE_SECURE_TOUCH is off.
    registerFeatureFlag(
      Feature.HARDWARE_SECURE_TOUCH,
      indexed = false
    ) {
      isTablet && it.features.hardware_secure_touch
    }
    registerFeatureFlag(
      Feature.HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE,
      indexed = false
    ) {
      it.features.hardware_secure_touch_accessibility_mode
    }
    registerFeatureFlag(
      Feature.HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE,
      false
    ) {
      it.features.hardware_secure_touch_high_contrast_mode
    }
    registerFeatureFlag(
      Feature.HARDWARE_SECURE_TOUCH_PIN_BYPASS,
      indexed = false
    ) {
      it.features.hardware_secure_touch_pin_bypass
    }
    // Reads use_accessible_pin_accessory_x2 behind the tablet test.
    registerFeatureFlag(
      Feature.USE_ACCESSIBLE_PIN_ACCESSORY_ON_BRAN,
      indexed = false
    ) {
      isTablet && it.features.use_accessible_pin_accessory_x2
    }
    registerFeatureFlag(
      Feature.USE_ACCESSIBLE_PIN_TUTORIAL,
      indexed = false
    ) {
      it.features.use_accessible_pin_tutorial
    }
    // Both heap analysis rules omit indexed.
    registerFeatureFlag(Feature.HEAP_ANALYSIS_AUTOMATIC) {
      it.features.heap_analysis_automatic
    }
    registerFeatureFlag(Feature.HEAP_ANALYSIS_DIAGNOSTICS) {
      it.features.heap_analysis_diagnostics
    }
    // HELP_APPLET_SHOW_HELP reads help_applet_show_remote_help.
    registerFeatureFlag(Feature.HELP_APPLET_SHOW_HELP, indexed = false) {
      it.features.help_applet_show_remote_help
    }
    registerFeatureFlag(Feature.HELP_APPLET_JEDI, indexed = false) {
      it.features.help_applet_jedi
    }
    registerFeatureFlag(Feature.HELP_APPLET_JEDI_T2, indexed = false) {
      it.features.help_applet_jedi_t2
    }
    registerFeatureFlag(Feature.HELP_APPLET_JEDI_X2, indexed = false) {
      it.features.help_applet_jedi_x2
    }
    registerFeatureFlag(
      Feature.HELP_APPLET_SUPPORT_MESSAGING, indexed = false
    ) {
      it.features.help_applet_support_messaging
    }
    registerFeatureFlag(
      Feature.HELP_APPLET_SUPPORT_MESSAGING_TABLET,
      indexed = false
    ) {
      it.features.help_applet_support_messaging_tablet
    }
    registerFeatureFlag(Feature.HIDE_ANNOUNCEMENTS_SECTION, false) {
      it.features.hide_announcements_section
    }
    registerFeatureFlag(Feature.HIDE_TIPS, indexed = false) {
      it.features.hide_tips
    }
    registerFeatureFlag(Feature.HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY, indexed = false) {
      it.features.hide_transaction_free_processing_transparency
    }
    registerFeatureFlag(
      Feature.INCOMPATIBLE_BRAN_MODEL,
      indexed = false
    ) {
      isTablet && it.features.use_incompatible_bran_model_warning
    }
    registerFeatureFlag(Feature.INSTANT_DEPOSITS, indexed = false) {
      it.features.enable_instant_deposits
    }
    // No tablet test, unlike PRINTER_DITHERING_T2 and other T2-named rules; only the device type
    // in isEnabled can limit it.
    registerFeatureFlag(
      Feature.INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2, false
    ) {
      it.features.x2_intercept_magswipe_events_during_printing
    }
    registerFeatureFlag(Feature.INVENTORY_PLUS, indexed = false) {
      it.features.use_inventory_plus
    }
    registerFeatureFlag(
      Feature.INVOICE_APP_BANNER,
      indexed = false
    ) {
      it.features.invoices_app_banner
    }
    registerFeatureFlag(Feature.INVOICES_ADD_ON, indexed = false) {
      it.features.invoices_add_on
    }
    // Invoice SMS delivery and PDF attachments come from permissions, not from features fields
    // like most neighbouring invoice rules.
    registerFeatureFlag(Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD, false) {
      permissions(it).invoices_allow_sms_delivery_method
    }
    registerFeatureFlag(Feature.INVOICES_ALLOW_PDF_ATTACHMENTS, false) {
      permissions(it).invoices_allow_pdf_attachments
    }
    registerFeatureFlag(Feature.INVOICES_ANALYTICS, indexed = false) {
      it.features.invoices_analytics
    }
    // INVOICES_APP_ONBOARDING_FLOW reads the permission invoices_get_started_flow.
    registerFeatureFlag(Feature.INVOICES_APP_ONBOARDING_FLOW, indexed = false) {
      permissions(it).invoices_get_started_flow
    }
    registerFeatureFlag(Feature.INVOICES_APPLET, indexed = false) {
      it.features.invoices_applet
    }
    registerFeatureFlag(Feature.INVOICES_APPLET_PAYMENT, indexed = false) {
      it.features.invoices_applet_payment
    }
    // Like INVOICES_AUTOMATIC_PAYMENTS, INVOICES_DOWNLOAD_INVOICE and INVOICES_RECORD_PAYMENT,
    // this reads permissions rather than a features field.
    registerFeatureFlag(Feature.INVOICES_ARCHIVE, indexed = false) {
      permissions(it).invoices_archive
    }
    registerFeatureFlag(Feature.INVOICES_ATTACH_CONTRACTS, indexed = false) {
      it.features.invoices_attach_contracts
    }
    registerFeatureFlag(Feature.INVOICES_AUTOCONVERT_ESTIMATE, false) {
      it.features.invoices_autoconvert_estimate
    }
    registerFeatureFlag(Feature.INVOICES_AUTOMATIC_PAYMENTS, indexed = false) {
      permissions(it).invoices_automatic_payments
    }
    registerFeatureFlag(Feature.INVOICES_AUTOMATIC_REMINDERS, indexed = false) {
      it.features.invoices_automatic_reminders
    }
    registerFeatureFlag(Feature.INVOICES_COF, indexed = false) {
      it.features.invoices_cof
    }
    registerFeatureFlag(Feature.INVOICES_CUSTOM_FIELDS, indexed = false) {
      it.features.invoices_custom_fields
    }
    registerFeatureFlag(Feature.INVOICES_CUSTOM_REMINDER_MESSAGE, indexed = false) {
      it.features.invoices_custom_reminder_message
    }
    registerFeatureFlag(Feature.INVOICES_DOWNLOAD_INVOICE, indexed = false) {
      permissions(it).download_invoice
    }
    registerFeatureFlag(Feature.INVOICES_EDIT_ESTIMATE_FLOW_V2, false) {
      it.features.invoices_edit_estimates_flow_v2
    }
    registerFeatureFlag(Feature.INVOICES_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY, false) {
      permissions(it).invoice_estimate_conversion_use_estimate_delivery
    }
    // The two estimate-package rules omit indexed, so both are indexed.
    registerFeatureFlag(Feature.INVOICES_ESTIMATES_PACKAGES_EDITING) {
      it.features.invoices_estimates_packages_editing
    }
    registerFeatureFlag(Feature.INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT) {
      it.features.invoices_estimates_packages_read_only
    }
    registerFeatureFlag(Feature.INVOICES_EVENT_TIMELINE, indexed = false) {
      it.features.invoices_event_timeline
    }
    // The file-attachment field is read first, then isTablet; phones get false.
    registerFeatureFlag(Feature.INVOICES_FILE_ATTACHMENTS, indexed = false) {
      it.features.invoices_file_attachments && isTablet
    }
    registerFeatureFlag(Feature.INVOICES_PARTIALLY_PAY, indexed = false) {
      it.features.invoices_partially_pay
    }
    registerFeatureFlag(
      Feature.INVOICES_RECURRING,
      indexed = false
    ) {
      it.features.invoices_recurring
    }
    registerFeatureFlag(Feature.INVOICES_RECURRING_CANCEL_NEXT, false) {
      it.features.invoices_recurring_cancel_next
    }
    registerFeatureFlag(
      Feature.INVOICES_PREVIEW,
      indexed = false
    ) {
      it.features.invoices_preview
    }
    registerFeatureFlag(Feature.INVOICES_RECORD_PAYMENT, indexed = false) {
      permissions(it).invoices_record_payment
    }
    // Indexed by default.
    registerFeatureFlag(Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT) {
      it.features.invoices_remove_email_requirement
    }
    registerFeatureFlag(
      Feature.INVOICES_ESTIMATES_FILE_ATTACHMENTS,
      indexed = false
    ) {
      it.features.invoices_estimates_file_attachments
    }
    registerFeatureFlag(Feature.INVOICES_RATING_PROMPT, indexed = false) {
      it.features.invoices_rating_prompt
    }
    registerFeatureFlag(Feature.INVOICES_TIMELINE_CTA_LINKING, false) {
      it.features.invoices_timeline_cta_linking
    }
    registerFeatureFlag(Feature.INVOICES_VISIBLE_PUSH, indexed = false) {
      it.features.invoices_visible_push
    }
    registerFeatureFlag(Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS, indexed = false) {
      it.features.invoices_show_payment_schedule_reminders
    }
    registerFeatureFlag(Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE, indexed = false) {
      it.features.invoices_support_pending_payment_state
    }
    registerFeatureFlag(
      Feature.INVOICES_WITH_DISCOUNTS,
      indexed = false
    ) {
      it.features.invoices_with_discounts
    }
    registerFeatureFlag(Feature.INVOICES_WITH_MODIFIERS, indexed = false) {
      it.features.invoices_with_modifiers
    }
    registerFeatureFlag(Feature.INVOICES_ACCEPT_ACH_PAYMENTS, indexed = false) {
      it.features.invoices_ach_allow_sending
    }
    // Another permission-backed invoice rule, with the bare false for indexed.
    registerFeatureFlag(Feature.INVOICES_SCHEDULE_EXPANSION, false) {
      permissions(it).invoices_schedule_expansion
    }
    registerFeatureFlag(Feature.INVOICES_ACH_BETA, false) {
      it.features.invoices_ach_beta
    }
    registerFeatureFlag(Feature.INVOICES_ALLOW_SURCHARGES, indexed = false) {
      it.features.invoices_allow_surcharges
    }
    registerFeatureFlag(Feature.INVOICES_ACCEPTED_PAYMENT_METHODS, indexed = false) {
      it.features.invoices_accepted_payment_methods
    }
    registerFeatureFlag(Feature.INVOICES_TEMPLATES, false) {
      it.features.invoices_templates
    }
    // Indexed by default; the PAY_WITH_CASH_APP rules after it pass indexed = false.
    registerFeatureFlag(Feature.ENABLE_PAY_WITH_SQUARE_CASH) {
      it.features.enable_pay_with_square_cash
    }
    registerFeatureFlag(Feature.PAY_WITH_CASH_APP_AUTO_ADVANCE_BUYER_AUTH, indexed = false) {
      it.features.pay_with_cash_app_auto_advance_buyer_auth
    }
    registerFeatureFlag(Feature.PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS, indexed = false) {
      it.features.pay_with_cash_app_enable_split_payments
    }
    registerFeatureFlag(Feature.PAY_WITH_CASH_APP_PREAUTH_TIPPING, indexed = false) {
      it.features.pay_with_cash_app_preauth_tipping
    }
    registerFeatureFlag(Feature.PAY_WITH_CASH_APP_X2_BRAN_SHOW_BUYER_INCENTIVE, indexed = false) {
      it.features.pay_with_cash_app_x2_bran_show_buyer_incentive
    }
    // The three COMPONENT_INVENTORY_R1 rules omit indexed. COMPONENT_INVENTORY_R1_POS_SYNC reads
    // component_inventory_r1_pull_back_changes, a field named unlike the feature.
    registerFeatureFlag(
      Feature.COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY
    ) {
      it.features.component_inventory_r1_conversions_sell_by
    }
    registerFeatureFlag(Feature.COMPONENT_INVENTORY_R1_POS_SYNC) {
      it.features.component_inventory_r1_pull_back_changes
    }
    registerFeatureFlag(Feature.COMPONENT_INVENTORY_R1_READ_ONLY) {
      it.features.component_inventory_r1_read_only
    }
    registerFeatureFlag(Feature.SYNC_CONNECT_CATEGORY, indexed = false) {
      it.features.sync_connect_category
    }
    registerFeatureFlag(Feature.MIGRATE_CATEGORY_TO_CONNECT, indexed = false) {
      it.features.migrate_category_to_connect
    }
    registerFeatureFlag(Feature.MARK_VARIATION_AS_SOLD_OUT, indexed = false) {
      it.features.mark_variation_as_sold_out
    }
    registerFeatureFlag(Feature.STOP_DEFAULTING_VARIATION_NAME, indexed = false) {
      it.features.stop_defaulting_variation_name
    }
    registerFeatureFlag(
      Feature.LIBRARY_LIST_SHOW_SERVICES,
      indexed = false
    ) {
      it.features.library_list_show_services
    }
    registerFeatureFlag(
      Feature.LIMIT_VARIATIONS_PER_ITEM,
      indexed = false
    ) {
      it.features.limit_variations_per_item
    }
    registerFeatureFlag(Feature.LOG_SQUID_SPE_MANIFEST, indexed = false) {
      it.features.log_squid_spe_manifest
    }
    registerFeatureFlag(Feature.LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING, indexed = false) {
      it.features.loyalty_adjust_points_sends_sms_warning
    }
    registerFeatureFlag(Feature.LOYALTY_ALPHANUMERIC_COUPONS, indexed = false) {
      it.features.loyalty_alphanumeric_coupons
    }
    registerFeatureFlag(Feature.LOYALTY_APPLE_VAS_PASSES, indexed = false) {
      it.features.loyalty_apple_vas_passes
    }
    registerFeatureFlag(Feature.LOYALTY_CAN_ADJUST_POINTS_NEGATIVE, indexed = false) {
      it.features.loyalty_can_adjust_points_negative
    }
    registerFeatureFlag(Feature.LOYALTY_CARD_LINKED_REDEMPTION, indexed = false) {
      it.features.loyalty_card_linked_redemption
    }
    registerFeatureFlag(Feature.LOYALTY_CASH_INTEGRATION, indexed = false) {
      it.features.loyalty_cash_integration
    }
    registerFeatureFlag(Feature.LOYALTY_DELETE_WILL_SEND_SMS, indexed = false) {
      it.features.loyalty_delete_will_send_sms
    }
    registerFeatureFlag(Feature.LOYALTY_EXPIRE_POINTS, indexed = false) {
      it.features.loyalty_expire_points
    }
    registerFeatureFlag(Feature.LOYALTY_HANDLE_RETURN_ITEMS, false) {
      it.features.loyalty_handle_return_items
    }
    registerFeatureFlag(Feature.LOYALTY_ITEM_SELECTION, indexed = false) {
      it.features.loyalty_item_selection
    }
    registerFeatureFlag(Feature.LOYALTY_ADD_ON, false) {
      it.features.loyalty_add_on
    }
    registerFeatureFlag(Feature.LOYALTY_TUTORIALS_ENROLLMENT, indexed = false) {
      it.features.loyalty_tutorials_enrollment
    }
    registerFeatureFlag(Feature.LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN, indexed = false) {
      it.features.loyalty_x2_front_of_transaction_checkin
    }
    registerFeatureFlag(Feature.MANDATORY_BREAK_COMPLETION, indexed = false) {
      it.features.mandatory_break_completion
    }
    registerFeatureFlag(Feature.MULTIPLE_VERTICAL_R12_LOCKING, indexed = false) {
      it.features.use_multiple_vertical_r12_locking
    }
    registerFeatureFlag(Feature.MULTIPLE_WAGES, indexed = false) {
      it.features.multiple_wages
    }
    registerFeatureFlag(Feature.MULTIPLE_WAGES_BETA, indexed = false) {
      it.features.multiple_wages_beta
    }
    registerFeatureFlag(Feature.NOTIFICATION_CENTER, indexed = false) {
      it.features.notification_center
    }
    registerFeatureFlag(Feature.O1_DEPRECATION_WARNING_JP, indexed = false) {
      it.features.o1_deprecation_warning_jp
    }
    // Indexed by default; reads onboarding_allow_merchants_to_select_onboarding_path.
    registerFeatureFlag(Feature.ONBOARDING_ASK_INTENT) {
      it.features.onboarding_allow_merchants_to_select_onboarding_path
    }
    registerFeatureFlag(Feature.ONBOARDING_CDP) {
      it.features.onboarding_cdp
    }
    registerFeatureFlag(Feature.ONBOARDING_CHOOSE_DEFAULT_DEPOSIT_METHOD, false) {
      it.features.onboarding_choose_default_deposit_method
    }
    // ONBOARDING_FREE_READER reads free_r12_onboarding; QUOTA and REFERRAL below read
    // quota_onboarding and referral_onboarding.
    registerFeatureFlag(Feature.ONBOARDING_FREE_READER, indexed = false) {
      it.features.free_r12_onboarding
    }
    registerFeatureFlag(Feature.ONBOARDING_QUOTA, indexed = false) {
      it.features.quota_onboarding
    }
    registerFeatureFlag(Feature.ONBOARDING_REFERRAL, indexed = false) {
      it.features.referral_onboarding
    }
    registerFeatureFlag(Feature.ONBOARDING_SUPPRESS_AUTO_FPT, indexed = false) {
      it.features.onboarding_suppress_auto_fpt
    }
    // Tablet-gated; phones never read onboarding_x2_vertical_selection.
    registerFeatureFlag(
      Feature.ONBOARDING_X2_VERTICAL_SELECTION, indexed = false
    ) {
      isTablet && it.features.onboarding_x2_vertical_selection
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_BULK_DELETE, indexed = false) {
      it.features.open_tickets_bulk_delete
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_DIP_TAP_TO_CREATE, indexed = false) {
      it.features.open_tickets_dip_tap_to_create
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_EMPLOYEE_FILTERING, indexed = false) {
      it.features.open_tickets_employee_filtering
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_MERGE, indexed = false) {
      it.features.open_tickets_merge
    }
    // OPEN_TICKETS_MOBILE and OPEN_TICKETS_TABLET both return open_tickets, so their rules always
    // agree; which one a device sees as enabled comes down to each feature's device type in
    // isEnabled.
    registerFeatureFlag(Feature.OPEN_TICKETS_MOBILE, indexed = false) {
      it.features.open_tickets
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_TABLET, indexed = false) {
      it.features.open_tickets
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_SHOW_BETA_OPT_IN, indexed = false) {
      it.features.open_tickets_show_beta_opt_in
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_SWIPE_TO_CREATE, indexed = false) {
      it.features.open_tickets_swipe_to_create
    }
    registerFeatureFlag(Feature.OPEN_TICKETS_TRANSFER, indexed = false) {
      it.features.open_tickets_transfer
    }
    registerFeatureFlag(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS, indexed = false) {
      it.features.opt_in_to_store_and_forward_payments
    }
    registerFeatureFlag(Feature.ORDERHUB_APPLET_ROLLOUT, indexed = false) {
      it.features.orderhub_x2_applet_rollout
    }
    // The orders hub rules from here down read permissions, except
    // ORDERS_SDK_USES_ENCRYPTED_PERSISTENCE, which reads a features field.
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME,
      indexed = false
    ) {
      permissions(it).orders_hub_can_adjust_fulfillment_time
    }
    registerFeatureFlag(
      Feature.ORDERHUB_USES_ORDERS_SDK,
      indexed = false
    ) {
      permissions(it).orders_hub_uses_orders_sdk
    }
    registerFeatureFlag(Feature.ORDERS_SDK_USES_ENCRYPTED_PERSISTENCE, indexed = false) {
      it.features.orders_sdk_uses_encrypted_persistence
    }
    registerFeatureFlag(
      Feature.ORDERHUB_ALLOWS_OPEN_TAB_ORDERS,
      indexed = false
    ) {
      permissions(it).orders_hub_allows_open_tabs
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS,
      indexed = false
    ) {
      permissions(it).orders_hub_can_buy_shipping_labels
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_DEEPLINK_CUSTOMERS,
      indexed = false
    ) {
      permissions(it).orders_hub_can_deep_link_to_a_customer
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_SHOW_AUTHED_ORDER,
      indexed = false
    ) {
      permissions(it).orders_hub_can_show_authed_order
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS,
      indexed = false
    ) {
      permissions(it).orders_hub_can_show_multiple_fulfillments
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN,
      indexed = false
    ) {
      permissions(it).orders_hub_can_show_order_detail_redesign
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS,
      indexed = false
    ) {
      permissions(it).orders_hub_can_show_unpaid_orders
    }
    registerFeatureFlag(
      Feature.ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS,
      indexed = false
    ) {
      permissions(it).orders_hub_can_check_on_demand_delivery_status
    }
    // The only orders hub rule in this run that omits indexed.
    registerFeatureFlag(
      Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS
    ) {
      permissions(it).orderhub_allows_push_notifications_for_new_orders
    }
    // The three order entry library rules pass a bare false for indexed.
    registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM, false) {
      it.features.order_entry_library_create_new_item
    }
    registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS, false) {
      it.features.order_entry_library_hide_gift_cards_rewards_if_no_items
    }
    registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS, false) {
      it.features.order_entry_library_item_suggestions
    }
    // Both ORDERS_INTEGRATION rules read permissions and omit indexed.
    registerFeatureFlag(Feature.ORDERS_INTEGRATION_FALLBACK) {
      permissions(it).orders_hub_can_show_fallback_orders
    }
    registerFeatureFlag(
      Feature.ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS
    ) {
      permissions(it).orders_hub_can_process_cnp_via_orders
    }
    registerFeatureFlag(
      Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION,
      indexed = false
    ) {
      it.features.orders_itemized_cart_server_conversion
    }
    registerFeatureFlag(Feature.PAPER_SIGNATURE_EMPLOYEE_FILTERING, indexed = false) {
      it.features.paper_signature_employee_filtering
    }
    registerFeatureFlag(Feature.INVOICES_PAYMENT_REQUEST_EDITING, indexed = false) {
      it.features.invoices_payment_request_editing
    }
    // PASSCODE_WORKFLOW and PIN_PAD_WORKFLOW below omit indexed.
    registerFeatureFlag(
      Feature.PASSCODE_WORKFLOW
    ) {
      it.features.use_passcode_workflow
    }
    registerFeatureFlag(
      Feature.PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2,
      indexed = false
    ) {
      it.features.perform_catalog_sync_after_transaction
    }
    registerFeatureFlag(
      Feature.PERSISTENT_BUNDLE,
      indexed = false
    ) {
      it.features.persistent_bundle
    }
    registerFeatureFlag(
      Feature.PIN_PAD_WORKFLOW
    ) {
      it.features.use_pin_pad_workflow
    }
    // The SQLite queue preference rules read the perf_-prefixed fields.
    registerFeatureFlag(Feature.PREFER_SQLITE_CAPTURES_QUEUE, false) {
      it.features.perf_prefer_sqlite_captures_queue
    }
    registerFeatureFlag(Feature.PREFER_SQLITE_STORE_AND_FORWARD_QUEUE, false) {
      it.features.perf_prefer_sqlite_store_and_forward_queue
    }
    registerFeatureFlag(
      Feature.PRINT_MERCHANT_LOGO_ON_RECEIPTS,
      indexed = false
    ) {
      it.features.enable_merchant_logo_on_receipts
    }
    registerFeatureFlag(Feature.PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME, indexed = false) {
      it.features.print_non_default_single_variation_name
    }
    registerFeatureFlag(Feature.PRINTER_DEBUGGING, indexed = false) {
      it.features.printer_debugging
    }
    // Tablet-gated like PREDEFINED_TICKETS_T2; PREDEFINED_TICKETS_TABLET after it has no tablet
    // test.
    registerFeatureFlag(
      Feature.PRINTER_DITHERING_T2, false
    ) {
      isTablet && it.features.printer_dithering_t2
    }
    registerFeatureFlag(Feature.PREDEFINED_TICKETS_T2, false) {
      isTablet && it.features.predefined_tickets_t2
    }
    registerFeatureFlag(Feature.PREDEFINED_TICKETS_TABLET, false) {
      it.features.predefined_tickets_tablet
    }
    registerFeatureFlag(Feature.PROTECT_EDIT_TAX, indexed = false) {
      it.features.protect_edit_tax
    }
    registerFeatureFlag(Feature.R12_EARLY_K400_POWERUP, false) {
      it.features.r12_early_k400_powerup
    }
    // The READER_FW_ rules each return one reader_fw_ field. COMMON_DEBIT_VISA, _MASTERCARD and
    // _DISCOVER, FELICA_NOTIFICATION, EMV_RRR, LEAST_COST_ROUTING_BINLIST, the three shutdown
    // timer rules and ENABLE_TRANSACTION_RESPONSE_V2 omit indexed; the other READER_FW_ rules pass
    // false.
    registerFeatureFlag(Feature.READER_FW_209030_QUICKCHIP, false) {
      it.features.reader_fw_209030_quickchip
    }
    registerFeatureFlag(Feature.READER_FW_ACCOUNT_TYPE_SELECTION, false) {
      it.features.reader_fw_account_type_selection
    }
    registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_SUPPORT, false) {
      it.features.reader_fw_common_debit_support
    }
    registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_VISA) {
      it.features.reader_fw_common_debit_visa
    }
    registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_MASTERCARD) {
      it.features.reader_fw_common_debit_mastercard
    }
    registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_DISCOVER) {
      it.features.reader_fw_common_debit_discover
    }
    registerFeatureFlag(Feature.READER_FW_ENABLE_EARLY_RESET, false) {
      it.features.reader_fw_enable_early_reset
    }
    registerFeatureFlag(Feature.READER_FW_ENABLE_EARLY_RESET_BLE_FW322000, false) {
      it.features.reader_fw_enable_early_reset_ble_fw322000
    }
    registerFeatureFlag(Feature.READER_FW_FELICA_NOTIFICATION) {
      it.features.reader_fw_felica_notification
    }
    registerFeatureFlag(Feature.READER_FW_EMV_RRR) {
      it.features.reader_fw_emv_rrr
    }
    registerFeatureFlag(Feature.READER_FW_LEAST_COST_ROUTING_BINLIST) {
      it.features.reader_fw_least_cost_routing_binlist
    }
    registerFeatureFlag(Feature.READER_FW_MULTIPLE_AUTH_REQUESTS, false) {
      it.features.reader_fw_multiple_auth_requests
    }
    registerFeatureFlag(Feature.READER_FW_PAIR_FROM_CONNECTED, false) {
      it.features.reader_fw_pair_from_connected
    }
    registerFeatureFlag(Feature.READER_FW_PINBLOCK_V2, false) {
      it.features.reader_fw_pinblock_v2
    }
    registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_ADD_2_HR) {
      it.features.reader_fw_shutdown_timer_add_2_hr
    }
    registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_ADD_4_HR) {
      it.features.reader_fw_shutdown_timer_add_4_hr
    }
    registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT) {
      it.features.reader_fw_shutdown_timer_extend_during_disconnect
    }
    registerFeatureFlag(Feature.READER_FW_SPOC_PRNG_SEED, false) {
      it.features.reader_fw_spoc_prng_seed
    }
    registerFeatureFlag(Feature.READER_FW_SONIC_BRANDING, false) {
      it.features.reader_fw_sonic_branding
    }
    registerFeatureFlag(Feature.READER_ORDER_HISTORY, false) {
      it.features.reader_order_history
    }
    registerFeatureFlag(Feature.READER_FW_ENABLE_TRANSACTION_RESPONSE_V2) {
      it.features.reader_fw_enable_transaction_response_v2
    }
    registerFeatureFlag(Feature.READER_FW_DISABLE_SWIPE_PAN_MASKING, false) {
      it.features.reader_fw_disable_swipe_pan_masking
    }
    // Tablet-gated buyer checkout; phones get false.
    registerFeatureFlag(Feature.BUYER_CHECKOUT, indexed = false) {
      isTablet && it.features.buyer_checkout
    }
    // A negated tablet test, so this rule applies to phones only. Example: on a tablet it returns
    // false without reading receipts_print_disposition; on a phone it returns that field.
    registerFeatureFlag(Feature.RECEIPTS_PRINT_DISPOSITION, false) {
      !isTablet && it.features.receipts_print_disposition
    }
    registerFeatureFlag(Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS, false) {
      it.features.receipts_jp_formal_printed_receipts
    }
    // RETAIN_PRINTER_CONNECTION and REVIEW_PROMPT omit indexed.
    registerFeatureFlag(Feature.RETAIN_PRINTER_CONNECTION) {
      it.features.retain_printer_connection
    }
    registerFeatureFlag(Feature.REVIEW_PROMPT) {
      it.features.review_prompt
    }
    registerFeatureFlag(Feature.PORTRAIT_SIGNATURE, false) {
      it.features.portrait_signature
    }
    // The user and global rollout rules read separate fields; this class does not combine them.
    registerFeatureFlag(Feature.SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT, false) {
      it.features.perf_sqlite_stored_payments_queue_user_rollout
    }
    registerFeatureFlag(Feature.SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT, false) {
      it.features.perf_sqlite_stored_payments_queue_global_rollout
    }
    registerFeatureFlag(Feature.PRINT_TAX_PERCENTAGE, false) {
      it.features.print_tax_percentage
    }
    // QUICK_AMOUNTS reads can_use_quick_amounts.
    registerFeatureFlag(Feature.QUICK_AMOUNTS, indexed = false) {
      it.features.can_use_quick_amounts
    }
    registerFeatureFlag(Feature.REDUCE_PRINTING_WASTE, indexed = false) {
      it.features.reduce_printing_waste
    }
    registerFeatureFlag(Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG, false) {
      it.features.payment_flow_use_payment_config
    }
    // REFERRAL reads merchant_referral; the two REFERRALS_V2 rules read their own fields.
    registerFeatureFlag(Feature.REFERRAL, indexed = false) {
      it.features.merchant_referral
    }
    registerFeatureFlag(Feature.REFERRALS_V2, false) {
      it.features.referrals_v2
    }
    registerFeatureFlag(Feature.REFERRALS_V2_REWARDS, false) {
      it.features.referrals_v2_rewards
    }
    registerFeatureFlag(Feature.REFUND_TO_GIFT_CARD, false) {
      it.features.refund_to_gift_card
    }
    registerFeatureFlag(
      Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS,
      indexed = false
    ) {
      it.features.remotely_close_open_cash_drawers
    }
    registerFeatureFlag(Feature.REORDER_READER_IN_APP_EMAIL_CONFIRM, indexed = false) {
      it.features.reorder_reader_in_app_email_confirm
    }
    registerFeatureFlag(Feature.REPORTS_APPLET_MOBILE, indexed = false) {
      it.features.reports_applet_mobile
    }
    registerFeatureFlag(Feature.REPORTS_SEE_MEASUREMENT_UNIT, indexed = false) {
      it.features.reports_see_measurement_unit
    }
    // Both REQUEST_BUSINESS_ADDRESS rules omit indexed, unlike the PO box validation rule after
    // them.
    registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS) {
      it.features.request_business_address
    }
    registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS_BADGE) {
      it.features.request_business_address_badge
    }
    // Follows the server field: the flag is on when the field is true and off when it is false.
    registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION, false) {
      it.features.request_business_address_pobox_validation
    }
    registerFeatureFlag(Feature.REQUIRES_TRACK_2_IF_NOT_AMEX, indexed = false) {
      it.features.requires_track_2_if_not_amex
    }
    registerFeatureFlag(Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION, indexed = false) {
      it.features.require_employee_passcode_to_cancel_transaction
    }
    registerFeatureFlag(Feature.REQUIRE_SECURE_SESSION_FOR_R6_SWIPE, indexed = false) {
      it.features.require_secure_session_for_r6_swipe
    }
    registerFeatureFlag(Feature.RESTART_APP_AFTER_CRASH, indexed = false) {
      it.features.restart_app_after_crash
    }
    registerFeatureFlag(Feature.RESILIENT_BUS, indexed = false) {
      it.features.resilient_bus
    }
    registerFeatureFlag(Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN, indexed = false) {
      it.features.retail_can_perform_cross_location_return
    }
    registerFeatureFlag(
      Feature.RETAIL_CUSTOMER_CHEATSHEET,
      indexed = false
    ) {
      it.features.retail_customer_cheat_sheet
    }
    registerFeatureFlag(Feature.RETAIL_GTIN_SUPPORT, indexed = false) {
      it.features.retail_gtin_support
    }
    // RETAIL_INVENTORY_APPLET and RETAIL_ORDER_NOTIFICATIONS_OPT_IN omit indexed.
    registerFeatureFlag(Feature.RETAIL_INVENTORY_APPLET) {
      it.features.retail_inventory_applet
    }
    registerFeatureFlag(Feature.RETAIL_ORDER_NOTIFICATIONS_OPT_IN) {
      it.features.retail_order_notifications_opt_in
    }
    registerFeatureFlag(Feature.RETAIL_PERSISTENT_SEARCH, false) {
      it.features.retail_persistent_search
    }
    registerFeatureFlag(Feature.RETAIL_PURCHASE_ORDERS, false) {
      it.features.retail_purchase_orders
    }
    registerFeatureFlag(Feature.RETAIL_STOCK_OVERVIEW, false) {
      it.features.retail_stock_overview
    }
    registerFeatureFlag(Feature.RETAIL_STOCK_OVERVIEW_SORT, false) {
      it.features.retail_stock_overview_sort
    }
    registerFeatureFlag(Feature.REWARDS, indexed = false) {
      it.features.rewards
    }
    registerFeatureFlag(Feature.SALES_REPORT_V2_FEATURE_CAROUSEL, indexed = false) {
      it.features.sales_report_feature_carousel_v2
    }
    // || short-circuits: with the permission true the device part is not evaluated. Example:
    // permission false on a phone whose vertical reports isTerminalApi gives true; the same on a
    // tablet gives false.
    registerFeatureFlag(
      Feature.SEPARATED_PRINTOUTS,
      indexed = false
    ) {
      permissions(it).can_print_itemization_discounts_alongside_itemization ||
        (!isTablet && vertical.isTerminalApi)
    }
    registerFeatureFlag(Feature.SANITIZE_EVENTSTREAM_COORDINATES) {
      it.features.sanitize_eventstream_coordinates
    }
    // SHOW_CCPA_NOTICE reads crm_ccpa.
    registerFeatureFlag(Feature.SHOW_CCPA_NOTICE, indexed = false) {
      it.features.crm_ccpa
    }
    registerFeatureFlag(Feature.SETUP_GUIDE, indexed = false) {
      it.features.setup_guide
    }
    // CAN_CREATE_ORDERS reads the create_tickets permission and is indexed;
    // CAN_CREATE_ORDERS_IN_REFRESH reads create_orders.
    registerFeatureFlag(Feature.CAN_CREATE_ORDERS) {
      permissions(it).create_tickets
    }
    registerFeatureFlag(Feature.CAN_CREATE_ORDERS_IN_REFRESH, indexed = false) {
      permissions(it).create_orders
    }
    registerFeatureFlag(Feature.CAN_CREATE_SHIPPING_ORDERS, indexed = false) {
      permissions(it).create_shipping_orders
    }
    registerFeatureFlag(
      Feature.SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET,
      indexed = false
    ) {
      it.features.show_customer_row_in_transactions_applet
    }
    registerFeatureFlag(Feature.SHOW_ACCOUNT_AND_ROUTING, indexed = false) {
      it.features.show_account_and_routing
    }
    // SHOW_ACCIDENTAL_CASH_MODAL reads show_dont_count_cash_as_tender_alert.
    registerFeatureFlag(Feature.SHOW_ACCIDENTAL_CASH_MODAL, indexed = false) {
      it.features.show_dont_count_cash_as_tender_alert
    }
    registerFeatureFlag(Feature.SHOW_CP_PRICING_CHANGE, false) {
      it.features.show_cp_pricing_change
    }
    registerFeatureFlag(Feature.SHOW_FEE_BREAKDOWN_TABLE, false) {
      it.features.show_fee_breakdown_table
    }
    registerFeatureFlag(Feature.SHOW_INCLUSIVE_TAXES_IN_CART, indexed = false) {
      it.features.show_inclusive_taxes_in_cart
    }
    registerFeatureFlag(Feature.SHOW_ITEMS_LIBRARY_AFTER_LOGIN, false) {
      it.features.show_items_library_after_login
    }
    registerFeatureFlag(Feature.SHOW_LOYALTY, indexed = false) {
      it.features.show_loyalty
    }
    registerFeatureFlag(Feature.SHOW_LOYALTY_VALUE_METRICS, indexed = false) {
      it.features.show_loyalty_value_metrics
    }
    registerFeatureFlag(Feature.SHOW_ORDERS_ROUTING_DEBUG_INFORMATION, false) {
      it.features.show_orders_routing_debug_information
    }
    registerFeatureFlag(Feature.SHOW_PASSCODE_SCREEN_ON_STARTUP, indexed = false) {
      it.features.show_passcode_after_startup
    }
    // Tests only whether spoc_version_number is present. Its value is never examined, so any
    // non-null value turns the feature on and a null one turns it off.
    registerFeatureFlag(Feature.SHOW_SPOC_VERSION_NUMBER, false) {
      it.features.spoc_version_number != null
    }
    registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_TRANSPARENCY) {
      it.features.show_transaction_fee_transparency
    }
    registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_VAT, indexed = false) {
      it.features.show_transaction_fee_vat
    }
    registerFeatureFlag(Feature.SHOW_WEEKEND_BALANCE_TOGGLE, indexed = false) {
      it.features.show_weekend_balance_toggle
    }
    // Inverts show_modifier_detail_screen: true there gives false here, and false gives true.
    registerFeatureFlag(Feature.SKIP_MODIFIER_DETAIL_SCREEN, false) {
      !it.features.show_modifier_detail_screen
    }
    registerFeatureFlag(Feature.SKIP_SIGNATURES_FOR_SMALL_PAYMENTS, indexed = false) {
      it.features.skip_signatures_for_small_payments
    }
    // The four SKYHOOK rules in init are tablet-gated and return their field on tablets; the
    // regex-based skyhook helpers further down are separate functions with extra conditions.
    registerFeatureFlag(Feature.SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN, false) {
      isTablet && it.features.skyhook_x2_use_24_hour_cache_lifespan
    }
    registerFeatureFlag(Feature.SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL, false) {
      isTablet && it.features.skyhook_t2_use_3_hour_check_interval
    }
    registerFeatureFlag(Feature.SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN, false) {
      isTablet && it.features.skyhook_t2_use_6_hour_cache_lifespan
    }
    registerFeatureFlag(Feature.SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS, false) {
      isTablet && it.features.skyhook_v2_only_use_ip_location_with_no_wps
    }
    registerFeatureFlag(Feature.SMS, indexed = false) {
      it.features.sms
    }
    // The SPE and SPM rules test isTablet first.
    registerFeatureFlag(Feature.SPE_FWUP_CRQ, indexed = false) {
      isTablet && it.features.spe_fwup_crq
    }
    registerFeatureFlag(Feature.SPE_FWUP_WITHOUT_MATCHING_TMS, indexed = false) {
      isTablet && it.features.spe_fwup_without_matching_tms
    }
    registerFeatureFlag(Feature.SPE_TMS_LOGIN_CHECK, indexed = false) {
      isTablet && it.features.spe_tms_login_check
    }
    // SPLIT_TICKET reads the can_split_ticket permission.
    registerFeatureFlag(Feature.SPLIT_TICKET, indexed = false) {
      permissions(it).can_split_ticket
    }
    registerFeatureFlag(Feature.SPM_SQUID, indexed = false) {
      isTablet && it.features.spm_squid
    }
    registerFeatureFlag(
      Feature.SQUID_PTS_COMPLIANCE,
      indexed = false
    ) {
      isTablet && it.features.squid_pts_compliance
    }
    registerFeatureFlag(
      Feature.STRONG_CUSTOMER_AUTHENTICATION,
      indexed = false
    ) {
      it.features.strong_customer_authentication
    }
    registerFeatureFlag(
      Feature.JUMBOTRON_SERVICE_KEY_T2,
      indexed = false
    ) {
      isTablet && it.features.jumbotron_service_key_t2
    }
    registerFeatureFlag(Feature.T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH, indexed = false) {
      isTablet && it.features.t2_buyer_checkout_defaults_to_us_english
    }
    // TEAM_MANAGEMENT_ADD_ON reads team_add_on_paying and TEAM_APPLET reads team_applet_beta;
    // USE_IN_APP_TIMECARDS below reads a different permission, team_applet.
    registerFeatureFlag(Feature.TEAM_MANAGEMENT_ADD_ON, indexed = false) {
      permissions(it).team_add_on_paying
    }
    registerFeatureFlag(Feature.TEAM_APPLET, indexed = false) {
      permissions(it).team_applet_beta
    }
    registerFeatureFlag(Feature.TEAM_MEMBER_BADGES, indexed = false) {
      it.features.team_member_badges
    }
    registerFeatureFlag(
      Feature.TIME_TRACKING_DEVICE_LEVEL,
      indexed = false
    ) {
      permissions(it).use_device_level_time_tracking
    }
    registerFeatureFlag(
      Feature.TIMECARDS_RECEIPT_SUMMARY,
      indexed = false
    ) {
      it.features.timecards_receipt_summary
    }
    // Permission-backed and indexed; the other two TIMECARDS rules after it read features fields
    // and are indexed as well.
    registerFeatureFlag(Feature.TIMECARDS_RESTRICT_EARLY_CLOCKIN) {
      permissions(it).restrict_early_clock_in
    }
    registerFeatureFlag(Feature.TIMECARDS_TEAM_MEMBER_NOTES) {
      it.features.timecards_team_member_notes
    }
    registerFeatureFlag(Feature.TIMECARDS_WORKFLOW) {
      it.features.timecards_workflow
    }
    registerFeatureFlag(Feature.TERMINAL_API_ACTIVITY_APPLET, indexed = false) {
      it.features.terminal_api_activity_applet
    }
    // TERMINAL_API_CHECKOUT_FLOW_V2 reads the permission orders_checkout_enabled.
    registerFeatureFlag(Feature.TERMINAL_API_CHECKOUT_FLOW_V2, indexed = false) {
      permissions(it).orders_checkout_enabled
    }
    registerFeatureFlag(Feature.TERMINAL_API_CNP, indexed = false) {
      it.features.terminal_api_cnp
    }
    registerFeatureFlag(Feature.ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY, indexed = false) {
      permissions(it).orders_checkout_terminal_api_buyer_facing_third_party
    }
    // TERMINAL_API_REFUNDS reads terminal_api_can_refund and is indexed.
    registerFeatureFlag(
      Feature.TERMINAL_API_REFUNDS
    ) {
      it.features.terminal_api_can_refund
    }
    registerFeatureFlag(Feature.TERMINAL_API_SELLER_CANCEL_CHECKOUT, indexed = false) {
      it.features.terminal_api_seller_checkout_cancellation
    }
    // Besides TERMINAL_API itself, registered earlier, this is the only TERMINAL_API rule gated on
    // isTablet.
    registerFeatureFlag(Feature.TERMINAL_API_SPM, false) {
      isTablet && it.features.terminal_api_spm
    }
    registerFeatureFlag(Feature.TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS) {
      it.features.terminal_api_start_timeout_count_after_checkout_begins
    }
    registerFeatureFlag(Feature.TERMINAL_ENABLE_LINK_DIPPED_AMEX_FAILURE, false) {
      it.features.terminal_enable_link_dipped_amex_failure
    }
    registerFeatureFlag(Feature.TERMINAL_API_WAITING_SCREEN_V2) {
      it.features.terminal_api_waiting_screen_v2
    }
    registerFeatureFlag(Feature.TMN_RECORD_TIMINGS, false) {
      it.features.tmn_record_timings
    }
    registerFeatureFlag(Feature.TMN_VERBOSE_TIMINGS, false) {
      it.features.tmn_verbose_timings
    }
    registerFeatureFlag(Feature.USE_API_URL_LIST, indexed = false) {
      it.features.use_api_url_list
    }
    registerFeatureFlag(Feature.USE_APP_REFRESH) {
      it.features.use_app_refresh
    }
    registerFeatureFlag(Feature.CAN_SHOW_FIRST_PAYMENT_TUTORIAL_CHECKOUT_V2, indexed = false) {
      it.features.first_payment_tutorial_v2
    }
    // CAN_SHOW_CREATE_ITEM_TUTORIAL_CHECKOUT_V2 reads first_item_tutorial_v2.
    registerFeatureFlag(Feature.CAN_SHOW_CREATE_ITEM_TUTORIAL_CHECKOUT_V2, indexed = false) {
      it.features.first_item_tutorial_v2
    }
    registerFeatureFlag(Feature.ENABLE_BUYER_PROFILE_IN_CART, false) {
      it.features.buyer_profile_in_cart_enabled
    }
    registerFeatureFlag(Feature.ENABLE_CUSTOMER_SEARCH_IN_CART, false) {
      it.features.customer_search_in_cart_enabled
    }
    registerFeatureFlag(Feature.USE_AUTH_WORKFLOW, indexed = false) {
      it.features.use_auth_workflow
    }
    registerFeatureFlag(Feature.USE_SQUID_DIAGNOSTIC_REPORTER, false) {
      isTablet && it.features.use_squid_diagnostic_reporter
    }
    // Needs the feature field and the team_applet permission together; the permission is read only
    // when the feature field is true. Example: use_in_app_timecards true with team_applet false
    // gives false.
    registerFeatureFlag(Feature.USE_IN_APP_TIMECARDS, indexed = false) {
      it.features.use_in_app_timecards && permissions(it).team_applet
    }
    registerFeatureFlag(Feature.UPLOAD_SUPPORT_LEDGER, indexed = false) {
      it.features.enable_upload_ledger
    }
    registerFeatureFlag(Feature.USE_ALTERNATE_SALES_SUMMARY, indexed = false) {
      it.features.use_alternate_sales_summary
    }
    registerFeatureFlag(Feature.USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS) {
      it.features.use_alternate_sort_for_japanese_merchants
    }
    registerFeatureFlag(Feature.USE_ANDROID_WORKMANAGER, indexed = false) {
      it.features.use_android_workmanager
    }
    // USE_BREAK_TRACKING reads the use_break_tracking permission.
    registerFeatureFlag(Feature.USE_BREAK_TRACKING, false) {
      permissions(it).use_break_tracking
    }
    registerFeatureFlag(Feature.USE_CARD_ON_FILE, indexed = false) {
      it.features.use_card_on_file
    }
    registerFeatureFlag(Feature.USE_CARD_ON_FILE_ON_MOBILE, indexed = false) {
      it.features.use_card_on_file_on_mobile
    }
    registerFeatureFlag(Feature.USE_CASH_OUT_REASON, false) {
      it.features.use_cash_out_reason
    }
    registerFeatureFlag(Feature.USE_CUSTOMER_DIRECTORY_WITH_INVOICES, false) {
      it.features.use_customer_directory_with_invoices
    }
    registerFeatureFlag(Feature.USE_DEPOSIT_SETTINGS_CARD_LINKING, false) {
      it.features.use_deposit_settings_card_linking
    }
    registerFeatureFlag(Feature.USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE, false) {
      it.features.use_deposit_settings_deposit_schedule
    }
    registerFeatureFlag(Feature.USE_LOCAL_PAPER_SIGNATURE_SETTING, false) {
      it.features.use_local_paper_signature_setting
    }
    registerFeatureFlag(Feature.USE_GIFT_CARDS_V2, indexed = false) {
      it.features.can_use_buyer_facing_gift_cards
    }
    registerFeatureFlag(Feature.USE_MAGSTRIPE_ONLY_READERS, indexed = false) {
      it.features.allow_magstripe_only_readers
    }
    registerFeatureFlag(Feature.USE_V2_BLE_STATE_MACHINE, indexed = false) {
      it.features.use_v2_ble_state_machine
    }
    registerFeatureFlag(Feature.USE_V2_CARDREADERS, indexed = false) {
      it.features.use_v2_cardreaders
    }
    registerFeatureFlag(Feature.USE_V2_PAIRING_SCREEN, indexed = false) {
      it.features.use_v2_pairing_screen
    }
    registerFeatureFlag(Feature.USE_WORKFLOW_ON_MODIFIER_SET_AND_CATEGORY_LIST, indexed = false) {
      it.features.use_workflow_on_modifier_set_and_category_list
    }
    registerFeatureFlag(Feature.USE_ORDER_ENTRY_SCREEN_V2_ANDROID, indexed = false) {
      it.features.use_order_entry_screen_v2_android
    }
    // USE_PRICING_ENGINE reads use_pricing_engine_list.
    registerFeatureFlag(Feature.USE_PRICING_ENGINE, indexed = false) {
      it.features.use_pricing_engine_list
    }
    registerFeatureFlag(Feature.ENABLE_CUSTOMER_BASED_DISCOUNTS, indexed = false) {
      it.features.enable_customer_based_discounts
    }
    // ENABLE_ECR reads enable_shako_card_reader.
    registerFeatureFlag(Feature.ENABLE_ECR, indexed = false) {
      it.features.enable_shako_card_reader
    }
    registerFeatureFlag(Feature.RUN_KEY_IMPORT_TESTS, indexed = false) {
      it.features.run_key_import_tests
    }
    registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES, indexed = false) {
      it.features.enable_service_charges
    }
    registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES_QUANTITY, indexed = false) {
      it.features.enable_service_charges_quantity
    }
    registerFeatureFlag(Feature.ENABLE_TAX_BASIS, false) {
      it.features.enable_tax_basis
    }
    // ENABLE_TAX_ENGINE and RULE_BASED_TAXES omit indexed.
    registerFeatureFlag(Feature.ENABLE_TAX_ENGINE) {
      it.features.enable_tax_engine
    }
    registerFeatureFlag(Feature.ENABLE_INVOICING_SERVICE_CHARGE_CART, false) {
      it.features.enable_invoicing_service_charge_cart
    }
    registerFeatureFlag(Feature.RULE_BASED_TAXES) {
      it.features.rule_based_taxes
    }
    registerFeatureFlag(Feature.USE_PRINTER_SETTINGS_WORKFLOW, false) {
      it.features.use_printer_settings_workflow
    }
    registerFeatureFlag(
      Feature.USE_R6,
      indexed = false
    ) {
      it.features.use_r6
    }
    registerFeatureFlag(Feature.USE_R12, indexed = false) {
      it.features.use_r12
    }
    registerFeatureFlag(Feature.USE_REPORTS_GRANULAR_PERMISSIONS, false) {
      it.features.use_reports_granular_permissions
    }
    registerFeatureFlag(Feature.USE_SAFETYNET, indexed = false) {
      it.features.use_safetynet
    }
    registerFeatureFlag(Feature.USE_SAME_DAY_DEPOSIT, indexed = false) {
      it.features.same_day_deposit
    }
    registerFeatureFlag(Feature.USE_SPLIT_TENDER, indexed = false) {
      it.features.use_split_tender
    }
    registerFeatureFlag(Feature.USE_SETTINGS_GRANULAR_PERMISSIONS, indexed = false) {
      it.features.settings_granular_permissions
    }
    registerFeatureFlag(Feature.USE_UPDATED_GUEST_ACCESS, indexed = false) {
      it.features.use_updated_guest_access
    }
    // Tablet-gated; reads use_seller_and_buyer_settings_x2.
    registerFeatureFlag(Feature.USE_BUYER_DISPLAY_SETTINGS_V2_X2, false) {
      isTablet && it.features.use_seller_and_buyer_settings_x2
    }
    registerFeatureFlag(Feature.USE_V3_CATALOG, false) {
      it.features.use_v3_catalog
    }
    registerFeatureFlag(Feature.VALIDATE_SESSION_ON_START, indexed = false) {
      it.features.validate_session_on_start
    }
    registerFeatureFlag(Feature.VOID_COMP, indexed = false) {
      it.features.void_comp
    }
    // No indexed value is given, yet the rule is tablet-gated, so it is false on phones.
    registerFeatureFlag(Feature.WAIT_FOR_BRAN_X2) {
      isTablet && it.features.wait_for_bran_x2
    }
    // Ignores the response. True only for a vertical with hasRestaurantFeature, and then on a
    // tablet or when isTerminalApi is true. Example: hasRestaurantFeature true on a phone with
    // isTerminalApi true gives true; hasRestaurantFeature false gives false on every device.
    registerFeatureFlag(
      Feature.X2_CARD_PRESENT_REFUND_WORKFLOW,
      indexed = false
    ) {
      vertical.hasRestaurantFeature && (isTablet || vertical.isTerminalApi)
    }
    registerFeatureFlag(Feature.ZERO_ARQC_TEST, indexed = false) {
      it.features.card_reader_zero_arqc
    }
    registerFeatureFlag(Feature.ZERO_TENDER, indexed = false) {
      it.features.zero_tender
    }
    registerFeatureFlag(Feature.S2_HODOR, indexed = false) {
      it.features.is_s2_available
    }
    registerFeatureFlag(Feature.UPLOAD_X2_WIFI_EVENTS, indexed = false) {
      it.features.upload_x2_wifi_events
    }
    registerFeatureFlag(Feature.VERIFY_ADDRESS, indexed = false) {
      it.features.verify_address
    }
    registerFeatureFlag(Feature.CLOCK_SKEW_LOCKOUT, indexed = false) {
      it.features.clock_skew_square_lockout
    }
    registerFeatureFlag(Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS, indexed = false) {
      it.features.upload_ledger_and_diagnostics
    }
    // Reads upload_ledger_and_diagnostics, as UPLOAD_LEDGER_AND_DIAGNOSTICS does, so the two rules
    // agree.
    registerFeatureFlag(Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS_X2, indexed = false) {
      it.features.upload_ledger_and_diagnostics
    }
    registerFeatureFlag(Feature.UPLOAD_SUPPORT_LEDGER_STREAM, indexed = false) {
      it.features.enable_upload_ledger_stream
    }
    registerFeatureFlag(Feature.USE_ITEMS_TUTORIAL, indexed = false) {
      it.features.use_item_tutorial_redesign
    }
    registerFeatureFlag(Feature.USE_ITEMIZED_PAYMENTS_TUTORIAL, indexed = false) {
      it.features.use_items_payments_as_tutorials
    }
    registerFeatureFlag(Feature.USE_POS_INTENT_PAYMENTS_TUTORIAL, indexed = false) {
      it.features.use_pos_intent_payments_as_tutorial
    }
    registerFeatureFlag(Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION, indexed = false) {
      it.features.use_view_detailed_sales_reports_permission
    }
    registerFeatureFlag(Feature.ENABLE_EPSON_PRINTERS, false) {
      it.features.enable_epson_printers
    }
    registerFeatureFlag(Feature.ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT, false) {
      it.features.enable_epson_impact_printer_large_text
    }
    registerFeatureFlag(Feature.ENABLE_NEW_PRINTER_STATIONS_UI, false) {
      it.features.enable_new_printer_stations_ui
    }
    registerFeatureFlag(Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI, false) {
      it.features.enabled_online_orders_in_new_station_ui
    }
    registerFeatureFlag(Feature.EPSON_DEBUGGING, false) {
      it.features.epson_debugging
    }
    // Indexed by default.
    registerFeatureFlag(Feature.CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING) {
      it.features.can_use_include_itemization_on_auth_slip_setting
    }
    registerFeatureFlag(Feature.ENABLE_FELICA_CERTIFICATION_ENVIRONMENT, false) {
      it.features.enable_felica_certification_environment
    }
    // SETTINGS_V2 reads settings_v2_mobile_sidebar and is indexed.
    registerFeatureFlag(Feature.SETTINGS_V2) {
      it.features.settings_v2_mobile_sidebar
    }
    registerFeatureFlag(Feature.CAN_SIGNOUT_FROM_MORE_TAB, false) {
      it.features.can_signout_from_more_tab
    }
    registerFeatureFlag(Feature.CAN_SHOW_SQUID_BLUETOOTH_SETTINGS, false) {
      it.features.can_show_squid_bluetooth_settings
    }
    registerFeatureFlag(Feature.USE_HODOR_LOCALE_ON_BRAN, false) {
      it.features.use_hodor_locale_on_bran
    }
    registerFeatureFlag(Feature.SUPPORT_UPC_EAN13_BARCODES, false) {
      it.features.support_upc_ean13_barcodes
    }
    registerFeatureFlag(Feature.SHOULD_HIDE_INVOICES_FOR_FR_BETA, false) {
      it.features.should_hide_invoices_for_fr_beta
    }
    registerFeatureFlag(Feature.WORKFLOW_TRACING, false) {
      it.features.workflow_tracing
    }
    registerFeatureFlag(Feature.SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT, false) {
      it.features.show_tax_breakdown_table_on_receipt
    }
    registerFeatureFlag(Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW) {
      it.features.show_tax_breakdown_total_row
    }
    registerFeatureFlag(Feature.VAT_ID_FROM_ACCOUNT_STATUS, false) {
      it.features.vat_id_from_account_status
    }
    registerFeatureFlag(Feature.DISMISS_TUTORIAL_BADGES, false) {
      it.features.dismiss_tutorial_badges
    }
    registerFeatureFlag(Feature.DISMISS_REFERRAL_BADGE, false) {
      it.features.dismiss_referral_badge
    }
    registerFeatureFlag(Feature.ENABLE_RATE_BASED_SERVICES, false) {
      it.features.enable_rate_based_services
    }
    registerFeatureFlag(Feature.ENABLE_SERVICES_CATALOG_INTEGRATION, false) {
      it.features.enable_services_catalog_integration
    }
    registerFeatureFlag(Feature.APPOINTMENTS_SUPPORT_COMMS_CONTENT_MODAL) {
      it.features.use_appointments_support_comms_content_modal
    }
    registerFeatureFlag(Feature.SQUARE_ASSISTANT_CONVERSATIONS, false) {
      it.features.square_assistant_conversations
    }
    registerFeatureFlag(Feature.APPOINTMENTS_MULTI_STAFF_APPOINTMENTS, false) {
      it.features.use_appointments_multi_staff_appointments
    }
    registerFeatureFlag(Feature.APPOINTMENTS_RECURRING_PERSONAL_EVENTS, false) {
      it.features.use_appointments_recurring_personal_events
    }
    registerFeatureFlag(Feature.APPOINTMENTS_MINISITE_DEPRECATED_FORCE, false) {
      it.features.use_appointments_minisite_deprecated_force
    }
    registerFeatureFlag(Feature.APPOINTMENTS_WITH_DELETED_STAFF, false) {
      it.features.use_appointments_with_deleted_staff
    }
    registerFeatureFlag(Feature.CAN_CHANGE_OT_DEFAULTS_RST, false) {
      it.features.can_change_ot_defaults_rst
    }
    registerFeatureFlag(Feature.CAN_CHANGE_EMPLOYEE_DEFAULTS_RST, false) {
      it.features.can_change_employee_defaults_rst
    }
    // The seating and cover-count rules read the _rst fields directly; the restaurant helpers
    // further down that also need use_rst_friendly_t2 are separate functions.
    registerFeatureFlag(Feature.CAN_SEE_SEATING, false) {
      it.features.can_see_seating_rst
    }
    registerFeatureFlag(Feature.CAN_SEE_COVER_COUNTS, false) {
      it.features.can_see_cover_counts_rst
    }
    registerFeatureFlag(Feature.USE_LAUNCHPAD_ITEM_AVAILABILITY, false) {
      it.features.use_launchpad_item_availability
    }
    registerFeatureFlag(Feature.USE_LAUNCHPAD_ORDERS, false) {
      it.features.use_launchpad_orders
    }
    // USE_LAUNCHPAD is indexed, unlike the other launchpad rules here.
    registerFeatureFlag(Feature.USE_LAUNCHPAD) {
      it.features.use_launchpad
    }
    registerFeatureFlag(Feature.USE_BULK_ITEM_EDIT_RST, false) {
      it.features.use_bulk_item_edit_rst
    }
    registerFeatureFlag(Feature.USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS, false) {
      it.features.use_paper_signature_tip_type_on_receipts
    }
    registerFeatureFlag(Feature.USE_FLOOR_PLAN_COLOR_INDICATORS, false) {
      it.features.use_floor_plan_color_indicators
    }
    registerFeatureFlag(Feature.FORCE_MONITOR_TRANSITIONS, false) {
      it.features.force_monitor_transitions
    }
    registerFeatureFlag(Feature.USE_CATEGORY_ROLLUPS_REPORTS_V2, false) {
      it.features.sales_report_category_rollups_v2
    }
    registerFeatureFlag(Feature.USE_LAUNCHPAD_TEAM_NOTE, false) {
      it.features.use_launchpad_team_note
    }
    registerFeatureFlag(Feature.CAN_SEE_LIVE_SALES, indexed = false) {
      it.features.can_see_live_sales
    }
    registerFeatureFlag(Feature.SAVE_CUSTOM_TICKET_AS_TEMPLATE, indexed = false) {
      it.features.can_save_custom_ticket_template
    }
    registerFeatureFlag(Feature.SOLD_OUT_WHEN_86ING, indexed = false) {
      it.features.rst_sold_out_when_86ing
    }
    // USE_KDS reads use_kds_permission and is indexed.
    registerFeatureFlag(Feature.USE_KDS) {
      it.features.use_kds_permission
    }
    // Indexed by default.
    registerFeatureFlag(Feature.ENABLE_PUSH_ACKNOWLEDGEMENTS) {
      it.features.enable_push_acknowledgements
    }
    // The SEND_ACK rules each read one send_ack_ field and pass indexed = false, except
    // SEND_ACK_NEW_ORDER_RECEIVED, which omits it.
    registerFeatureFlag(Feature.SEND_ACK_APPOINTMENTS_PUSH_NOTIFICATION, indexed = false) {
      it.features.send_ack_appointments_push_notification
    }
    registerFeatureFlag(Feature.SEND_ACK_APPOINTMENTS_SYNC_PUSH_MESSAGE, indexed = false) {
      it.features.send_ack_appointments_sync_push_message
    }
    registerFeatureFlag(Feature.SEND_ACK_BUYER_TERMINAL_PAIRED, indexed = false) {
      it.features.send_ack_buyer_terminal_paired
    }
    registerFeatureFlag(Feature.SEND_ACK_CHECKOUT_CREATED, indexed = false) {
      it.features.send_ack_checkout_created
    }
    registerFeatureFlag(Feature.SEND_ACK_CHECKOUT_UPDATED, indexed = false) {
      it.features.send_ack_checkout_updated
    }
    registerFeatureFlag(Feature.SEND_ACK_REFUND_CREATED, indexed = false) {
      it.features.send_ack_refund_created
    }
    registerFeatureFlag(Feature.SEND_ACK_REFUND_UPDATED, indexed = false) {
      it.features.send_ack_refund_updated
    }
    registerFeatureFlag(Feature.SEND_ACK_COGS_SYNC_PUSH_MESSAGE, indexed = false) {
      it.features.send_ack_cogs_sync_push_message
    }
    registerFeatureFlag(Feature.SEND_ACK_ESTIMATE_DEFAULTS_SYNC, indexed = false) {
      it.features.send_ack_estimate_defaults_sync
    }
    registerFeatureFlag(Feature.SEND_ACK_INVOICES_METRICS_SYNC, indexed = false) {
      it.features.send_ack_invoices_metrics_sync
    }
    registerFeatureFlag(Feature.SEND_ACK_INVOICES_UNIT_SETTINGS_SYNC, indexed = false) {
      it.features.send_ack_invoices_unit_settings_sync
    }
    registerFeatureFlag(Feature.SEND_ACK_INVENTORY_AVAILABILITY_UPDATED, indexed = false) {
      it.features.send_ack_inventory_availability_updated
    }
    registerFeatureFlag(Feature.SEND_ACK_MESSAGES_SYNC, indexed = false) {
      it.features.send_ack_messages_sync
    }
    registerFeatureFlag(Feature.SEND_ACK_NEW_ORDER_RECEIVED) {
      it.features.send_ack_new_order_received
    }
    registerFeatureFlag(Feature.SEND_ACK_ORDERS_UPDATED, indexed = false) {
      it.features.send_ack_orders_updated
    }
    registerFeatureFlag(Feature.SEND_ACK_PUSH_NOTIFICATION, indexed = false) {
      it.features.send_ack_push_notification
    }
    registerFeatureFlag(Feature.SEND_ACK_PUSH_NOTIFICATION_WITH_LINK, indexed = false) {
      it.features.send_ack_push_notification_with_link
    }
    registerFeatureFlag(Feature.SEND_ACK_SUPPORT_MESSAGING_NOTIFICATION, indexed = false) {
      it.features.send_ack_support_messaging_notification
    }
    registerFeatureFlag(Feature.SEND_ACK_TICKETS_SYNC, indexed = false) {
      it.features.send_ack_tickets_sync
    }
    registerFeatureFlag(Feature.SEND_ACK_UPLOAD_CLIENT_LEDGER, indexed = false) {
      it.features.send_ack_upload_client_ledger
    }
    registerFeatureFlag(Feature.SEND_ACK_PUSH_PAYMENT_STATUS_UPDATED, indexed = false) {
      it.features.send_ack_push_payment_status_updated
    }
    registerFeatureFlag(Feature.COUPONS_ALLOW_VANITY_CODES, indexed = false) {
      it.features.coupons_allow_vanity_codes
    }
    registerFeatureFlag(Feature.FULL_LOGO_BRANDING, indexed = false) {
      it.features.full_logo_branding
    }
    // Registers the ecom features through the same registerFeatureFlag, so they share the
    // duplicate and cap checks with everything here. It runs between two registrations; a feature
    // registered both there and in this block would fail at whichever call comes second.
    registerEcomFeatureFlags()
    registerFeatureFlag(Feature.HIDE_SKIP_RECEIPT_SCREEN_SETTING, indexed = false) {
      it.features.hide_skip_receipt_screen_setting
    }
    registerFeatureFlag(Feature.ENABLE_CONSENT_INITIALIZATION, indexed = false) {
      it.features.enable_consent_initialization
    }
    registerFeatureFlag(Feature.ENABLE_CONSENT_HANDLING, indexed = false) {
      it.features.enable_consent_handling
    }
    registerFeatureFlag(Feature.SHOW_VERSIONS_ON_RECEIPT, false) {
      it.features.show_versions_on_receipt
    }
    registerFeatureFlag(Feature.ACCEPT_EBT_PAYMENTS_RSDK2) {
      it.features.accept_ebt_payments_rsdk2
    }
    // The permission is read first and the features field only when it is true. Example:
    // permission true with the field false gives false.
    registerFeatureFlag(Feature.USE_MESSAGING, false) {
      permissions(it).use_messaging && it.features.use_messaging
    }
    registerFeatureFlag(Feature.USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS, false) {
      it.features.use_medium_date_format_on_receipts
    }
  }

  /**
   * The rule type stored in featureFlags. As a fun interface it accepts any lambda taking an
   * AccountStatusResponse and returning a Boolean, which is how the init block passes trailing
   * lambdas and how the FeatureFlag { } values below are built.
   */
  private fun interface FeatureFlag {
    fun isEnabled(
      response: AccountStatusResponse
    ): kotlin.Boolean
  }

  /**
   * Calls the Provider on every read and keeps nothing, so isEnabled(feature) sees whatever
   * response the provider returns at that moment, and enabled() captures one response at the
   * moment it is called.
   */
  private val accountStatus: AccountStatusResponse get() = accountStatusResponseProvider.get()

  /**
   * The literal sits on the left of ==, so a null login_type yields false instead of throwing.
   * canShowFeesForOwner is its caller.
   */
  private fun isOwner(features: `FlagsAndPermissions`): Boolean = "owner" == features.login_type

  /**
   * Adds one rule and, when indexed is true (the default), one indexed entry. require rejects a
   * second registration of the same feature with IllegalArgumentException before anything is
   * written, keeping the first rule. The limit check runs after the add: the registration that
   * brings the indexed count to 101 has already stored its rule and entry when
   * IllegalStateException is thrown, and since only construction calls this, no object results.
   */
  private fun registerFeatureFlag(
    feature: Feature,
    indexed: Boolean = true,
    featureFlag: FeatureFlag
  ) {
    require(featureFlags.containsKey(feature).not()) {
      "Attempt to register a feature flag for a feature that is already registered"
    }
    featureFlags[feature] = featureFlag

    if (indexed) {
      _indexedFeatures += feature
    }

    // BugSnag handles only up to 100 indexed features.
    check(indexedFeatures.size <= 100) {
      "BugSnag can index only up to 100 features."
    }
  }

  /**
   * Returns a fresh copy made by toSet(), so callers cannot change _indexedFeatures through it;
   * the copy keeps registration order.
   */
  override fun getIndexedFeatures(): Set<Feature> = _indexedFeatures.toSet()

  /**
   * A synchronous check: fetches a response from the Provider on each call and runs the rule on
   * the caller's thread. Any exception from the rule, such as a NullPointerException from a !!
   * read in an ecom rule, reaches the caller.
   */
  override fun isEnabled(feature: Feature): Boolean {
    return isEnabled(feature, accountStatus)
  }

  /**
   * Emits the rule's result for the response captured when enabled() is called, then one for each
   * response that latest() delivers after mapIfPresentObservable(). startWith receives its value
   * here rather than at subscription, so a later subscriber still starts from that earlier
   * response. distinctUntilChanged drops repeats: results true, true, false, false, true come out
   * as true, false, true. A rule that throws inside map ends the stream with onError.
   */
  override fun enabled(feature: Feature): Observable<Boolean> {
    return accountStatusProvider.latest()
        .compose(mapIfPresentObservable())
        .startWith(accountStatus)
        .map { isEnabled(feature, it) }
        .distinctUntilChanged()
  }

  /**
   * The device-type test runs before the rule is looked up, so a rule whose feature does not apply
   * to this screen size is never run and cannot throw, however incomplete the response.
   */
  private fun isEnabled(feature: Feature, response: AccountStatusResponse): Boolean {
    // Features that don't apply to this device type are never enabled.
    if (!feature.deviceType().applies(isTablet)) {
      return false
    }

    // A feature that was never registered has no entry, so the lookup yields null and the elvis
    // returns false; such a feature reads as off instead of failing.
    return featureFlags[feature]
      ?.isEnabled(response)
      ?: false
  }

  // The group readers in the receiver form that the extension accessors below call.
  private fun AccountStatusResponse.deposits() = deposits(this)
  private fun AccountStatusResponse.giftcard() = giftcard(this)
  private fun AccountStatusResponse.invoices() = invoices(this)
  private fun AccountStatusResponse.paymentflow() = paymentflow(this)
  private fun AccountStatusResponse.payments() = payments(this)
  private fun AccountStatusResponse.pos() = pos(this)
  private fun AccountStatusResponse.regex() = regex(this)
  private fun AccountStatusResponse.reports() = reports(this)
  private fun AccountStatusResponse.squareDevice() = squareDevice(this)
  private fun AccountStatusResponse.support() = support(this)
  private fun AccountStatusResponse.terminal() = terminal(this)

  // Each predicate reads one feature flag from an account status response and requires
  // the flag to be present.

  private val can_use_bulk_tipping = FeatureFlag { pos(it).can_use_bulk_tipping!! }

  /**
   * This value and the FeatureFlag values that follow are declared below the init block, and
   * Kotlin runs initializers and init blocks in source order, so none is assigned yet while init
   * runs; a rule registered there has to be a lambda, not one of these values. Each reads a group
   * through a companion reader, which replaces a missing group with a default-built one, yet the
   * trailing !! still throws NullPointerException when the field itself is null.
   */
  private val can_pause_nightly_deposit = FeatureFlag { deposits(it).can_pause_nightly_deposit!! }

  private val can_play_mastercard_emv_tones =
    FeatureFlag { paymentflow(it).can_play_mastercard_emv_tones!! }

  /**
   * The R12 and R4 readers come from the terminal group.
   */
  private val app_can_order_r12 = FeatureFlag { terminal(it).app_can_order_r12!! }

  private val app_can_order_r4 = FeatureFlag { terminal(it).app_can_order_r4!! }

  /**
   * Printer readers use printers(), whose fallback is a default-built
   * FlagsAndPermissions.Printers.
   */
  private val can_print_compact_tickets =
    FeatureFlag { printers(it).can_print_compact_tickets!! }

  private val prints_itemization_discounts_alongside_itemizations =
    FeatureFlag { printers(it).prints_itemization_discounts_alongside_itemizations!! }

  /**
   * can_print_ticket_index reads the pos group and can_print_single_ticket_per_item the regex
   * group, although their neighbours read printers.
   */
  private val can_print_ticket_index = FeatureFlag { pos(it).can_print_ticket_index!! }

  private val can_print_single_ticket_per_item =
    FeatureFlag { regex(it).can_print_single_ticket_per_item!! }

  private val can_split_emoney = FeatureFlag { paymentflow(it).can_split_emoney!! }

  /**
   * Goes straight to it.features!! with no group reader, so there is no default: a response
   * without features, or either field null, throws. with makes the features object the receiver,
   * and the second field is read only if the first is true. Example: true and false gives false.
   */
  private val see_payroll_register_learn_more = FeatureFlag {
    with(it.features!!) { see_payroll_register_learn_more_android!! && see_payroll_register_feature_tour!! }
  }

  private val can_show_app_refresh_beta_toggle = FeatureFlag {
    pos(it).can_show_app_refresh_beta_toggle!!
  }

  private val can_use_onboarding_address_autocomplete = FeatureFlag {
    payments(it).can_use_onboarding_address_autocomplete!!
  }

  /**
   * The two order-tickets readers read the orderhub group.
   */
  private val can_show_order_tickets_redesign = FeatureFlag { orderhub(it).can_show_order_tickets_redesign!! }

  private val can_deeplink_from_order_alert = FeatureFlag { orderhub(it).can_deeplink_from_order_alert!! }

  /**
   * can_show_order_reader_menu reads app_can_show_order_reader_menu from the terminal group.
   */
  private val can_show_order_reader_menu = FeatureFlag { terminal(it).app_can_show_order_reader_menu!! }

  private val show_marketing = FeatureFlag { marketing(it).show_marketing!! }

  /**
   * Outside X2 the value is true without reading the response, so the marketing field is only
   * read, and can only throw, on X2. Example: on X2 with allow_sms_marketing_opt_in_x2 false the
   * result is false; on any other vertical it is true.
   */
  private val can_use_onboarding_apply_and_prepopulate = FeatureFlag {
    if (vertical.isX2()) {
      marketing(it).allow_sms_marketing_opt_in_x2!!
    } else {
      true
    }
  }

  private val can_show_comms_plat_modal = FeatureFlag { pos(it).can_show_comms_plat_modal!! }

  private val can_show_orders_in_nav_bar = FeatureFlag { pos(it).can_show_orders_in_nav_bar!! }

  private val can_use_add_ons = FeatureFlag { pos(it).can_use_add_ons!! }

  /**
   * Reads paymentflow, the group most of the checkout readers below use.
   */
  private val can_use_buyer_language_selection =
    FeatureFlag { paymentflow(it).can_use_buyer_language_selection!! }

  private val use_cancelbillcheckoutattempt = FeatureFlag {
    paymentflow(it).use_cancelbillcheckoutattempt!!
  }

  private val can_use_cash_management = FeatureFlag { pos(it).can_use_cash_management!! }

  private val can_use_cash_qr_codes = FeatureFlag { paymentflow(it).can_use_cash_qr_codes!! }

  private val can_use_emoney_with_pos_api = FeatureFlag { paymentflow(it).can_use_emoney_with_pos_api!! }

  /**
   * The orders-checkout readers here each return one paymentflow field of the same name.
   */
  private val can_use_orders_checkout_for_digital_receipt = FeatureFlag {
    paymentflow(it).can_use_orders_checkout_for_digital_receipt!!
  }

  private val can_use_orders_checkout_for_paper_receipt = FeatureFlag {
    paymentflow(it).can_use_orders_checkout_for_paper_receipt!!
  }

  private val can_use_orders_checkout_for_post_auth_tipping = FeatureFlag {
    paymentflow(it).can_use_orders_checkout_for_post_auth_tipping!!
  }

  private val can_use_orders_checkout_for_pre_auth_tipping = FeatureFlag {
    paymentflow(it).can_use_orders_checkout_for_pre_auth_tipping!!
  }

  private val can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = FeatureFlag {
    paymentflow(it).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry!!
  }

  private val can_use_orders_checkout_signature = FeatureFlag {
    paymentflow(it).can_use_orders_checkout_signature!!
  }

  private val can_use_tender_in_edit_refactor = FeatureFlag {
    paymentflow(it).can_use_tender_in_edit_refactor!!
  }

  private val can_show_signature_settings = FeatureFlag {
    paymentflow(it).can_show_signature_settings!!
  }

  /**
   * can_use_wired_scales reads the pos field can_use_scales.
   */
  private val can_use_wired_scales = FeatureFlag { pos(it).can_use_scales!! }

  /**
   * tare_applied reads the paymentflow field show_tare_applied.
   */
  private val tare_applied = FeatureFlag { paymentflow(it).show_tare_applied!! }

  private val can_use_ble_scales = FeatureFlag { pos(it).can_use_ble_scales!! }

  /**
   * Reads the capital group; the fallback is a default-built Capital.
   */
  private val can_manage_flex_offer_in_pos_android = FeatureFlag {
    capital(it).can_manage_flex_offer_in_pos_android!!
  }

  /**
   * The card-not-present and card-on-file signature readers read paymentflow, while the dip
   * readers between them read terminal.
   */
  private val allow_cnp_signatures = FeatureFlag {
    paymentflow(it).allow_cnp_signatures!!
  }

  private val dip_card_for_customer_cof = FeatureFlag {
    terminal(it).dip_card_for_customer_cof!!
  }

  private val x2_dip_card_for_customer_cof = FeatureFlag {
    terminal(it).app_x2_dip_card_for_customer_cof!!
  }

  private val app_dip_cof_post_payment = FeatureFlag {
    terminal(it).app_dip_cof_post_payment!!
  }

  private val allow_cof_signatures = FeatureFlag {
    paymentflow(it).allow_cof_signatures!!
  }

  /**
   * use_card_present_workflow reads payments(), the FlagsAndPermissions.Payments group, not
   * paymentflow.
   */
  private val use_card_present_workflow = FeatureFlag {
    payments(it).can_use_card_present_workflow!!
  }

  private val check_eventstream_queue_integrity = FeatureFlag {
    pos(it).check_eventstream_queue_integrity!!
  }

  /**
   * The two checkout v2 readers read the pos group.
   */
  private val can_skip_review_sale = FeatureFlag {
    pos(it).checkout_v2_can_skip_review_sale!!
  }

  private val use_paginated_library_list = FeatureFlag {
    pos(it).checkout_v2_use_paginated_library_list!!
  }

  /**
   * Reads features!! directly, so a missing features section throws instead of defaulting.
   */
  private val use_conditional_taxes = FeatureFlag {
    it.features!!.use_conditional_taxes!!
  }

  private val app_collect_cnp_postal_code = FeatureFlag {
    terminal(it).app_collect_cnp_postal_code!!
  }

  private val app_collect_cof_postal_code = FeatureFlag {
    terminal(it).app_collect_cof_postal_code!!
  }

  private val can_pre_authorize_before_tip = FeatureFlag {
    @Suppress("DEPRECATION")
    it.features!!.collect_tip_before_authorization_preferred!! && preAuthTipSupported(
        it,
        vertical
    )
  }

  /**
   * Same shape as can_pre_authorize_before_tip, over the required field, with no deprecation
   * suppression.
   */
  private val must_pre_authorize_before_tip = FeatureFlag {
    it.features!!.collect_tip_before_authorization_required!! && preAuthTipSupported(it, vertical)
  }

  /**
   * The device field is read before the vertical test, so its !! applies on every vertical; the
   * result is true only on X2 with preauth_tip_x2 true.
   */
  private val supports_x2_pre_authorize = FeatureFlag {
    squareDevice(it).preauth_tip_x2!! && vertical.isX2()
  }

  /**
   * Needs app_connected_terminal from the terminal group and a T2 vertical; the field is read
   * first.
   */
  private val tipping_on_terminal_by_default = FeatureFlag {
    terminal(it).app_connected_terminal!! && vertical.isT2()
  }

  /**
   * Reads features!! directly; there is no default when features is missing.
   */
  private val country_prefers_contactless = FeatureFlag {
    it.features!!.country_prefers_contactless_cards!!
  }

  // Private helpers that each read one feature flag from an AccountStatusResponse and return it
  // as a Boolean. A missing flag or section fails with a NullPointerException.

  private val AccountStatusResponse.country_prefers_no_contactless_cards: Boolean get() =
      features!!.country_prefers_no_contactless_cards!!

  /**
   * A getter, so it is computed on each read and, unlike the FeatureFlag values above, can be used
   * at any point of construction. It goes through paymentflow(), so a missing group becomes its
   * default and only a null field throws.
   */
  private val AccountStatusResponse.country_prefers_meal_vouchers: Boolean get() = paymentflow(this).country_prefers_meal_vouchers!!

  private val AccountStatusResponse.country_prefers_emv: Boolean get() = features!!.country_prefers_emv!!

  /**
   * r12_tutorial_no_swipe_cards reads the support group; cpm_status_bar below reads pos.
   */
  private val AccountStatusResponse.r12_tutorial_no_swipe_cards: Boolean get() = support(this).r12_tutorial_no_swipe_cards!!

  private val AccountStatusResponse.cpm_status_bar: Boolean get() = pos(this).cpm_status_bar!!

  private val AccountStatusResponse.crash_in_bill_task_if_cart_calculation_mismatch: Boolean get() =
      paymentflow(this).crash_in_bill_task_if_cart_calculation_mismatch!!

  /**
   * The crm-backed readers from here through x2_synchronos_monitor_calls replace a missing crm
   * group with a default-built Crm; use_crm_notes among them reads features!! instead and has no
   * fallback.
   */
  private val AccountStatusResponse.allows_coupons_in_direct_message: Boolean get() =
      crm(this).allows_coupons_in_direct_message!!

  private val AccountStatusResponse.buyer_email_collection: Boolean get() = crm(this).buyer_email_collection!!

  private val AccountStatusResponse.can_add_customer_by_reference_id: Boolean get() =
      crm(this).can_add_customer_by_reference_id!!

  private val AccountStatusResponse.can_collect_custom_contact_info_after_sale: Boolean get() =
      crm(this).can_collect_custom_contact_info_after_sale!!

  private val AccountStatusResponse.disable_buyer_profile: Boolean get() = crm(this).disable_buyer_profile!!

  private val AccountStatusResponse.granular_directory_permissions_v1: Boolean get() =
      crm(this).granular_directory_permissions_v1!!

  private val AccountStatusResponse.granular_directory_permissions_v2: Boolean get() =
      crm(this).granular_directory_permissions_v2!!

  private val AccountStatusResponse.use_filter_location: Boolean get() = crm(this).use_filter_location!!

  private val AccountStatusResponse.merge_in_register: Boolean get() = crm(this).merge_in_register!!

  private val AccountStatusResponse.use_filter_manual_group: Boolean get() = crm(this).use_filter_manual_group!!

  private val AccountStatusResponse.use_crm_notes: Boolean get() = features!!.use_crm_notes!!

  private val AccountStatusResponse.retrieve_groups_on_customer_search_in_checkout: Boolean get() =
      crm(this).retrieve_groups_on_customer_search_in_checkout!!

  private val AccountStatusResponse.use_filter_visit_frequency: Boolean get() = crm(this).use_filter_visit_frequency!!

  private val AccountStatusResponse.x2_synchronos_monitor_calls: Boolean get() = crm(this).x2_synchronos_monitor_calls!!

  /**
   * Reads the invoices group.
   */
  private val AccountStatusResponse.customer_invoice_linking_mobile: Boolean get() =
      invoices(this).customer_invoice_linking_mobile!!

  /**
   * The deposit readers read the deposits group, with a default-built Deposits as fallback.
   */
  private val AccountStatusResponse.use_deposit_settings: Boolean get() = deposits(this).use_deposit_settings!!

  private val AccountStatusResponse.use_deposits_report: Boolean get() = deposits(this).use_deposits_report!!

  private val AccountStatusResponse.use_deposits_report_detail: Boolean get() =
      deposits(this).use_deposits_report_detail!!

  private val AccountStatusResponse.use_deposits_report_card_payments: Boolean get() =
      deposits(this).use_deposits_report_card_payments!!

  private val AccountStatusResponse.allow_add_money: Boolean get() = deposits(this).allow_add_money!!

  private val AccountStatusResponse.use_combined_add_money: Boolean get() =
      deposits(this).use_combined_add_money!!

  /**
   * uses_device_profile reads features!! directly.
   */
  private val AccountStatusResponse.uses_device_profile: Boolean get() = features!!.uses_device_profile!!

  /**
   * Reads the squaredevice group through squareDevice(), falling back to a default-built
   * FlagsAndPermissions.SquareDevice.
   */
  private val AccountStatusResponse.diagnostic_data_reporter_2_finger_bug_reports: Boolean get() =
      squareDevice(this).diagnostic_data_reporter_2_finger_bug_reports!!

  private val AccountStatusResponse.can_use_open_tickets_as_home_screen: Boolean get() =
      pos(this).can_use_open_tickets_as_home_screen!!

  private val AccountStatusResponse.do_not_user_task_queue_for_payments_android: Boolean get() =
      paymentflow(this).do_not_user_task_queue_for_payments_android!!

  private val AccountStatusResponse.use_dining_options: Boolean get() = features!!.use_dining_options!!

  /**
   * enable_dining_options reads the printers group, not features.
   */
  private val AccountStatusResponse.enable_dining_options: Boolean get() =
      printers(this).enable_dining_options!!

  private val AccountStatusResponse.disable_item_editing: Boolean get() = features!!.disable_item_editing!!

  /**
   * Reads the cardreaders group, which falls back to a default-built Cardreaders.
   */
  private val AccountStatusResponse.disable_magstripe_processing: Boolean get() =
      cardreaders(this).disable_magstripe_processing!!

  /**
   * The catalog readers fall back to a default-built Catalog.
   */
  private val AccountStatusResponse.should_disallow_itemsfe_inventory_api: Boolean get() =
      catalog(this).should_disallow_itemsfe_inventory_api!!

  /**
   * Reads the discount group; the fallback is a default-built FlagsAndPermissions.Discount.
   */
  private val AccountStatusResponse.allow_stacking_coupons_of_same_discount: Boolean get() =
      discount(this).allow_stacking_coupons_of_same_discount!!

  private val AccountStatusResponse.display_learn_more_r4: Boolean get() = features!!.display_learn_more_r4!!

  /**
   * app_can_show_disputes reads the terminal group.
   */
  private val AccountStatusResponse.app_can_show_disputes: Boolean get() =
      terminal(this).app_can_show_disputes!!

  private val AccountStatusResponse.duplicate_sku_items_applet: Boolean get() =
      catalog(this).duplicate_sku_items_applet!!

  private val AccountStatusResponse.eligible_for_square_card_processing: Boolean get() =
      features!!.eligible_for_square_card_processing!!

  private val AccountStatusResponse.eligible_for_third_party_card_processing: Boolean get() =
      features!!.eligible_for_third_party_card_processing!!

  /**
   * Reads regex, the group with a default-built RegEx fallback.
   */
  private val AccountStatusResponse.enhanced_transaction_search_android: Boolean get() =
      regex(this).enhanced_transaction_search_android!!

  private val AccountStatusResponse.hide_modifiers_on_receipts_in_android: Boolean get() =
      features!!.hide_modifiers_on_receipts_in_android!!

  // When forceEnabled is set the server flag is not read at all.
  private fun AccountStatusResponse.email_transaction_ledger(forceEnabled: Boolean): Boolean =
      forceEnabled || features!!.email_transaction_ledger!!

  /**
   * emoney reads paymentflow; the two speed test readers after it read cardreaders.
   */
  private val AccountStatusResponse.emoney: Boolean get() = paymentflow(this).emoney!!

  private val AccountStatusResponse.enable_emoney_speedtest: Boolean get() =
      cardreaders(this).enable_emoney_speedtest!!

  private val AccountStatusResponse.enable_squid_emoney_speedtest: Boolean get() =
      cardreaders(this).enable_squid_emoney_speedtest!!

  /**
   * use_android_employee_management and use_enforce_location_fix read features!! directly.
   */
  private val AccountStatusResponse.use_android_employee_management: Boolean get() =
      features!!.use_android_employee_management!!

  private val AccountStatusResponse.use_enforce_location_fix: Boolean get() = features!!.use_enforce_location_fix!!

  private val AccountStatusResponse.estimate_defaults_mobile: Boolean get() =
      invoices(this).estimate_defaults_mobile!!

  /**
   * android_use_workmanager reads the eventstream group; when it is missing, a default-built
   * Eventstream is read.
   */
  private val AccountStatusResponse.android_use_workmanager: Boolean get() =
      eventstream(this).android_use_workmanager!!

  private val AccountStatusResponse.can_skip_receipt_screen: Boolean get() = features!!.can_skip_receipt_screen!!

  /**
   * use_feature_tour_x2 reads the regex group.
   */
  private val AccountStatusResponse.use_feature_tour_x2: Boolean get() = regex(this).use_feature_tour_x2!!

  /**
   * Declared as an extension on FeatureFlagFeatures inside the class, so it takes this class as
   * receiver and the response as argument. isOwner is checked first, so can_show_fees is read only
   * for owners. Example: a login_type other than owner gives false without touching the terminal
   * group; an owner with can_show_fees true gives true. response.features!! throws when features
   * is missing.
   */
  private fun FeatureFlagFeatures.canShowFeesForOwner(response: AccountStatusResponse): Boolean {
    return isOwner(response.features!!) && terminal(response).can_show_fees!!
  }

  /**
   * Reads app_can_show_cnp_fees from the terminal group, with no owner test.
   */
  private val AccountStatusResponse.appCanShowCnpFees: Boolean get() =
      terminal(this).app_can_show_cnp_fees!!

  /**
   * The field is read before the vertical test, so its !! applies on X2 as well; the result is
   * true only off X2 with app_fee_tutorial true.
   */
  private fun FeatureFlagFeatures.appFeeTutorialOutsideX2(response: AccountStatusResponse): Boolean {
    return terminal(response).app_fee_tutorial!! && !vertical.isX2()
  }

  /**
   * Reads the squaredevice group.
   */
  private val AccountStatusResponse.use_file_size_analytics: Boolean get() =
      squareDevice(this).use_file_size_analytics!!

  // Feature-flag checks that read values from an account status response,
  // some of them combined with checks on the device vertical.

  private fun AccountStatusResponse.firmwareUpdateJailT2(): Boolean {
    // regex() is the receiver form declared with the other group shortcuts; the T2 test comes
    // after this read, so the !! applies on every vertical.
    val firmware_update_jail_t2 = regex().firmware_update_jail_t2!!
    return firmware_update_jail_t2 && vertical.isT2()
  }

  // Only enabled on devices that are neither X2 nor T2.
  private fun AccountStatusResponse.firstPartyTerminalApi(): Boolean {
    val first_party_terminal_api = pos().first_party_terminal_api!!
    return first_party_terminal_api && !vertical.isX2() && !vertical.isT2()
  }

  /**
   * Returns a terminal field with no vertical test.
   */
  private fun AccountStatusResponse.appFirstPaymentTutorialV2(): Boolean {
    return terminal().app_first_payment_tutorial_v2!!
  }

  /**
   * Reads force_always_skip_signatures from paymentflow, while the FORCE_ALWAYS_SKIP_SIGNATURES
   * rule in init reads a permission of the same name.
   */
  private fun AccountStatusResponse.forceAlwaysSkipSignatures(): Boolean {
    return paymentflow().force_always_skip_signatures!!
  }

  private fun AccountStatusResponse.canUseForcedOfflineMode(): Boolean {
    return pos().can_use_forced_offline_mode!!
  }

  /**
   * The gift card readers here each return one field of the giftcard group, which falls back to a
   * default-built Giftcard.
   */
  private fun AccountStatusResponse.showPlasticGiftCards(): Boolean {
    return giftcard().show_plastic_gift_cards!!
  }

  private fun AccountStatusResponse.androidThirdPartyGcSupport(): Boolean {
    return giftcard().android_third_party_gc_support!!
  }

  private fun AccountStatusResponse.giftcardAddOn(): Boolean {
    return giftcard().giftcard_add_on!!
  }

  private fun AccountStatusResponse.sellEgiftOnPos(): Boolean {
    return giftcard().sell_egift_on_pos!!
  }

  private fun AccountStatusResponse.configureEgiftOnPos(): Boolean {
    return giftcard().configure_egift_on_pos!!
  }

  private fun AccountStatusResponse.hardwareSecureTouch(): Boolean {
    // The field is read before the T2 test.
    val hardware_secure_touch = regex().hardware_secure_touch!!
    return hardware_secure_touch && vertical.isT2()
  }

  // Requires both secure touch and its accessibility mode to be enabled.
  private fun AccountStatusResponse.hardwareSecureTouchAccessibilityMode(): Boolean {
    // The accessibility field is read only inside this branch, so when hardware_secure_touch is
    // false a null accessibility field is never touched and the result is false. Example: true and
    // true returns true; true and false falls through to false. Unlike hardwareSecureTouch, no
    // vertical is checked.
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

  /**
   * High-contrast mode and PIN bypass return their regex field alone, without requiring
   * hardware_secure_touch.
   */
  private fun AccountStatusResponse.hardwareSecureTouchHighContrastMode(): Boolean {
    return regex().hardware_secure_touch_high_contrast_mode!!
  }

  private fun AccountStatusResponse.hardwareSecureTouchPinBypass(): Boolean {
    return regex().hardware_secure_touch_pin_bypass!!
  }

  private fun AccountStatusResponse.branUseSecureTouchAccessibilityAccessory(): Boolean {
    // The accessory field is read before the X2 test.
    val bran_use_secure_touch_accessibility_accessory =
      squareDevice().bran_use_secure_touch_accessibility_accessory!!
    return bran_use_secure_touch_accessibility_accessory && vertical.isX2()
  }

  private fun AccountStatusResponse.useAccessiblePinTutorial(): Boolean {
    return squareDevice().use_accessible_pin_tutorial!!
  }

  /**
   * The two heap analysis readers read the pos group.
   */
  private fun AccountStatusResponse.automaticHeapAnalysis(): Boolean {
    return pos().automatic_heap_analysis!!
  }

  private fun AccountStatusResponse.diagnosticsHeapAnalysis(): Boolean {
    return pos().diagnostics_heap_analysis!!
  }

  /**
   * The support readers fall back to a default-built FlagsAndPermissions.Support.
   */
  private fun AccountStatusResponse.canDisplaySupportHelp(): Boolean {
    return support().can_display_support_help!!
  }

  /**
   * The three jedi readers read separate regex fields and check no vertical, even the T2 and X2
   * ones.
   */
  private fun AccountStatusResponse.useJediHelpApplet(): Boolean {
    return regex().use_jedi_help_applet!!
  }

  private fun AccountStatusResponse.useJediHelpAppletT2(): Boolean {
    return regex().use_jedi_help_applet_t2!!
  }

  private fun AccountStatusResponse.useJediHelpAppletX2(): Boolean {
    return regex().use_jedi_help_applet_x2!!
  }

  private fun AccountStatusResponse.canDisplaySupportMessaging(): Boolean {
    return support().can_display_support_messaging!!
  }

  private fun AccountStatusResponse.canDisplaySupportMessagingAndroidTablet(): Boolean {
    return support().can_display_support_messaging_android_tablet!!
  }

  private fun AccountStatusResponse.hideAnnouncementsSection(): Boolean {
    return support().hide_announcements_section!!
  }

  /**
   * hide_tips reads the reports group; the fallback is a default-built Reports.
   */
  private fun AccountStatusResponse.hideTips(): Boolean {
    return reports().hide_tips!!
  }

  /**
   * Reads the payments group.
   */
  private fun AccountStatusResponse.hideTransactionFreeProcessingTransparency(): Boolean {
    return payments().hide_transaction_free_processing_transparency!!
  }

  private fun AccountStatusResponse.incompatibleBranModel(): Boolean {
    // The field is read before the X2 test.
    val incompatible_bran_model = squareDevice().incompatible_bran_model!!
    return incompatible_bran_model && vertical.isX2()
  }

  /**
   * use_instant_deposit reads the deposits group.
   */
  private fun AccountStatusResponse.useInstantDeposit(): Boolean {
    return deposits().use_instant_deposit!!
  }

  /**
   * Reads regex with no vertical test.
   */
  private fun AccountStatusResponse.interceptMagswipeEventsDuringPrintingT2(): Boolean {
    return regex().intercept_magswipe_events_during_printing_t2!!
  }

  /**
   * Reads features!! directly, so a missing features section throws.
   */
  private fun AccountStatusResponse.useInventoryPlus(): Boolean {
    return features!!.use_inventory_plus!!
  }

  /**
   * The invoice readers from here through invoicePreviewAndroid each return one invoices field,
   * except useInvoiceAppletInAndroid and allowPaymentForInvoiceAndroid, which read features!!, and
   * fileAttachmentAndroid, which also tests the vertical.
   */
  private fun AccountStatusResponse.invoiceAppBanner(): Boolean {
    return invoices().invoice_app_banner!!
  }

  private fun AccountStatusResponse.allowInvoicesSettingsInSpos(): Boolean {
    return invoices().allow_invoices_settings_in_spos!!
  }

  private fun AccountStatusResponse.mobileAllowSmsDeliveryMethod(): Boolean {
    return invoices().mobile_allow_sms_delivery_method!!
  }

  private fun AccountStatusResponse.allowPdfAttachments(): Boolean {
    return invoices().allow_pdf_attachments!!
  }

  private fun AccountStatusResponse.mobileAnalyticsAndroid(): Boolean {
    return invoices().mobile_analytics_android!!
  }

  private fun AccountStatusResponse.iposOnboardingMerchantCustomization(): Boolean {
    return invoices().ipos_onboarding_merchant_customization!!
  }

  /**
   * Reads features!! rather than the invoices group, so no fallback applies.
   */
  private fun AccountStatusResponse.useInvoiceAppletInAndroid(): Boolean {
    return features!!.use_invoice_applet_in_android!!
  }

  private fun AccountStatusResponse.allowPaymentForInvoiceAndroid(): Boolean {
    return features!!.allow_payment_for_invoice_android!!
  }

  private fun AccountStatusResponse.allowArchive(): Boolean {
    return invoices().allow_archive!!
  }

  private fun AccountStatusResponse.previewAndAttachContractsMobile(): Boolean {
    return invoices().preview_and_attach_contracts_mobile!!
  }

  private fun AccountStatusResponse.allowAutoconvertEstimate(): Boolean {
    return invoices().allow_autoconvert_estimate!!
  }

  private fun AccountStatusResponse.automaticPaymentMobile(): Boolean {
    return invoices().automatic_payment_mobile!!
  }

  private fun AccountStatusResponse.automaticRemindersMobile(): Boolean {
    return invoices().automatic_reminders_mobile!!
  }

  private fun AccountStatusResponse.invoiceCofMobile(): Boolean {
    return invoices().invoice_cof_mobile!!
  }

  private fun AccountStatusResponse.enableCustomFields(): Boolean {
    return invoices().enable_custom_fields!!
  }

  private fun AccountStatusResponse.customSendReminderMessageMobile(): Boolean {
    return invoices().custom_send_reminder_message_mobile!!
  }

  private fun AccountStatusResponse.downloadInvoice(): Boolean {
    return invoices().download_invoice!!
  }

  private fun AccountStatusResponse.editEstimateFlowV2(): Boolean {
    return invoices().edit_estimate_flow_v2!!
  }

  private fun AccountStatusResponse.estimateConversionUseEstimateDeliveryMethod(): Boolean {
    return invoices().estimate_conversion_use_estimate_delivery_method!!
  }

  private fun AccountStatusResponse.estimatesPackageEditingMobile(): Boolean {
    return invoices().estimates_package_editing_mobile!!
  }

  private fun AccountStatusResponse.estimatesPackageSupportMobileReadonly(): Boolean {
    return invoices().estimates_package_support_mobile_readonly!!
  }

  private fun AccountStatusResponse.invoiceEventHistoryAndroid(): Boolean {
    return invoices().invoice_event_history_android!!
  }

  /**
   * True only off both X2 and T2. Example: file_attachment_android true on X2 gives false; the
   * same on a vertical that is neither gives true. The field is read first, so its !! applies on
   * X2 and T2 too.
   */
  private fun AccountStatusResponse.fileAttachmentAndroid(): Boolean {
    val file_attachment_android = invoices().file_attachment_android!!
    return file_attachment_android && !vertical.isX2() && !vertical.isT2()
  }

  private fun AccountStatusResponse.partiallyPayInvoice(): Boolean {
    return invoices().partially_pay_invoice!!
  }

  private fun AccountStatusResponse.recurringMobile(): Boolean {
    return invoices().recurring_mobile!!
  }

  private fun AccountStatusResponse.recurringCancelNext(): Boolean {
    return invoices().recurring_cancel_next!!
  }

  private fun AccountStatusResponse.invoicePreviewAndroid(): Boolean {
    return invoices().invoice_preview_android!!
  }

  /**
   * Declared with an explicit FeatureFlag type. The invoice FeatureFlag values from here to
   * enable_invoice_templates read the invoices group, except the two use_mobile_invoices_with_
   * values, which read features!!.
   */
  private val record_payment: FeatureFlag = FeatureFlag { invoices(it).record_payment!! }

  private val remove_email_requirement: FeatureFlag = FeatureFlag {
    invoices(it).remove_email_requirement!!
  }

  private val estimates_file_attachments: FeatureFlag = FeatureFlag {
    invoices(it).estimates_file_attachments!!
  }

  private val ipos_rating_prompt = FeatureFlag {
    invoices(it).ipos_rating_prompt!!
  }

  private val timeline_cta_linking = FeatureFlag {
    invoices(it).timeline_cta_linking!!
  }

  private val visible_push = FeatureFlag {
    invoices(it).visible_push!!
  }

  private val payment_schedule_reminders = FeatureFlag {
    invoices(it).payment_schedule_reminders!!
  }

  private val support_pending_payment_state = FeatureFlag {
    invoices(it).support_pending_payment_state!!
  }

  /**
   * Reads features!! directly; a missing features section throws.
   */
  private val use_mobile_invoices_with_discounts = FeatureFlag {
    it.features!!.use_mobile_invoices_with_discounts!!
  }

  private val use_mobile_invoices_with_modifiers = FeatureFlag {
    it.features!!.use_mobile_invoices_with_modifiers!!
  }

  private val accept_ach_payments = FeatureFlag {
    invoices(it).accept_ach_payments!!
  }

  private val progress_invoices_schedule_expansion = FeatureFlag {
    invoices(it).progress_invoices_schedule_expansion!!
  }

  private val enable_ach_beta = FeatureFlag {
    invoices(it).enable_ach_beta!!
  }

  private val allow_surcharges = FeatureFlag {
    invoices(it).allow_surcharges!!
  }

  private val accepted_payment_methods = FeatureFlag {
    invoices(it).accepted_payment_methods!!
  }

  private val enable_invoice_templates = FeatureFlag {
    invoices(it).enable_invoice_templates!!
  }

  /**
   * The external payments values read the externalpayments group, whose fallback is a
   * default-built FlagsAndPermissions.ExternalPayments.
   */
  private val pay_with_cash_app = FeatureFlag {
    externalpayments(it).pay_with_cash_app!!
  }

  private val auto_advance_buyer_auth = FeatureFlag {
    externalpayments(it).auto_advance_buyer_auth!!
  }

  private val pwc_enable_split_payments = FeatureFlag {
    externalpayments(it).pwc_enable_split_payments!!
  }

  private val pwc_android_preauth_tip = FeatureFlag {
    externalpayments(it).pwc_android_preauth_tip!!
  }

  private val show_bran_qr_code_buyer_incentive = FeatureFlag {
    externalpayments(it).show_bran_qr_code_buyer_incentive!!
  }

  /**
   * The catalog values from here to limit_variations_per_item read the catalog group, except
   * library_list_show_services, which reads items.
   */
  private val ci_release1_conversions_sell_by = FeatureFlag {
    catalog(it).ci_release1_conversions_sell_by!!
  }

  private val ci_release1_pos_sync = FeatureFlag {
    catalog(it).ci_release1_pos_sync!!
  }

  private val ci_release1_pos_read_only = FeatureFlag {
    catalog(it).ci_release1_pos_read_only!!
  }

  private val sync_connect_category = FeatureFlag {
    catalog(it).sync_connect_category!!
  }

  private val migrate_category_to_connect = FeatureFlag {
    catalog(it).migrate_category_to_connect!!
  }

  private val mark_variation_as_sold_out = FeatureFlag {
    catalog(it).mark_variation_as_sold_out!!
  }

  private val stop_defaulting_variation_name = FeatureFlag {
    catalog(it).stop_defaulting_variation_name!!
  }

  /**
   * Reads the items group; a missing one becomes a default-built FlagsAndPermissions.Items.
   */
  private val library_list_show_services = FeatureFlag {
    items(it).library_list_show_services!!
  }

  private val limit_variations_per_item = FeatureFlag {
    catalog(it).limit_variations_per_item!!
  }

  /**
   * Reads the cardreaders group.
   */
  private val log_squid_spe_manifest = FeatureFlag {
    cardreaders(it).log_squid_spe_manifest!!
  }

  /**
   * The loyalty values from here through x2_front_of_transaction_checkin each read one loyalty
   * field; a missing group becomes a default-built Loyalty.
   */
  private val punch_adjustment_will_notify = FeatureFlag {
    loyalty(it).punch_adjustment_will_notify!!
  }

  private val alphanumeric_coupons = FeatureFlag {
    loyalty(it).alphanumeric_coupons!!
  }

  private val apple_vas_passes_in_pos = FeatureFlag {
    loyalty(it).apple_vas_passes_in_pos!!
  }

  private val can_support_negative_balances = FeatureFlag {
    loyalty(it).can_support_negative_balances!!
  }

  private val card_linked_redemption = FeatureFlag {
    loyalty(it).card_linked_redemption!!
  }

  private val can_use_cash_integration = FeatureFlag {
    loyalty(it).can_use_cash_integration!!
  }

  private val delete_will_send_sms = FeatureFlag {
    loyalty(it).delete_will_send_sms!!
  }

  private val expire_points = FeatureFlag {
    loyalty(it).expire_points!!
  }

  private val should_loyalty_handle_returns = FeatureFlag {
    loyalty(it).should_loyalty_handle_returns!!
  }

  private val use_coupon_item_selection = FeatureFlag {
    loyalty(it).use_coupon_item_selection!!
  }

  private val loyalty_add_on = FeatureFlag {
    loyalty(it).loyalty_add_on!!
  }

  private val see_enrollment_tutorial = FeatureFlag {
    loyalty(it).see_enrollment_tutorial!!
  }

  private val x2_front_of_transaction_checkin = FeatureFlag {
    loyalty(it).x2_front_of_transaction_checkin!!
  }

  /**
   * Reads the timecards group, which falls back to a default-built FlagsAndPermissions.Timecards.
   */
  private val mandatory_break_completion = FeatureFlag {
    timecards(it).mandatory_break_completion!!
  }

  /**
   * Reads the cardreaders group.
   */
  private val multiple_verticals_r12_locking = FeatureFlag {
    cardreaders(it).multiple_verticals_r12_locking!!
  }

  /**
   * The two multiple wages values read the employeejobs group, falling back to a default-built
   * FlagsAndPermissions.EmployeeJobs.
   */
  private val can_use_multiple_wages = FeatureFlag {
    employeejobs(it).can_use_multiple_wages!!
  }

  private val can_use_multiple_wages_beta = FeatureFlag {
    employeejobs(it).can_use_multiple_wages_beta!!
  }

  /**
   * True when either pos field is. use_app_refresh is read only when can_show_notification_center
   * is false, so a null use_app_refresh throws only then. Example: false and true gives true; true
   * skips the second read.
   */
  private val can_show_notification_center = FeatureFlag {
    pos(it).can_show_notification_center!!
        || pos(it).use_app_refresh!!
  }

  /**
   * Reads features!! directly.
   */
  private val show_o1_jp_deprecation_warning_in_app = FeatureFlag {
    it.features!!.show_o1_jp_deprecation_warning_in_app!!
  }

  /**
   * The onboarding values read the onboard group, with a default-built Onboard as fallback;
   * app_can_order_r41 among them reads terminal.
   */
  private val ask_intent_questions = FeatureFlag {
    onboard(it).ask_intent_questions!!
  }

  private val onboarding_cdp_enabled = FeatureFlag {
    onboard(it).onboarding_cdp_enabled!!
  }

  private val choose_default_deposit_method = FeatureFlag {
    onboard(it).choose_default_deposit_method!!
  }

  private val offer_free_reader = FeatureFlag {
    onboard(it).offer_free_reader!!
  }

  private val app_can_order_r41 = FeatureFlag {
    terminal(it).app_can_order_r41!!
  }

  private val referral = FeatureFlag {
    onboard(it).referral!!
  }

  private val suppress_first_tutorial = FeatureFlag {
    onboard(it).suppress_first_tutorial!!
  }

  /**
   * The field is read before the X2 test.
   */
  private val x2_vertical_selection = FeatureFlag {
    onboard(it).x2_vertical_selection!! && vertical.isX2()
  }

  /**
   * The open ticket values from here through transferOpenTicketsAndroid read features!! directly,
   * except dip_tap_to_create_open_ticket_with_name, which reads the regex group.
   */
  private val can_bulk_delete_open_tickets_android = FeatureFlag {
    it.features!!.can_bulk_delete_open_tickets_android!!
  }

  private val dip_tap_to_create_open_ticket_with_name = FeatureFlag {
    regex(it).dip_tap_to_create_open_ticket_with_name!!
  }

  private val use_employee_filtering_for_open_tickets_android = FeatureFlag {
    it.features!!.use_employee_filtering_for_open_tickets_android!!
  }

  private val mergeOpenTicketsAndroid = FeatureFlag { it.features!!.merge_open_tickets_android!! }

  private val useOpenTicketsMobileAndroid = FeatureFlag { it.features!!.use_open_tickets_mobile_android!! }

  private val useOpenTicketsAndroid = FeatureFlag { it.features!!.use_open_tickets_android!! }

  private val optInToOpenTicketsWithBetaUiAndroid = FeatureFlag { it.features!!.opt_in_to_open_tickets_with_beta_ui_android!! }

  private val swipeToCreateOpenTicketWithName = FeatureFlag { it.features!!.swipe_to_create_open_ticket_with_name!! }

  private val transferOpenTicketsAndroid = FeatureFlag { it.features!!.transfer_open_tickets_android!! }

  /**
   * Reads features!! directly.
   */
  private val optInToStoreAndForwardPayments = FeatureFlag { it.features!!.opt_in_to_store_and_forward_payments!! }

  /**
   * Reads the pos group, not orderhub.
   */
  private val canUseSposOrderHub = FeatureFlag { pos(it).can_use_spos_order_hub!! }

  /**
   * The orders hub values from here through allowPushNotificationsForNewOrders read the orderhub
   * group, falling back to a default-built FlagsAndPermissions.OrderHub.
   */
  private val canAdjustFulfillmentTime = FeatureFlag { orderhub(it).can_adjust_fulfillment_time!! }

  private val usesOrdersSdkReads = FeatureFlag { orderhub(it).uses_orders_sdk_reads!! }

  private val usesOrdersSdkPersistenceEncryptionReads = FeatureFlag { orderhub(it).uses_orders_sdk_persistence_encryption_reads!! }

  private val allowOpenTabOrders = FeatureFlag { orderhub(it).allow_open_tab_orders!! }

  private val canBuyShippingLabels = FeatureFlag { orderhub(it).can_buy_shipping_labels!! }

  private val canLinkOrdersToCrm = FeatureFlag { orderhub(it).can_link_orders_to_crm!! }

  private val showAuthorizedPaymentOrders = FeatureFlag { orderhub(it).show_authorized_payment_orders!! }

  private val canSupportMultipleActiveFulfillments = FeatureFlag { orderhub(it).can_support_multiple_active_fulfillments!! }

  private val canShowOrderDetailTransitionRedesign = FeatureFlag { orderhub(it).can_show_order_detail_transition_redesign!! }

  private val canShowUnpaidOrders = FeatureFlag { orderhub(it).can_show_unpaid_orders!! }

  private val canCheckOnDemandDeliveryStatus = FeatureFlag { orderhub(it).can_check_on_demand_delivery_status!! }

  private val allowPushNotificationsForNewOrders = FeatureFlag { orderhub(it).allow_push_notifications_for_new_orders!! }

  /**
   * The three library values read regex.
   */
  private val libraryCreateNewItem = FeatureFlag { regex(it).order_entry_library_create_new_item!! }

  private val libraryHideGiftcardsRewardsIfNoItems = FeatureFlag { regex(it).order_entry_library_hide_giftcards_rewards_if_no_items!! }

  private val libraryItemSuggestions = FeatureFlag { regex(it).order_entry_library_item_suggestions!! }

  /**
   * The three orders integration values read paymentflow.
   */
  private val ordersIntegrationFallback = FeatureFlag { paymentflow(it).orders_integration_fallback!! }

  private val ordersIntegrationProcessCnpViaOrders = FeatureFlag { paymentflow(it).orders_integration_process_cnp_via_orders!! }

  private val ordersItemizedCartServerConversion = FeatureFlag { paymentflow(it).orders_itemized_cart_server_conversion!! }

  /**
   * Reads features!! directly.
   */
  private val useEmployeeFilteringForPaperSignatureAndroid =  FeatureFlag { it.features!!.use_employee_filtering_for_paper_signature_android!! }

  /**
   * Reads the invoices group.
   */
  private val paymentRequestEditing = FeatureFlag { invoices(it).payment_request_editing!! }

  /**
   * Reads the employee group, falling back to a default-built FlagsAndPermissions.Employee.
   */
  private val androidPasscodeWorkflow = FeatureFlag { employee(it).android_passcode_workflow!! }

  /**
   * Reads the catalog group.
   */
  private val x2PerformBackgroundSyncAfterTransaction = FeatureFlag { catalog(it).x2_perform_background_sync_after_transaction!! }

  /**
   * Reads the regex group.
   */
  private val usePersistentBundleAndroid = FeatureFlag { regex(it).use_persistent_bundle_android!! }

  /**
   * Reads the payments group.
   */
  private val canUsePinPadWorkflow = FeatureFlag { payments(it).can_use_pin_pad_workflow!! }

  /**
   * The two SQLite preference values read paymentflow.
   */
  private val preferSqliteCapturesQueue = FeatureFlag { paymentflow(it).prefer_sqlite_captures_queue!! }

  private val preferSqliteStoreAndForwardQueue = FeatureFlag { paymentflow(it).prefer_sqlite_store_and_forward_queue!! }

  /**
   * Reads features!! directly.
   */
  private val printLogoOnPaperAndroid = FeatureFlag { it.features!!.print_logo_on_paper_android!! }

  private val printNonDefaultSingleVariationName = FeatureFlag { regex(it).print_non_default_single_variation_name!! }

  private val printerDebugging = FeatureFlag {
    regex(it).printer_debugging!!
  }

  // Only enabled on T2 devices.
  private val printerDitheringT2 = FeatureFlag {
    // The device field is read before the T2 test.
    squareDevice(it).printer_dithering_t2!! && vertical.isT2()
  }

  // Needs both the restaurants and the predefined-tickets flag, and a T2 device.
  private val useRstFriendlyT2 = FeatureFlag {
    // && stops at the first false, so regex is not read when use_rst_friendly_t2 is false.
    // Example: both fields true on X2 gives false.
    restaurants(it).use_rst_friendly_t2!! && regex(it).use_predefined_tickets_t2!! && vertical.isT2()
  }

  /**
   * Reads features!! directly.
   */
  private val usePredefinedTicketsAndroid = FeatureFlag {
    it.features!!.use_predefined_tickets_android!!
  }

  private val protectEditTax = FeatureFlag { it.features!!.protect_edit_tax!! }

  /**
   * Reads the cardreaders group.
   */
  private val r12EarlyK400Powerup = FeatureFlag { cardreaders(it).r12_early_k400_powerup!! }

  /**
   * The reader firmware values from here through shutdownTimerAdd2hrFw313033 each return one
   * readerfw field; a missing group becomes a default-built FlagsAndPermissions.ReaderFw.
   */
  private val quickchipFw209030 = FeatureFlag { readerfw(it).quickchip_fw209030!! }

  private val accountTypeSelection = FeatureFlag { readerfw(it).account_type_selection!! }

  private val commonDebitSupport = FeatureFlag { readerfw(it).common_debit_support!! }

  private val commonDebitVisa = FeatureFlag { readerfw(it).common_debit_visa!! }

  private val commonDebitMastercard = FeatureFlag { readerfw(it).common_debit_mastercard!! }

  private val commonDebitDiscover = FeatureFlag { readerfw(it).common_debit_discover!! }

  private val enableEarlyReset = FeatureFlag { readerfw(it).enable_early_reset!! }

  private val enableEarlyResetBleFw322000 = FeatureFlag { readerfw(it).enable_early_reset_ble_fw322000!!}

  private val felicaNotification = FeatureFlag { readerfw(it).felica_notification!! }

  private val emvRrr = FeatureFlag { readerfw(it).emv_rrr!! }

  private val leastCostRoutingBinlist = FeatureFlag { readerfw(it).least_cost_routing_binlist!! }

  private val multipleAuthRequests = FeatureFlag { readerfw(it).multiple_auth_requests!! }

  private val pairFromConnected = FeatureFlag { readerfw(it).pair_from_connected!! }

  private val pinblockFormatV2 = FeatureFlag { readerfw(it).pinblock_format_v2!! }

  private val shutdownTimerAdd2hrFw313033 = FeatureFlag { readerfw(it).shutdown_timer_add_2hr_fw313033!! }

  // Private flag readers that map account status responses to boolean feature flags.
  // A missing flag value fails fast instead of defaulting.

  private fun isShutdownTimerAdd4hrFw313033(it: AccountStatusResponse): Boolean =
    readerfw(it).shutdown_timer_add_4hr_fw313033!!

  /**
   * These are member functions rather than FeatureFlag values, so no initializer has to run first
   * and a rule lambda in init could call them. Each one here returns one readerfw field.
   */
  private fun isShutdownTimerExtendDisconnectFw313033(it: AccountStatusResponse): Boolean =
    readerfw(it).shutdown_timer_extend_disconnect_fw313033!!

  private fun isSpocPrngSeed(it: AccountStatusResponse): Boolean =
    readerfw(it).spoc_prng_seed!!

  private fun isSonicBranding(it: AccountStatusResponse): Boolean =
    readerfw(it).sonic_branding!!

  /**
   * Reads cardreaders, not readerfw.
   */
  private fun isShowOrderReaderStatusInApp(it: AccountStatusResponse): Boolean =
    cardreaders(it).show_order_reader_status_in_app!!

  private fun isEnableTransactionResponseV2Fw316025(it: AccountStatusResponse): Boolean =
    readerfw(it).enable_transaction_response_v2_fw316025!!

  private fun isDisableSwipePanMasking(it: AccountStatusResponse): Boolean =
    readerfw(it).disable_swipe_pan_masking!!

  /**
   * Needs buyer_checkout from paymentflow and a T2 vertical.
   */
  private fun isBuyerCheckout(it: AccountStatusResponse): Boolean =
    paymentflow(it).buyer_checkout!! && vertical.isT2()

  /**
   * Needs the regex field and a T2 vertical.
   */
  private fun isReceiptsPrintDisposition(it: AccountStatusResponse): Boolean =
    regex(it).receipts_print_disposition!! && vertical.isT2()

  /**
   * Reads paymentflow.
   */
  private fun isCanUseJpFormalPrintedReceipts(it: AccountStatusResponse): Boolean =
    paymentflow(it).can_use_jp_formal_printed_receipts!!

  /**
   * Reads the printers group.
   */
  private fun isRetainPrinterConnection(it: AccountStatusResponse): Boolean =
    printers(it).retain_printer_connection!!

  /**
   * Reads the pos group.
   */
  private fun isCanShowAppReviewPrompt(it: AccountStatusResponse): Boolean =
    pos(it).can_show_app_review_prompt!!

  private fun isPortraitSignature(it: AccountStatusResponse): Boolean =
    paymentflow(it).portrait_signature!!

  private fun isSqliteStoredPaymentsQueueUserRollout(it: AccountStatusResponse): Boolean =
    paymentflow(it).sqlite_stored_payments_queue_user_rollout!!

  private fun isSqliteStoredPaymentsQueueGlobalRollout(it: AccountStatusResponse): Boolean =
    paymentflow(it).sqlite_stored_payments_queue_global_rollout!!

  private fun isPrintTaxPercentage(it: AccountStatusResponse): Boolean =
    paymentflow(it).print_tax_percentage!!

  /**
   * Reads the payments group.
   */
  private fun isQuickAmountsV2(it: AccountStatusResponse): Boolean =
    payments(it).quick_amounts_v2!!

  /**
   * Reads features!! directly.
   */
  private fun isReducePrintingWasteAndroid(it: AccountStatusResponse): Boolean =
    it.features!!.reduce_printing_waste_android!!

  /**
   * Reads paymentflow.
   */
  private fun isAndroidUsePaymentConfig(it: AccountStatusResponse): Boolean =
    paymentflow(it).android_use_payment_config!!

  /**
   * Reads features!! directly.
   */
  private fun isCanReferFriendInApp(it: AccountStatusResponse): Boolean =
    it.features!!.can_refer_friend_in_app!!

  /**
   * The two referral readers read the payments group.
   */
  private fun isReferralsV2(it: AccountStatusResponse): Boolean =
    payments(it).referrals_v2!!

  private fun isReferralsV2Rewards(it: AccountStatusResponse): Boolean =
    payments(it).referrals_v2_rewards!!

  /**
   * Reads the giftcard group.
   */
  private fun isRefundToGiftCardAndroid(it: AccountStatusResponse): Boolean =
    giftcard(it).refund_to_gift_card_android!!

  /**
   * Reads the regex group.
   */
  private fun isCanCloseRemoteCashDrawersAndroid(it: AccountStatusResponse): Boolean =
    regex(it).can_close_remote_cash_drawers_android!!

  /**
   * Reads the cardreaders group.
   */
  private fun isReorderInAppEmailConfirm(it: AccountStatusResponse): Boolean =
    cardreaders(it).reorder_in_app_email_confirm!!

  /**
   * Negates the field, so disable_mobile_reports_applet_android true gives false and false gives
   * true; features!! means no default when the section is missing.
   */
  private fun isNotDisableMobileReportsAppletAndroid(it: AccountStatusResponse): Boolean =
    !it.features!!.disable_mobile_reports_applet_android!!

  /**
   * Reads the reports group.
   */
  private fun isSeeMeasurementUnit(it: AccountStatusResponse): Boolean =
    reports(it).see_measurement_unit!!

  /**
   * The three business address readers read the payments group.
   */
  private fun isRequestBusinessAddress(it: AccountStatusResponse): Boolean =
    payments(it).request_business_address!!

  private fun isRequestBusinessAddressBadge(it: AccountStatusResponse): Boolean =
    payments(it).request_business_address_badge!!

  private fun isRequestBusinessAddressPoboxValidation(it: AccountStatusResponse): Boolean =
    payments(it).request_business_address_pobox_validation!!

  /**
   * The three readers from here to isRequireSecureSessionForR6Swipe read features!!.
   */
  private fun isRequiresTrack2IfNotAmex(it: AccountStatusResponse): Boolean =
    it.features!!.requires_track_2_if_not_amex!!

  private fun isEmployeeCancelTransaction(it: AccountStatusResponse): Boolean =
    it.features!!.employee_cancel_transaction!!

  private fun isRequireSecureSessionForR6Swipe(it: AccountStatusResponse): Boolean =
    it.features!!.require_secure_session_for_r6_swipe!!

  /**
   * The two readers here read the regex group.
   */
  private fun isRestartAppAfterCrash(it: AccountStatusResponse): Boolean =
    regex(it).restart_app_after_crash!!

  private fun isResilientBus(it: AccountStatusResponse): Boolean =
    regex(it).resilient_bus!!

  /**
   * The retailer readers from here through isStockOverviewSort each return one retailer field; a
   * missing group becomes a default-built FlagsAndPermissions.Retailer.
   */
  private fun isCanPerformCrossLocationReturn(it: AccountStatusResponse): Boolean =
    retailer(it).can_perform_cross_location_return!!

  private fun isCustomerCheatsheet(it: AccountStatusResponse): Boolean =
    retailer(it).customer_cheatsheet!!

  private fun isGtinSupport(it: AccountStatusResponse): Boolean =
    retailer(it).gtin_support!!

  private fun isInventoryApplet(it: AccountStatusResponse): Boolean =
    retailer(it).inventory_applet!!

  private fun isCanOptInToOrderNotifications(it: AccountStatusResponse): Boolean =
    retailer(it).can_opt_in_to_order_notifications!!

  private fun isPersistentSearch(it: AccountStatusResponse): Boolean =
    retailer(it).persistent_search!!

  private fun isPurchaseOrders(it: AccountStatusResponse): Boolean =
    retailer(it).purchase_orders!!

  private fun isStockOverview(it: AccountStatusResponse): Boolean =
    retailer(it).stock_overview!!

  private fun isStockOverviewSort(it: AccountStatusResponse): Boolean =
    retailer(it).stock_overview_sort!!

  /**
   * Reads features!! directly.
   */
  private fun isUseCardAssociatedCoupons(it: AccountStatusResponse): Boolean =
    it.features!!.use_card_associated_coupons!!

  /**
   * Reads the pos group.
   */
  private fun isCanShowSalesReportV2FeatureCarousel(it: AccountStatusResponse): Boolean =
    pos(it).can_show_sales_report_v2_feature_carousel!!

  /**
   * Needs the regex field and a T2 vertical.
   */
  private fun isSeparatedPrintouts(it: AccountStatusResponse): Boolean =
    regex(it).separated_printouts!! && vertical.isT2()

  /**
   * Reads the pos group.
   */
  private fun isSanitizeEventstreamCoordinates(it: AccountStatusResponse): Boolean =
    pos(it).sanitize_eventstream_coordinates!!

  /**
   * Reads paymentflow.
   */
  private fun isShowCcpaBeforeInput(it: AccountStatusResponse): Boolean =
    paymentflow(it).show_ccpa_before_input!!

  /**
   * The readers from isSetupGuide through isShowCustomerRowInTransactionsApplet read the pos
   * group.
   */
  private fun isSetupGuide(it: AccountStatusResponse): Boolean =
    pos(it).setup_guide!!

  private fun isCanCreateOrders(it: AccountStatusResponse): Boolean =
    pos(it).can_create_orders!!

  private fun isCanCreateOrdersInRefresh(it: AccountStatusResponse): Boolean =
    pos(it).can_create_orders_in_refresh!!

  private fun isCanCreateShippingOrders(it: AccountStatusResponse): Boolean =
    pos(it).can_create_shipping_orders!!

  private fun isShowCustomerRowInTransactionsApplet(it: AccountStatusResponse): Boolean =
    pos(it).show_customer_row_in_transactions_applet!!

  /**
   * Reads the deposits group.
   */
  private fun isViewDirectDepositAccount(it: AccountStatusResponse): Boolean =
    deposits(it).view_direct_deposit_account!!

  /**
   * Reads paymentflow.
   */
  private fun isShowAccidentalCashOtherModal(it: AccountStatusResponse): Boolean =
    paymentflow(it).show_accidental_cash_other_modal!!

  /**
   * Reads the terminal group.
   */
  private fun isAppCanShowCpPricingChange(it: AccountStatusResponse): Boolean =
    terminal(it).app_can_show_cp_pricing_change!!

  /**
   * Reads the regex group.
   */
  private fun isShowFeeBreakdownTable(it: AccountStatusResponse): Boolean =
    regex(it).show_fee_breakdown_table!!

  /**
   * The two readers here read features!! directly.
   */
  private fun isShowInclusiveTaxesInCart(it: AccountStatusResponse): Boolean =
    it.features!!.show_inclusive_taxes_in_cart!!

  private fun isShowItemsLibraryAfterLogin(it: AccountStatusResponse): Boolean =
    it.features!!.show_items_library_after_login!!

  /**
   * The two loyalty readers read the loyalty group.
   */
  private fun showLoyalty(it: AccountStatusResponse): Boolean =
    loyalty(it).show_loyalty!!

  private fun showLoyaltyValueMetrics(it: AccountStatusResponse): Boolean =
    loyalty(it).show_loyalty_value_metrics!!

  /**
   * Reads paymentflow.
   */
  private fun showOrdersRoutingDebugInformation(it: AccountStatusResponse): Boolean =
    paymentflow(it).show_orders_routing_debug_information!!

  /**
   * Reads the employee group.
   */
  private fun showPasscodeScreenOnStartup(it: AccountStatusResponse): Boolean =
    employee(it).show_passcode_screen_on_startup!!

  /**
   * Reads the boolean show_spoc_version_number from the spoc group, whereas the
   * SHOW_SPOC_VERSION_NUMBER rule in init only tests spoc_version_number for null. The fallback is
   * a default-built FlagsAndPermissions.SPoC.
   */
  private fun showSpocVersionNumber(it: AccountStatusResponse): Boolean =
    spoc(it).show_spoc_version_number!!

  /**
   * The two fee readers read the payments group.
   */
  private fun showTransactionFeeTransparency(it: AccountStatusResponse): Boolean =
    payments(it).show_transaction_fee_transparency!!

  private fun showTransactionFeeVat(it: AccountStatusResponse): Boolean =
    payments(it).show_transaction_fee_vat!!

  /**
   * Reads the deposits group.
   */
  private fun showWeekendBalanceToggle(it: AccountStatusResponse): Boolean =
    deposits(it).show_weekend_balance_toggle!!

  /**
   * The two readers here read features!! directly.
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
   * Three conditions in order: the integration flag, this reader's own flag, then the T2 test.
   * Example: both fields true on X2 gives false; integration false gives false without reading the
   * second field.
   */
  private fun skyhookT2Use3HourCheckInterval(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_t2_use_3_hour_check_interval!! &&
      vertical.isT2()

  /**
   * Same order as the other skyhook readers; both fields are read before the vertical.
   */
  private fun skyhookT2Use6HourCacheLifespan(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_t2_use_6_hour_cache_lifespan!! &&
      vertical.isT2()

  /**
   * Accepts either a T2 or an X2 vertical.
   */
  private fun skyhookV2OnlyUseIpLocationWithNoWps(it: AccountStatusResponse): Boolean =
    regex(it).skyhook_integration_v2!! &&
      regex(it).skyhook_v2_only_use_ip_location_with_no_wps!! &&
      (vertical.isT2() || vertical.isX2())

  /**
   * Reads features!! directly.
   */
  private fun sms(it: AccountStatusResponse): Boolean =
    it.features!!.sms!!

  /**
   * The field is read first, then either vertical is accepted.
   */
  private fun speFwupCrq(it: AccountStatusResponse): Boolean =
    squareDevice(it).spe_fwup_crq!! && (vertical.isT2() || vertical.isX2())

  private fun speFwupWithoutMatchingTms(it: AccountStatusResponse): Boolean =
    squareDevice(it).spe_fwup_without_matching_tms!! && (vertical.isT2() || vertical.isX2())

  /**
   * Needs spe_fwup_without_matching_tms as well as spe_tms_login_check, and T2 only, so it is
   * narrower than speFwupWithoutMatchingTms, which also accepts X2. Example: both fields true on
   * X2 gives false here but true there.
   */
  private fun speTmsLoginCheck(it: AccountStatusResponse): Boolean =
    squareDevice(it).spe_fwup_without_matching_tms!! &&
      squareDevice(it).spe_tms_login_check!! &&
      vertical.isT2()

  /**
   * Reads features!! directly.
   */
  private fun useSplitTicketsAndroid(it: AccountStatusResponse): Boolean =
    it.features!!.use_split_tickets_android!!

  /**
   * Accepts an X2 or a T2 vertical.
   */
  private fun spm(it: AccountStatusResponse): Boolean =
    squareDevice(it).spm!! && (vertical.isX2() || vertical.isT2())

  /**
   * T2 only.
   */
  private fun checkPtsCompliance(it: AccountStatusResponse): Boolean =
    squareDevice(it).check_pts_compliance!! && vertical.isT2()

  /**
   * Reads paymentflow.
   */
  private fun strongCustomerAuthentication(it: AccountStatusResponse): Boolean =
    paymentflow(it).strong_customer_authentication!!

  /**
   * The two T2 readers read squaredevice, then check the vertical.
   */
  private fun jumbotronServiceKeyT2(it: AccountStatusResponse): Boolean =
    squareDevice(it).jumbotron_service_key_t2!! && vertical.isT2()

  private fun t2BuyerCheckoutDefaultsToUsEnglish(it: AccountStatusResponse): Boolean =
    squareDevice(it).t2_buyer_checkout_defaults_to_us_english!! && vertical.isT2()

  /**
   * The team readers read the employee group.
   */
  private fun teamAddOn(it: AccountStatusResponse): Boolean =
    employee(it).team_add_on!!

  private fun teamApplet(it: AccountStatusResponse): Boolean =
    employee(it).team_applet!!

  private fun teamMemberBadges(it: AccountStatusResponse): Boolean =
    employee(it).team_member_badges!!

  private fun timeTrackingDeviceLevel(it: AccountStatusResponse): Boolean =
    employee(it).time_tracking_device_level!!

  /**
   * The four timecards readers read the timecards group.
   */
  private fun timecardsReceiptSummary(it: AccountStatusResponse): Boolean =
    timecards(it).receipt_summary!!

  private fun restrictEarlyClockin(it: AccountStatusResponse): Boolean =
    timecards(it).restrict_early_clockin!!

  private fun timecardsTeamMemberNotes(it: AccountStatusResponse): Boolean =
    timecards(it).team_member_notes!!

  private fun timecardsAndroidWorkflow(it: AccountStatusResponse): Boolean =
    timecards(it).android_workflow!!

  /**
   * The terminal API readers read the payments group, except appTerminalApiSpm and
   * enableLinkDippedAmexFailure, which read terminal.
   */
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
   * Needs the terminal field and a T2 vertical.
   */
  private fun appTerminalApiSpm(it: AccountStatusResponse): Boolean =
    terminal(it).app_terminal_api_spm!! && vertical.isT2()

  private fun terminalApiStartTimeoutCountAfterCheckoutBegins(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_start_timeout_count_after_checkout_begins!!

  private fun enableLinkDippedAmexFailure(it: AccountStatusResponse): Boolean =
    terminal(it).enable_link_dipped_amex_failure!!

  private fun terminalApiWaitingScreenV2(it: AccountStatusResponse): Boolean =
    payments(it).terminal_api_waiting_screen_v2!!

  /**
   * The two TMN readers read the cardreaders group.
   */
  private fun recordTmnTimings(it: AccountStatusResponse): Boolean =
    cardreaders(it).record_tmn_timings!!

  private fun verboseTmnTimings(it: AccountStatusResponse): Boolean =
    cardreaders(it).verbose_tmn_timings!!

  /**
   * Reads the regex group.
   */
  private fun useApiUrlListAndroid(it: AccountStatusResponse): Boolean =
    regex(it).use_api_url_list_android!!

  /**
   * The readers from here through enableBuyerProfileInCart read the pos group.
   */
  private fun useAppRefresh(it: AccountStatusResponse): Boolean =
    pos(it).use_app_refresh!!

  private fun canShowFirstPaymentTutorialCheckoutV2(it: AccountStatusResponse): Boolean =
    pos(it).can_show_first_payment_tutorial_checkout_v2!!

  private fun canShowCreateItemTutorialCheckoutV2(it: AccountStatusResponse): Boolean =
    pos(it).can_show_create_item_tutorial_checkout_v2!!

  private fun enableBuyerProfileInCart(it: AccountStatusResponse): Boolean =
    pos(it).enable_buyer_profile_in_cart!!

  /**
   * Reads the crm group.
   */
  private fun useEmbeddedCustomerSearchInCheckout(it: AccountStatusResponse): Boolean =
    crm(it).use_embedded_customer_search_in_checkout!!

  /**
   * Reads paymentflow.
   */
  private fun useAuthWorkflowAndroid(it: AccountStatusResponse): Boolean =
    paymentflow(it).use_auth_workflow_android!!

  /**
   * The device field is read first, then an X2 or T2 vertical is required.
   */
  private val squidDiagnosticReporter = FeatureFlag {
    squareDevice(it).use_squid_diagnostic_reporter!! && (vertical.isX2() || vertical.isT2())
  }

  /**
   * Reads only the features field; the USE_IN_APP_TIMECARDS rule in init also needs the
   * team_applet permission.
   */
  private val useInAppTimecards: FeatureFlag = FeatureFlag { it.features!!.use_in_app_timecards!! }

  /**
   * Reads features!! directly.
   */
  private val uploadSupportLedger: FeatureFlag = FeatureFlag { it.features!!.upload_support_ledger!! }

  /**
   * Reads the reports group.
   */
  private val useAlternateSalesSummary: FeatureFlag = FeatureFlag { reports(it).use_alternate_sales_summary!! }

  /**
   * Needs both catalog fields; the pos one is read only when the master flag is true. Example:
   * master false gives false whatever the pos field holds, even null.
   */
  private val useAlternateSortForJapaneseMerchants =
      FeatureFlag {
        catalog(it).use_alternate_sort_for_japanese_merchants_master_flag!! &&
            catalog(it).use_alternate_sort_for_japanese_merchants_pos!!
      }

  /**
   * Reads the pos group.
   */
  private val useAndroidWorkmanager = FeatureFlag { pos(it).use_android_workmanager!! }

  /**
   * Reads the timecards group.
   */
  private val breakTrackingEnabled = FeatureFlag { timecards(it).break_tracking_enabled!! }

  /**
   * The two card-on-file values read features!! directly.
   */
  private val useCardOnFileInAndroidRegister = FeatureFlag {
    it.features!!.use_card_on_file_in_android_register!!
  }

  private val useCardOnFileInAndroidRegisterOnMobile = FeatureFlag {
    it.features!!.use_card_on_file_in_android_register_on_mobile!!
  }

  /**
   * canUseCashoutReason reads the giftcard group.
   */
  private val canUseCashoutReason = FeatureFlag { giftcard(it).can_use_cashout_reason!! }

  /**
   * Reads features!! directly.
   */
  private val useCustomerDirectoryWithInvoices = FeatureFlag {
    it.features!!.use_customer_directory_with_invoices!!
  }

  /**
   * The two deposit settings values read the deposits group.
   */
  private val useDepositSettingsCardLinking = FeatureFlag {
    deposits(it).use_deposit_settings_card_linking!!
  }

  private val useDepositSettingsDepositSchedule = FeatureFlag {
    deposits(it).use_deposit_settings_deposit_schedule!!
  }

  /**
   * Reads the pos group.
   */
  private val useDeviceLevelPaperSignature = FeatureFlag {
    pos(it).use_device_level_paper_signature!!
  }

  /**
   * The two values here read features!! directly.
   */
  private val useGiftCardsV2 = FeatureFlag {
    it.features!!.use_gift_cards_v2!!
  }

  private val useMagstripeOnlyReaders = FeatureFlag {
    it.features!!.use_magstripe_only_readers!!
  }

  /**
   * The three v2 card reader values read the cardreaders group.
   */
  private val useV2BleStateMachine = FeatureFlag { cardreaders(it).use_v2_ble_state_machine!! }

  private val useV2Cardreaders = FeatureFlag { cardreaders(it).use_v2_cardreaders!! }

  private val useV2PairingScreen = FeatureFlag { cardreaders(it).use_v2_pairing_screen!! }

  /**
   * Reads the catalog group.
   */
  private val useWorkflowOnModifierSetAndCategoryList =
      FeatureFlag { catalog(it).use_workflow_on_modifier_set_and_category_list!! }

  /**
   * Reads the regex group.
   */
  private val useOrderEntryScreenV2Android = FeatureFlag {
    regex(it).use_order_entry_screen_v2_android!!
  }

  /**
   * Reads billing, falling back to a default-built Billing.
   */
  private val pricingEngineRegisterAndroid =
    FeatureFlag { billing(it).pricing_engine_register_android!! }

  /**
   * Reads prices, falling back to a default-built Prices; canUseEcr and runKeyImportTests after it
   * read cardreaders.
   */
  private val enableCustomerBasedDiscounts = FeatureFlag { prices(it).enable_customer_based_discounts!! }

  private val canUseEcr = FeatureFlag { cardreaders(it).can_use_ecr!! }

  private val runKeyImportTests = FeatureFlag { cardreaders(it).run_key_import_tests!! }

  /**
   * The service charge and tax values from here through enableManualTaxes read the prices group.
   */
  private val enableServiceChargesPos = FeatureFlag { prices(it).enable_service_charges_pos!! }

  private val enableServiceChargesQuantityPos = FeatureFlag {
    prices(it).enable_service_charges_quantity_pos!!
  }

  private val enableTaxBasis = FeatureFlag { prices(it).enable_tax_basis!! }

  private val enableTaxEngine = FeatureFlag { prices(it).enable_tax_engine!! }

  private val enableInvoicingServiceChargeCart = FeatureFlag {
    prices(it).enable_invoicing_service_charge_cart!!
  }

  private val enableManualTaxes = FeatureFlag { prices(it).enable_manual_taxes!! }

  /**
   * useV2PrinterSettings reads the orderhub group.
   */
  private val useV2PrinterSettings = FeatureFlag { orderhub(it).use_v2_printer_settings!! }

  /**
   * The two reader values here read features!! directly.
   */
  private val useR6 = FeatureFlag { it.features!!.use_r6!! }

  private val useR12 = FeatureFlag { it.features!!.use_r12!! }

  /**
   * Reads the employee group.
   */
  private val useReportsGranularPermissions = FeatureFlag {
    employee(it).use_reports_granular_permissions!!
  }

  /**
   * Reads features!! directly.
   */
  private val useSafetynet = FeatureFlag { it.features!!.use_safetynet!! }

  /**
   * Reads the deposits group.
   */
  private val useSameDayDeposit = FeatureFlag { deposits(it).use_same_day_deposit!! }

  /**
   * Reads features!! directly.
   */
  private val useSplitTender = FeatureFlag { it.features!!.use_split_tender!! }

  /**
   * Reads the employee group, as does updatedGuestAccess below.
   */
  private val useSettingsGranularPermissions = FeatureFlag {
    employee(it).use_settings_granular_permissions!!
  }

  private val updatedGuestAccess: FeatureFlag = FeatureFlag { employee(it).updated_guest_access!! }

  /**
   * The device field is read first, then the X2 test.
   */
  private val useBuyerDisplaySettingsV2X2 =
      FeatureFlag { squareDevice(it).use_buyer_display_settings_v2_x2!! && vertical.isX2() }

  /**
   * Reads features!! directly.
   */
  private val useV3Catalog = FeatureFlag { it.features!!.use_v3_catalog!! }

  /**
   * Reads the auth group, falling back to a default-built Auth.
   */
  private val clientValidateSessionOnStart = FeatureFlag {
    auth(it).client_validate_session_on_start!!
  }

  /**
   * Reads features!! directly.
   */
  private val useVoidCompAndroid = FeatureFlag { it.features!!.use_void_comp_android!! }

  /**
   * Needs the regex field and an X2 vertical; the WAIT_FOR_BRAN_X2 rule in init tests isTablet and
   * its own field instead.
   */
  private val waitForBranX2 = FeatureFlag { regex(it).wait_for_bran_x2!! && vertical.isX2() }

  /**
   * Needs the regex field and an X2 vertical; the X2_CARD_PRESENT_REFUND_WORKFLOW rule in init
   * depends on the vertical's restaurant feature instead.
   */
  private val x2CardPresentRefundWorkflow =
      FeatureFlag { regex(it).x2_card_present_refund_workflow!! && vertical.isX2() }

  /**
   * Reads features!! directly.
   */
  private val zeroAmountContactlessArqcExperiment = FeatureFlag {
    it.features!!.zero_amount_contactless_arqc_experiment!!
  }

  /**
   * Reads features!! directly.
   */
  private val useZeroAmountTender = FeatureFlag { it.features!!.use_zero_amount_tender!! }

  /**
   * Ignores the response and returns X2Build.isSquareDevice(), called afresh on each evaluation;
   * nothing is cached here.
   */
  private val isSquareDevice: FeatureFlag = FeatureFlag { X2Build.isSquareDevice() }

  /**
   * Reads the regex group.
   */
  private val uploadX2WifiEvents: FeatureFlag = FeatureFlag {
    regex(it).upload_x2_wifi_events!!
  }

  /**
   * Reads the onboard group.
   */
  private val validateShippingAddress: FeatureFlag = FeatureFlag {
    onboard(it).validate_shipping_address!!
  }

  /**
   * Reads the regex group.
   */
  private val useClockSkewLockoutAndroid: FeatureFlag = FeatureFlag {
    regex(it).use_clock_skew_lockout_android!!
  }

  /**
   * Reads the support group, while the X2 variant below reads regex.
   */
  private val uploadLedgerAndDiagnostics: FeatureFlag = FeatureFlag {
    support(it).upload_ledger_and_diagnostics!!
  }

  private val uploadLedgerAndDiagnosticsX2: FeatureFlag = FeatureFlag {
    regex(it).upload_ledger_and_diagnostics_x2!!
  }

  /**
   * Reads the support group.
   */
  private val streamingLedgerUpload: FeatureFlag = FeatureFlag {
    support(it).streaming_ledger_upload!!
  }

  /**
   * The two tutorial values read the items group.
   */
  private val useItemsTutorial = FeatureFlag { items(it).use_items_tutorial!! }

  private val useItemizedPaymentsTutorial = FeatureFlag { items(it).use_itemized_payments_tutorial!! }

  /**
   * Reads the items group.
   */
  private fun usePosIntentPaymentsTutorial(it: AccountStatusResponse): Boolean = items(it).use_pos_intent_payments_tutorial!!

  /**
   * Reads the employee group; the parameter is named status rather than it.
   */
  private fun useViewDetailedSalesReportsPermission(status: AccountStatusResponse): Boolean = employee(status).use_view_detailed_sales_reports_permission!!

  /**
   * Reads the printers group; the return type is inferred from the field after !!.
   */
  private fun enableEpsonPrinters(it: AccountStatusResponse) = printers(it).enable_epson_printers!!

  private fun enableEpsonImpactPrinterLargeText(it: AccountStatusResponse) = printers(it).enable_epson_impact_printer_large_text!!

  private fun enableNewPrinterStationUi(it: AccountStatusResponse) = printers(it).enable_new_printer_station_ui!!

  /**
   * Needs both printer fields; the station UI field is read only when the online orders field is
   * true, so this is never true while enableNewPrinterStationUi is false. Example: online orders
   * true with new station UI false gives false.
   */
  private fun enableOnlineOrdersInNewStationUi(it: AccountStatusResponse) =
    printers(it).enable_online_orders_in_new_station_ui!! && printers(it).enable_new_printer_station_ui!!

  private fun epsonDebugging(it: AccountStatusResponse) = printers(it).epson_debugging!!

  /**
   * The readers from here through vatIdFromAccountStatus read the pos group, except
   * canShowSquidBluetoothSettings and useHodorLocaleOnBran, which read squaredevice.
   */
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

  /**
   * The readers from here through supportsAppointmentsWithDeletedStaffMobile read the appointments
   * group, falling back to a default-built Appointments; useConversationsSms reads appointments
   * too, not conversations.
   */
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
   * This and the three readers after it require use_rst_friendly_t2 first, and the second field is
   * read only when it is true. Unlike useRstFriendlyT2, they check no vertical. Example:
   * use_rst_friendly_t2 false gives false even with can_change_ot_defaults true.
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
   * The restaurant readers from here through soldOutWhen86ing each return one restaurants field,
   * falling back to a default-built FlagsAndPermissions.Restaurants.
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

  /**
   * Reads kds, falling back to a default-built FlagsAndPermissions.Kds.
   */
  private fun useKds(it: AccountStatusResponse): Boolean = kds(it).use_kds!!

  /**
   * The readers from here through inventoryAvailabilityUpdated read ackpush, falling back to a
   * default-built FlagsAndPermissions.AckPush; the companion adds more ackpush readers in receiver
   * form.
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

  /**
   * Holds readers that need no instance state. The class calls them by bare name, since a class
   * can reach its companion's private members; preAuthTipSupported takes vertical as a parameter
   * because the companion cannot see the instance.
   */
  companion object {
    // Each group falls back to a default-populated instance when the response omits it.
    private fun addons(response: AccountStatusResponse): Addons =
      defaultIfNull(response.features!!.addons) { Addons.Builder() }

    /**
     * Each group reader dereferences response.features with !! before looking at the group, so
     * only a missing group gets a default; a response with no features at all throws
     * NullPointerException.
     */
    private fun appointments(response: AccountStatusResponse): Appointments =
      defaultIfNull(response.features!!.appointments) { Appointments.Builder() }

    private fun auth(response: AccountStatusResponse): Auth =
      defaultIfNull(response.features!!.auth) { Auth.Builder() }

    private fun billing(response: AccountStatusResponse): Billing =
      defaultIfNull(response.features!!.billing) { Billing.Builder() }

    private fun buyersubs(response: AccountStatusResponse): BuyerSubscriptions =
      defaultIfNull(response.features!!.buyersubs) { BuyerSubscriptions.Builder() }

    private fun prices(response: AccountStatusResponse): Prices =
      defaultIfNull(response.features!!.prices) { Prices.Builder() }

    private fun capital(response: AccountStatusResponse): Capital =
      defaultIfNull(response.features!!.capital) { Capital.Builder() }

    /**
     * Extension readers with the response as receiver, each returning one ackpush field.
     */
    private fun AccountStatusResponse.pushNotification(): Boolean = ackpush(this).push_notification!!

    private fun AccountStatusResponse.messagesSync(): Boolean = ackpush(this).messages_sync!!

    private fun AccountStatusResponse.newOrderReceived(): Boolean = ackpush(this).new_order_received!!

    private fun AccountStatusResponse.ordersUpdated(): Boolean = ackpush(this).orders_updated!!

    private fun AccountStatusResponse.pushNotificationWithLink(): Boolean =
      ackpush(this).push_notification_with_link!!

    private fun AccountStatusResponse.supportMessagingNotification(): Boolean =
      ackpush(this).support_messaging_notification!!

    private fun AccountStatusResponse.ticketsSync(): Boolean = ackpush(this).tickets_sync!!

    private fun AccountStatusResponse.uploadClientLedger(): Boolean = ackpush(this).upload_client_ledger!!

    private fun AccountStatusResponse.pushPaymentStatusUpdated(): Boolean =
      ackpush(this).push_payment_status_updated!!

    /**
     * Reads coupons, falling back to a default-built FlagsAndPermissions.Coupons.
     */
    private fun AccountStatusResponse.allowVanityCodes(): Boolean =
      coupons(this).allow_vanity_codes!!

    /**
     * Reads identities, falling back to a default-built FlagsAndPermissions.Identities.
     */
    private fun AccountStatusResponse.enableFullLogoBranding(): Boolean =
      identities(this).enable_full_logo_branding!!

    /**
     * Reads the pos group.
     */
    private fun AccountStatusResponse.hideSkipReceiptScreenSetting(): Boolean =
      pos(this).hide_skip_receipt_screen_setting!!

    /**
     * The two consent readers read the consent group, falling back to a default-built Consent.
     */
    private fun AccountStatusResponse.shouldInitializeConsentLibrary(): Boolean =
      consent(this).should_initialize_consent_library!!

    private fun AccountStatusResponse.shouldEnableConsentHandling(): Boolean =
      consent(this).should_enable_consent_handling!!

    private fun AccountStatusResponse.showVersionsOnReceipt(): Boolean =
      pos(this).show_versions_on_receipt!!

    /**
     * Reads paymentflow.
     */
    private fun AccountStatusResponse.acceptEbtPaymentsRsdk2(): Boolean =
      paymentflow(this).accept_ebt_payments_rsdk2!!

    /**
     * Reads the conversations group, while the USE_MESSAGING rule in init combines a permission
     * with a features field.
     */
    private fun AccountStatusResponse.useMessaging(): Boolean =
      conversations(this).use_messaging!!

    private fun AccountStatusResponse.useMediumDateFormatOnReceipts(): Boolean =
      pos(this).use_medium_date_format_on_receipts!!

    // Private helpers that read each feature group from an account status response,
    // substituting a default-built group when the response has none.
    private fun catalog(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.catalog) { Catalog.Builder() }
    private fun conversations(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.conversations) { Conversations.Builder() }
    private fun loyalty(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.loyalty) { Loyalty.Builder() }
    private fun deposits(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.deposits) { Deposits.Builder() }
    /**
     * Every rule in registerEcomFeatureFlags goes through this reader; a missing ecom group
     * becomes a default-built FlagsAndPermissions.Ecom.
     */
    private fun ecom(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.ecom) { FlagsAndPermissions.Ecom.Builder() }
    private fun onboard(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.onboard) { Onboard.Builder() }
    private fun crm(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.crm) { Crm.Builder() }
    private fun payments(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.payments) { FlagsAndPermissions.Payments.Builder() }
    /**
     * The regex group reader behind many of the readers above.
     */
    private fun regex(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.regex) { RegEx.Builder() }
    private fun reports(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.reports) { Reports.Builder() }
    private fun invoices(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.invoices) { Invoices.Builder() }
    private fun externalpayments(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.externalpayments) {
        FlagsAndPermissions.ExternalPayments.Builder()
      }
    private fun giftcard(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.giftcard) { Giftcard.Builder() }
    private fun paymentflow(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.paymentflow) { PaymentFlow.Builder() }
    private fun pos(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.pos) { Pos.Builder() }
    private fun employee(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.employee) { FlagsAndPermissions.Employee.Builder() }
    private fun employeejobs(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.employeejobs) { FlagsAndPermissions.EmployeeJobs.Builder() }
    /**
     * Its return type is written out, unlike most neighbours, which infer it from defaultIfNull.
     */
    private fun timecards(response: AccountStatusResponse): FlagsAndPermissions.Timecards =
      defaultIfNull(response.features!!.timecards) { FlagsAndPermissions.Timecards.Builder() }
    private fun banking(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.banking) { Banking.Builder() }
    private fun bizbank(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.bizbank) { Bizbank.Builder() }
    private fun readerfw(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.readerfw) { FlagsAndPermissions.ReaderFw.Builder() }
    private fun support(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.support) { FlagsAndPermissions.Support.Builder() }
    private fun identities(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.identities) { FlagsAndPermissions.Identities.Builder() }
    private fun items(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.items) { FlagsAndPermissions.Items.Builder() }
    /**
     * Reads the lowercase squaredevice field of features.
     */
    private fun squareDevice(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.squaredevice) { FlagsAndPermissions.SquareDevice.Builder() }
    private fun restaurants(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.restaurants) { FlagsAndPermissions.Restaurants.Builder() }
    private fun kds(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.kds) { FlagsAndPermissions.Kds.Builder() }
    private fun discount(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.discount) { FlagsAndPermissions.Discount.Builder() }
    private fun spoc(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.spoc) { FlagsAndPermissions.SPoC.Builder() }
    private fun retailer(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.retailer) { FlagsAndPermissions.Retailer.Builder() }
    private fun terminal(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.terminal) { FlagsAndPermissions.Terminal.Builder() }
    private fun orderhub(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.orderhub) { FlagsAndPermissions.OrderHub.Builder() }
    private fun printers(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.printers) { FlagsAndPermissions.Printers.Builder() }
    private fun marketing(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.marketing) { FlagsAndPermissions.Marketing.Builder() }
    private fun cardreaders(response: AccountStatusResponse): Cardreaders =
      defaultIfNull(response.features!!.cardreaders) { Cardreaders.Builder() }
    private fun ackpush(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.ackpush) { FlagsAndPermissions.AckPush.Builder() }
    private fun coupons(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.coupons) { FlagsAndPermissions.Coupons.Builder() }
    private fun consent(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.consent) { Consent.Builder() }
    private fun eventstream(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.eventstream) { Eventstream.Builder() }

    /**
     * The sections beside features: like the groups above, a section the response lacks reads as
     * its defaults.
     */
    private fun permissions(response: AccountStatusResponse) =
      defaultIfNull(response.permissions) { Permissions.Builder() }
    /**
     * Unlike the group readers, permissions, bizbankFeatures and riskProfile do not touch
     * response.features, so the rules built on them keep working when the response has no features
     * section.
     */
    private fun bizbankFeatures(response: AccountStatusResponse) =
      defaultIfNull(response.bizbank_features) { BizbankFeatures.Builder() }
    /**
     * Searched by the two DEPOSITS_ALLOW rules; when risk_profile is absent, a default-built
     * RiskProfile is searched instead.
     */
    private fun riskProfile(response: AccountStatusResponse) =
      defaultIfNull(response.risk_profile) { RiskProfile.Builder() }

    /**
     * Off X2 it returns true without reading the response; on X2 it returns preauth_tip_x2,
     * throwing if that field is null. Example: a non-X2 vertical gives true; X2 with the field
     * false gives false.
     */
    private fun preAuthTipSupported(
      response: AccountStatusResponse,
      vertical: FeatureServiceVertical
    ): Boolean {
      return !vertical.isX2() || squareDevice(response).preauth_tip_x2!!
    }

    /**
     * Generic over a Wire message T and its builder B; the bounds tie them together so
     * builder().build() yields a T on which populateDefaults() is then called. A present group is
     * returned as given, without populateDefaults. The builder lambda runs only on a miss, so a
     * default is built anew for every evaluation that needs one and never cached.
     */
    private fun <T, B> defaultIfNull(group: T?, builder: () -> B): T
      where T : Message<T, B>, T : PopulatesDefaults<T>, B : Message.Builder<T, B> {
      return group ?: builder().build().populateDefaults()
    }
  }

  // Flags that also require a non-X2 vertical are disabled on X2 devices.
  private fun registerEcomFeatureFlags() {
    // Uses the imported constant without the Feature. prefix. The !! read comes before the X2
    // test, so it applies on every vertical. Example: field true on X2 gives false; on any other
    // vertical it gives true.
    registerFeatureFlag(CHECKOUT_CART_TO_ORDER_CONVERSION, indexed = false) {
      ecom(it).checkout_cart_to_order_conversion!! && !vertical.isX2()
    }

    registerFeatureFlag(CHECKOUT_FLOW_SPLIT_QR_AND_PAYMENT_LINK, indexed = false) {
      ecom(it).checkout_flow_split_qr_and_payment_link!! && !vertical.isX2()
    }

    // This rule and ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS,
    // ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS, MANAGE_DTC_SETTINGS,
    // ONLINE_CHECKOUT_CHECKOUT_FLOW_V2 and SHOW_DTC_SETTINGS_SALES_TAX omit indexed, so these six
    // count toward the 100 limit; every other call in this function passes indexed = false.
    registerFeatureFlag(EDIT_CHECKOUT_TITLE) {
      ecom(it).edit_checkout_title!!
    }

    // This flag, like printing, discounts, QR code and the create-link flow, is not combined with
    // `vertical.isX2()`. It follows the server field alone on every vertical.
    registerFeatureFlag(ENABLE_MULTI_LOCATION, indexed = false) {
      ecom(it).enable_multi_location!!
    }

    registerFeatureFlag(ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS) {
      ecom(it).enable_online_checkout_settings_donations!!
    }

    registerFeatureFlag(ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS) {
      ecom(it).enable_online_checkout_settings_item_links!!
    }

    // Like the two checkout rules above, excluded on X2.
    registerFeatureFlag(ENABLE_PAY_LINKS_ON_CHECKOUT, indexed = false) {
      ecom(it).enable_pay_links_on_checkout!! && !vertical.isX2()
    }

    registerFeatureFlag(ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS, indexed = false) {
      ecom(it).enable_share_checkout_link_via_sms!! && !vertical.isX2()
    }

    registerFeatureFlag(MANAGE_DTC_SETTINGS) {
      ecom(it).manage_dtc_settings!!
    }

    registerFeatureFlag(ONLINE_CHECKOUT_CHECKOUT_FLOW_V2) {
      ecom(it).online_checkout_checkout_flow_v2!!
    }

    // SHOW_BUY_BUTTON and SHOW_CHECKOUT_LINKS_SETTINGS are excluded on X2 as well.
    registerFeatureFlag(SHOW_BUY_BUTTON, indexed = false) {
      ecom(it).show_buy_button!! && !vertical.isX2()
    }

    registerFeatureFlag(SHOW_CHECKOUT_LINKS_SETTINGS, indexed = false) {
      ecom(it).show_checkout_links_settings!! && !vertical.isX2()
    }

    registerFeatureFlag(SHOW_DTC_SETTINGS_SALES_TAX) {
      ecom(it).show_dtc_settings_sales_tax!!
    }

    registerFeatureFlag(ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING, indexed = false) {
      ecom(it).enable_online_checkout_settings_printing!!
    }

    // Excluded on X2, whereas SHOW_SOC_QR_CODE_TENDER_OPTION below has no vertical test.
    registerFeatureFlag(SHOW_PAY_ONLINE_TENDER_OPTION, indexed = false) {
      ecom(it).show_pay_online_tender_option!! && !vertical.isX2()
    }

    registerFeatureFlag(SOC_PAYMENT_STATUS_NOTIFICATION, indexed = false) {
      ecom(it).soc_payment_status_notification!!
    }

    registerFeatureFlag(ENABLE_DISCOUNTS_FOR_CART_LINKS, indexed = false) {
      ecom(it).enable_discounts_for_cart_links!!
    }

    // Reads show_qr_code_tender_option; the feature and field names differ.
    registerFeatureFlag(SHOW_SOC_QR_CODE_TENDER_OPTION, indexed = false) {
      ecom(it).show_qr_code_tender_option!!
    }

    registerFeatureFlag(SOC_HOME_CREATE_LINK_FLOW_V2, indexed = false) {
      ecom(it).soc_home_create_link_flow_v2!!
    }
  }
}

// Lets a dagger Lazy back a delegated property.
private operator fun <T> Lazy<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()
