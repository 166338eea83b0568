package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Private flag readers that map account status responses to boolean feature flags.
// A missing flag value fails fast instead of defaulting.
@SingleIn(AppScope::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features {

  private fun isShutdownTimerAdd4hrFw313033(it: AccountStatusResponse): Boolean =
    readerfw(it).shutdown_timer_add_4hr_fw313033!!

  private fun isShutdownTimerExtendDisconnectFw313033(it: AccountStatusResponse): Boolean =
    readerfw(it).shutdown_timer_extend_disconnect_fw313033!!

  private fun isSpocPrngSeed(it: AccountStatusResponse): Boolean =
    readerfw(it).spoc_prng_seed!!

  private fun isSonicBranding(it: AccountStatusResponse): Boolean =
    readerfw(it).sonic_branding!!

  private fun isShowOrderReaderStatusInApp(it: AccountStatusResponse): Boolean =
    cardreaders(it).show_order_reader_status_in_app!!

  private fun isEnableTransactionResponseV2Fw316025(it: AccountStatusResponse): Boolean =
    readerfw(it).enable_transaction_response_v2_fw316025!!

  private fun isDisableSwipePanMasking(it: AccountStatusResponse): Boolean =
    readerfw(it).disable_swipe_pan_masking!!

  /**
   * The server flag is read before vertical.isT2() is checked, so a missing buyer_checkout value
   * throws even on verticals where the result would be false. Swapping the operands would change
   * that.
   */
  private fun isBuyerCheckout(it: AccountStatusResponse): Boolean =
    paymentflow(it).buyer_checkout!! && vertical.isT2()

  /**
   * Same order as buyer checkout. receipts_print_disposition must be present on every vertical,
   * and a true value only counts on T2.
   */
  private fun isReceiptsPrintDisposition(it: AccountStatusResponse): Boolean =
    regex(it).receipts_print_disposition!! && vertical.isT2()

  private fun isCanUseJpFormalPrintedReceipts(it: AccountStatusResponse): Boolean =
    paymentflow(it).can_use_jp_formal_printed_receipts!!

  private fun isRetainPrinterConnection(it: AccountStatusResponse): Boolean =
    printers(it).retain_printer_connection!!

  private fun isCanShowAppReviewPrompt(it: AccountStatusResponse): Boolean =
    pos(it).can_show_app_review_prompt!!

  private fun isPortraitSignature(it: AccountStatusResponse): Boolean =
    paymentflow(it).portrait_signature!!

  private fun isSqliteStoredPaymentsQueueUserRollout(it: AccountStatusResponse): Boolean =
    paymentflow(it).sqlite_stored_payments_queue_user_rollout!!

  /**
   * The user and global rollout flags are separate reads, and this class never combines them or
   * gives either precedence.
   */
  private fun isSqliteStoredPaymentsQueueGlobalRollout(it: AccountStatusResponse): Boolean =
    paymentflow(it).sqlite_stored_payments_queue_global_rollout!!

  private fun isPrintTaxPercentage(it: AccountStatusResponse): Boolean =
    paymentflow(it).print_tax_percentage!!

  private fun isQuickAmountsV2(it: AccountStatusResponse): Boolean =
    payments(it).quick_amounts_v2!!

  /**
   * Reads the top-level features block directly. features!! throws when the whole block is absent,
   * before the individual flag is checked.
   */
  private fun isReducePrintingWasteAndroid(it: AccountStatusResponse): Boolean =
    it.features!!.reduce_printing_waste_android!!

  private fun isAndroidUsePaymentConfig(it: AccountStatusResponse): Boolean =
    paymentflow(it).android_use_payment_config!!

  private fun isCanReferFriendInApp(it: AccountStatusResponse): Boolean =
    it.features!!.can_refer_friend_in_app!!

  private fun isReferralsV2(it: AccountStatusResponse): Boolean =
    payments(it).referrals_v2!!

  /**
   * Independent of referrals_v2. A true rewards flag alone returns true here.
   */
  private fun isReferralsV2Rewards(it: AccountStatusResponse): Boolean =
    payments(it).referrals_v2_rewards!!

  private fun isRefundToGiftCardAndroid(it: AccountStatusResponse): Boolean =
    giftcard(it).refund_to_gift_card_android!!

  private fun isCanCloseRemoteCashDrawersAndroid(it: AccountStatusResponse): Boolean =
    regex(it).can_close_remote_cash_drawers_android!!

  private fun isReorderInAppEmailConfirm(it: AccountStatusResponse): Boolean =
    cardreaders(it).reorder_in_app_email_confirm!!

  /**
   * Inverts a disable flag, so a server value of false returns true here. A missing value still
   * throws rather than being read as not disabled.
   */
  private fun isNotDisableMobileReportsAppletAndroid(it: AccountStatusResponse): Boolean =
    !it.features!!.disable_mobile_reports_applet_android!!

  private fun isSeeMeasurementUnit(it: AccountStatusResponse): Boolean =
    reports(it).see_measurement_unit!!

  private fun isRequestBusinessAddress(it: AccountStatusResponse): Boolean =
    payments(it).request_business_address!!

  /**
   * The badge flag is read on its own. Nothing here requires request_business_address to be true
   * as well, so a true badge with a false base flag still returns true.
   */
  private fun isRequestBusinessAddressBadge(it: AccountStatusResponse): Boolean =
    payments(it).request_business_address_badge!!

  private fun isRequestBusinessAddressPoboxValidation(it: AccountStatusResponse): Boolean =
    payments(it).request_business_address_pobox_validation!!

  private fun isRequiresTrack2IfNotAmex(it: AccountStatusResponse): Boolean =
    it.features!!.requires_track_2_if_not_amex!!

  private fun isEmployeeCancelTransaction(it: AccountStatusResponse): Boolean =
    it.features!!.employee_cancel_transaction!!

  private fun isRequireSecureSessionForR6Swipe(it: AccountStatusResponse): Boolean =
    it.features!!.require_secure_session_for_r6_swipe!!

  private fun isRestartAppAfterCrash(it: AccountStatusResponse): Boolean =
    regex(it).restart_app_after_crash!!

  private fun isResilientBus(it: AccountStatusResponse): Boolean =
    regex(it).resilient_bus!!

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

  /**
   * Not gated on stock_overview. The two flags are read separately.
   */
  private fun isStockOverviewSort(it: AccountStatusResponse): Boolean =
    retailer(it).stock_overview_sort!!

  private fun isUseCardAssociatedCoupons(it: AccountStatusResponse): Boolean =
    it.features!!.use_card_associated_coupons!!

  private fun isCanShowSalesReportV2FeatureCarousel(it: AccountStatusResponse): Boolean =
    pos(it).can_show_sales_report_v2_feature_carousel!!

  /**
   * Requires separated_printouts to be present regardless of vertical. The result is true only
   * when the flag is true and vertical.isT2() holds.
   */
  private fun isSeparatedPrintouts(it: AccountStatusResponse): Boolean =
    regex(it).separated_printouts!! && vertical.isT2()

  private fun isSanitizeEventstreamCoordinates(it: AccountStatusResponse): Boolean =
    pos(it).sanitize_eventstream_coordinates!!

  private fun isShowCcpaBeforeInput(it: AccountStatusResponse): Boolean =
    paymentflow(it).show_ccpa_before_input!!

  private fun isSetupGuide(it: AccountStatusResponse): Boolean =
    pos(it).setup_guide!!

  private fun isCanCreateOrders(it: AccountStatusResponse): Boolean =
    pos(it).can_create_orders!!

  /**
   * Not gated on can_create_orders. The two flags are read separately.
   */
  private fun isCanCreateOrdersInRefresh(it: AccountStatusResponse): Boolean =
    pos(it).can_create_orders_in_refresh!!

  private fun isCanCreateShippingOrders(it: AccountStatusResponse): Boolean =
    pos(it).can_create_shipping_orders!!

  private fun isShowCustomerRowInTransactionsApplet(it: AccountStatusResponse): Boolean =
    pos(it).show_customer_row_in_transactions_applet!!

  private fun isViewDirectDepositAccount(it: AccountStatusResponse): Boolean =
    deposits(it).view_direct_deposit_account!!

  private fun isShowAccidentalCashOtherModal(it: AccountStatusResponse): Boolean =
    paymentflow(it).show_accidental_cash_other_modal!!

  private fun isAppCanShowCpPricingChange(it: AccountStatusResponse): Boolean =
    terminal(it).app_can_show_cp_pricing_change!!

  private fun isShowFeeBreakdownTable(it: AccountStatusResponse): Boolean =
    regex(it).show_fee_breakdown_table!!

  private fun isShowInclusiveTaxesInCart(it: AccountStatusResponse): Boolean =
    it.features!!.show_inclusive_taxes_in_cart!!

  private fun isShowItemsLibraryAfterLogin(it: AccountStatusResponse): Boolean =
    it.features!!.show_items_library_after_login!!
}
