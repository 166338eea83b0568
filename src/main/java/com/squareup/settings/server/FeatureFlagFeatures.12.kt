package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.BuyerSubscriptions
import com.squareup.server.account.status.features.FlagsAndPermissions.Addons
import com.squareup.server.account.status.features.FlagsAndPermissions.Appointments
import com.squareup.server.account.status.features.FlagsAndPermissions.Auth
import com.squareup.server.account.status.features.FlagsAndPermissions.Billing
import com.squareup.server.account.status.features.FlagsAndPermissions.Capital
import com.squareup.server.account.status.features.FlagsAndPermissions.Prices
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

/**
 * One instance per AppScope. `vertical` is fixed at construction, so every X2 check in this
 * instance answers the same way for its whole lifetime.
 */
@SingleIn(AppScope::class)
public class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features {
  /**
   * Every group helper starts from `response.features!!`, so a response with null features throws
   * for any flag read through these helpers, whatever the group default.
   */
  companion object {
    // Each group falls back to a default-populated instance when the response omits it.
    private fun addons(response: AccountStatusResponse): Addons =
      defaultIfNull(response.features!!.addons) { Addons.Builder() }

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
     * These helpers return a non-null Boolean. If the field is null, `!!` throws
     * NullPointerException rather than yielding false, even when the enclosing group came from a
     * default.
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

    private fun AccountStatusResponse.allowVanityCodes(): Boolean =
      coupons(this).allow_vanity_codes!!

    private fun AccountStatusResponse.enableFullLogoBranding(): Boolean =
      identities(this).enable_full_logo_branding!!

    private fun AccountStatusResponse.hideSkipReceiptScreenSetting(): Boolean =
      pos(this).hide_skip_receipt_screen_setting!!

    private fun AccountStatusResponse.shouldInitializeConsentLibrary(): Boolean =
      consent(this).should_initialize_consent_library!!

    private fun AccountStatusResponse.shouldEnableConsentHandling(): Boolean =
      consent(this).should_enable_consent_handling!!

    private fun AccountStatusResponse.showVersionsOnReceipt(): Boolean =
      pos(this).show_versions_on_receipt!!

    private fun AccountStatusResponse.acceptEbtPaymentsRsdk2(): Boolean =
      paymentflow(this).accept_ebt_payments_rsdk2!!

    private fun AccountStatusResponse.useMessaging(): Boolean =
      conversations(this).use_messaging!!

    private fun AccountStatusResponse.useMediumDateFormatOnReceipts(): Boolean =
      pos(this).use_medium_date_format_on_receipts!!
  }

  /**
   * A fun interface lets each registration pass a lambda. It is called with a given response, so
   * its result follows that response and the vertical held by this instance.
   */
  private fun interface FeatureFlag {
    fun isEnabled(response: AccountStatusResponse): Boolean
  }

  // Flags that also require a non-X2 vertical are disabled on X2 devices.
  private fun registerEcomFeatureFlags() {
    // `&&` evaluates left to right, so the `!!` runs even on X2. A null field throws before the
    // vertical is checked, and is never read as false.
    registerFeatureFlag(CHECKOUT_CART_TO_ORDER_CONVERSION, indexed = false) {
      ecom(it).checkout_cart_to_order_conversion!! && !vertical.isX2
    }

    registerFeatureFlag(CHECKOUT_FLOW_SPLIT_QR_AND_PAYMENT_LINK, indexed = false) {
      ecom(it).checkout_flow_split_qr_and_payment_link!! && !vertical.isX2
    }

    // Flags registered without `indexed` get registerFeatureFlag's default for it. They differ
    // from the `indexed = false` entries only in that argument.
    registerFeatureFlag(EDIT_CHECKOUT_TITLE) {
      ecom(it).edit_checkout_title!!
    }

    // This flag, like printing, discounts, QR code and the create-link flow, is not combined with
    // `vertical.isX2`. It follows the server field alone on every vertical.
    registerFeatureFlag(ENABLE_MULTI_LOCATION, indexed = false) {
      ecom(it).enable_multi_location!!
    }

    registerFeatureFlag(ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS) {
      ecom(it).enable_online_checkout_settings_donations!!
    }

    registerFeatureFlag(ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS) {
      ecom(it).enable_online_checkout_settings_item_links!!
    }

    registerFeatureFlag(ENABLE_PAY_LINKS_ON_CHECKOUT, indexed = false) {
      ecom(it).enable_pay_links_on_checkout!! && !vertical.isX2
    }

    registerFeatureFlag(ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS, indexed = false) {
      ecom(it).enable_share_checkout_link_via_sms!! && !vertical.isX2
    }

    registerFeatureFlag(MANAGE_DTC_SETTINGS) {
      ecom(it).manage_dtc_settings!!
    }

    registerFeatureFlag(ONLINE_CHECKOUT_CHECKOUT_FLOW_V2) {
      ecom(it).online_checkout_checkout_flow_v2!!
    }

    registerFeatureFlag(SHOW_BUY_BUTTON, indexed = false) {
      ecom(it).show_buy_button!! && !vertical.isX2
    }

    registerFeatureFlag(SHOW_CHECKOUT_LINKS_SETTINGS, indexed = false) {
      ecom(it).show_checkout_links_settings!! && !vertical.isX2
    }

    registerFeatureFlag(SHOW_DTC_SETTINGS_SALES_TAX) {
      ecom(it).show_dtc_settings_sales_tax!!
    }

    registerFeatureFlag(ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING, indexed = false) {
      ecom(it).enable_online_checkout_settings_printing!!
    }

    registerFeatureFlag(SHOW_PAY_ONLINE_TENDER_OPTION, indexed = false) {
      ecom(it).show_pay_online_tender_option!! && !vertical.isX2
    }

    // This is a flag under the ecom group, separate from `pushPaymentStatusUpdated`, which reads a
    // field through `ackpush`.
    registerFeatureFlag(SOC_PAYMENT_STATUS_NOTIFICATION, indexed = false) {
      ecom(it).soc_payment_status_notification!!
    }

    registerFeatureFlag(ENABLE_DISCOUNTS_FOR_CART_LINKS, indexed = false) {
      ecom(it).enable_discounts_for_cart_links!!
    }

    // The feature name carries SOC but the field is `show_qr_code_tender_option`. The mapping is
    // explicit here, so renaming either side must keep this pairing.
    registerFeatureFlag(SHOW_SOC_QR_CODE_TENDER_OPTION, indexed = false) {
      ecom(it).show_qr_code_tender_option!!
    }

    registerFeatureFlag(SOC_HOME_CREATE_LINK_FLOW_V2, indexed = false) {
      ecom(it).soc_home_create_link_flow_v2!!
    }
  }
}
