package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.*
import com.squareup.util.mapIfPresentObservable
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val accountStatusResponseProvider: Provider<AccountStatusResponse>,
  private val vertical: FeatureServiceVertical,
  accountStatusProviderDelegate: Lazy<AccountStatusProvider>,
  private val isTablet: Boolean
) : Features {

  /**
   * The provider is resolved on first use of enabled(), not when this class is built.
   */
  private val accountStatusProvider by accountStatusProviderDelegate
  /**
   * This is fetched on every access, so isEnabled always uses the latest response the provider
   * holds.
   */
  private val accountStatus: AccountStatusResponse get() = accountStatusResponseProvider.get()

  /**
   * Putting the literal first makes a null login_type compare as false instead of throwing.
   */
  private fun isOwner(features: `FlagsAndPermissions`): Boolean = "owner" == features.login_type

  // Used in `featureFlags` member.
  private fun interface FeatureFlag {
    fun isEnabled(response: AccountStatusResponse): Boolean
  }

  /**
   * These maps must stay declared above the init block. Kotlin runs property initializers and init
   * blocks in source order, so registering before they exist would fail.
   */
  private val featureFlags = mutableMapOf<Feature, FeatureFlag>()

  private val _indexedFeatures = mutableSetOf<Feature>()

  private fun registerFeatureFlag(
    feature: Feature,
    indexed: Boolean = true,
    featureFlag: FeatureFlag
  ) {
    // Registering the same feature twice throws IllegalArgumentException. Because this runs from
    // init, a duplicate makes construction fail.
    require(featureFlags.containsKey(feature).not()) {
      "Attempt to register a feature flag for a feature that is already registered"
    }
    featureFlags[feature] = featureFlag

    // Features are indexed by default. Pass indexed = false to keep a flag out of the 100-entry
    // limit below.
    if (indexed) {
      _indexedFeatures += feature
    }

    // BugSnag handles only up to 100 indexed features.
    check(indexedFeatures.size <= 100) {
      "BugSnag can index only up to 100 features."
    }
  }

  /**
   * This returns a copy, so callers can't add to the indexed set.
   */
  override val indexedFeatures: Set<Feature> get() = _indexedFeatures.toSet()

  override fun isEnabled(feature: Feature): Boolean {
    return isEnabled(feature, accountStatus)
  }

  override fun enabled(feature: Feature): Observable<Boolean> {
    // Starting with the current response gives new subscribers a value at once.
    // distinctUntilChanged then emits only when the result flips.
    return accountStatusProvider.latest()
        .compose(mapIfPresentObservable())
        .startWith(accountStatus)
        .map { isEnabled(feature, it) }
        .distinctUntilChanged()
  }

  /**
   * The device-type check runs first, so a flag for the other form factor is never evaluated. A
   * feature with no registered flag reports false.
   */
  private fun isEnabled(feature: Feature, response: AccountStatusResponse): Boolean {
    // Features that don't apply to this device type are never enabled.
    if (!feature.deviceType().applies(isTablet)) {
      return false
    }

    return featureFlags[feature]
      ?.isEnabled(response)
      ?: false
  }

  /**
   * Each flag lambda runs at query time, not here. A `!!` on a missing field throws from isEnabled
   * instead of returning false.
   */
  init {
    registerFeatureFlag(ACCEPT_THIRD_PARTY_GIFT_CARD) {
      it.features!!.accept_third_party_gift_cards!!
    }
    registerFeatureFlag(BUYER_SINGLE_REF_SHIPPING) {
      addons(it).can_use_new_add_on_installation_flow!!
    }
    registerFeatureFlag(RETURN_INVENTORY) {
      retailer(it).adjust_inventory_after_order_cancellation!!
    }
    registerFeatureFlag(REGEX_ID_COLLECTION) { regex(it).allow_drm_id_collection!! }
    registerFeatureFlag(CONTACTLESS_SIGNATURE) {
      paymentflow(it).allow_sign_on_receipt_for_contactless!!
    }
    registerFeatureFlag(SHOW_ITEMIZED_CART) { paymentflow(it).always_show_itemized_cart!! }
    registerFeatureFlag(TENDER_ORDER_TICKET) {
      paymentflow(it).use_tender_order_ticket_name_workflow!!
    }
    registerFeatureFlag(CAN_USE_CLIENT_ATTEMPT_DEVICE_ID_UPDATE) {
      auth(it).client_attempt_device_id_updates!!
    }
    registerFeatureFlag(AUTO_CAPTURE) { it.features!!.auto_capture_payments!! }
    registerFeatureFlag(BALANCE_APPLET_MASTER_SWITCH) { bizbank(it).balance_applet_master_switch!! }
    registerFeatureFlag(BALANCE_APPLET_V2) { bizbank(it).balance_applet_v2!! }
    registerFeatureFlag(CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH) {
      bizbank(it).can_manage_square_card_master_switch!!
    }
    registerFeatureFlag(USE_BALANCE_APPLET) { bizbank(it).use_balance_applet!! }
    registerFeatureFlag(ALLOW_CARD_FREEZE_FROM_ACTIVITY_APP) {
      bizbank(it).show_active_card_freeze_toggle!!
    }
    registerFeatureFlag(SHOW_ADD_TO_WALLET) { bizbank(it).show_add_to_wallet!! }
    registerFeatureFlag(CARD_ACTIVATION_BILLING_ADDRESS) {
      bizbank(it).show_card_activation_billing_address!!
    }
    registerFeatureFlag(SHOW_UPDATED_PAGE_FOR_ADDING_PROMO) {
      bizbank(it).show_server_stamps_for_card_customization!!
    }
    registerFeatureFlag(SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET) {
      bizbank(it).show_square_card_upsell_in_balance_applet!!
    }
    registerFeatureFlag(SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS) {
      bizbank(it).show_square_card_upsell_in_deposits!!
    }
    registerFeatureFlag(SHOW_SQUARE_CARD_UPSELL_IN_IDV) {
      bizbank(it).show_square_card_upsell_in_instant_deposits!!
    }
    registerFeatureFlag(COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW) {
      bizbank(it).collect_mobile_number_after_card_ordering_flow!!
    }
    registerFeatureFlag(SHOW_UNIFIED_ACTIVITY) { bizbank(it).show_unified_activity!! }
    registerFeatureFlag(SHOW_CARD_PAN_IN_ACTIVITY_APP) { bizbank(it).show_square_card_pan!! }
    registerFeatureFlag(VIEW_DASHBOARD_RESET_PIN_SETTING) { bizbank(it).view_dashboard_reset_pin!! }
    registerFeatureFlag(VIEW_NOTIFICATION_PREFERENCES) {
      bizbank(it).show_notification_preferences!!
    }
    registerFeatureFlag(SHOW_BILLING_ADDRESS) { bizbank(it).show_billing_address!! }
    registerFeatureFlag(SQUARE_CARD_PIN){ bizbank(it).show_set_pin_in_order_flow!! }
    registerFeatureFlag(SQUARE_CARD_CUSTOM_DESIGN_FONTS){
      bizbank(it).show_card_customization_fonts_experience!!
    }
    registerFeatureFlag(STORED_BALANCE_AS_DEFAULT) { bizbank(it).stored_balance_as_default!! }
    registerFeatureFlag(STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH) {
      bizbank(it).stored_balance_as_default_main_switch!!
    }
    registerFeatureFlag(SHOULD_SHOW_CHECKING_REBRANDING) {
      bizbank(it).should_show_checking_rebrand!!
    }
    registerFeatureFlag(SQUARE_CHECKING_REMOTE_CAROUSEL) {
      bizbank(it).square_checking_remote_carousel!!
    }

    registerFeatureFlag(ATHENA_USER) { banking(it).access_savings!! }
    registerFeatureFlag(CAN_VIEW_BANK_ACCOUNT) { deposits(it).view_bank_account!! }
    registerFeatureFlag(BANK_ACCOUNT_SETTINGS) {
      // The server flag is read before the vertical check, so a missing bank_link_in_app throws
      // even on X2 RST.
      deposits(it).bank_link_in_app!! && !vertical.isX2Rst()
    }
    registerFeatureFlag(USE_ANDROID_BARCODE_SCANNING) {
      it.features!!.use_android_barcode_scanning!!
    }

    registerFeatureFlag(BRAN_CART_SCROLL_LOGGING) {
      squareDevice(it).bran_cart_scroll_logging!! && vertical.isX2()
    }
    registerFeatureFlag(BRAN_MULTIPLE_IMAGES) {
      squareDevice(it).bran_multiple_images!! && vertical.isX2()
    }
    registerFeatureFlag(BRAN_SCREEN_ORIENTATION_TOGGLE) {
      squareDevice(it).bran_screen_orientation_toggle!! && vertical.isX2()
    }
    registerFeatureFlag(BUSINESS_INFORMATION_ANDROID) {
      identities(it).enable_business_information_workflow_android!!
    }

    registerFeatureFlag(BUYER_CHECKOUT_ENLARGED_CART_TEXT) {
      paymentflow(it).buyer_checkout_enlarged_cart_text!! && vertical.isT2()
    }

    registerFeatureFlag(BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE) {
      regex(it).buyer_checkout_display_transaction_type!! && vertical.isT2()
    }

    registerFeatureFlag(BUYER_SUBSCRIPTIONS) {
      // This is a type check on the vertical, unlike the isX2/isT2 helpers used above.
      buyersubs(it).buyer_subscription_spos_v1!! && vertical is FeatureServiceVertical.SPos
    }

    registerFeatureFlag(ENABLE_SWIPE_FOR_CHIP_CARDS_ANDROID) {
      it.features!!.can_allow_swipe_for_chip_cards_android!!
    }

    registerFeatureFlag(CAN_ALWAYS_SKIP_SIGNATURES) {
      paymentflow(it).can_always_skip_signatures!!
    }

    registerFeatureFlag(CAN_ENABLE_TIPPING_ANDROID) {
      it.features!!.can_enable_tipping!!
    }
  }
}
