/*
 * Gives callers typed views of the current account status. Each read asks statusProvider for the
 * latest AccountStatusResponse, then either wraps it (often with Features) in a settings object or
 * reads one field from it or from its Preferences. Most feature-flag methods ask Features alone,
 * while a few combine flags with status or preference fields. Writes run the other way: setters
 * build a PreferencesRequest and pass it to maybeUpdatePreferences on the lazily obtained
 * AccountStatusProvider, and refresh() asks that provider to fetch. The only state kept between
 * calls is a one-entry cache of the last decoded tender settings string.
 */
package com.squareup.settings.server;

import com.squareup.CountryCode;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.api.items.Item;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.StoreAndForwardEnabledSetting;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.server.account.FeeTypes;
import com.squareup.server.account.PreferenceUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.DeviceCredential;
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.server.account.status.Notification;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.TaxId;
import com.squareup.server.account.status.Tipping;
import com.squareup.server.account.status.UnitDetails;
import com.squareup.util.Base64;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Percentage;
import com.squareup.util.Times;
import com.squareup.wire.Wire;

import dagger.Lazy;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;

import shadow.timber.log.Timber;

/**
 * Delegates to the {@link AccountStatusProvider} for any commands. Unwraps
 * the current {@link AccountStatusResponse} for all reading/observing.
 */
public class AccountStatusSettings {
  /**
   * It is a commonly required step to map values from a {@linkplain AccountStatusSettings}
   * instance. Returns the result of {@linkplain AccountStatusResponse#preferences}
   * or {@linkplain PreferenceUtils#EMPTY_PREFERENCES} as a null safe default.
   */
  public static Preferences getPreferences(AccountStatusResponse status) {
    // A missing response and a response without preferences both yield the same EMPTY_PREFERENCES
    // instance, so callers can read fields without first checking the response.
    if (status == null) {
      return PreferenceUtils.EMPTY_PREFERENCES;
    }

    return status.preferences != null
        ? status.preferences
        : PreferenceUtils.EMPTY_PREFERENCES;
  }

  /**
   * Held behind Lazy so the provider is resolved only when an observable, refresh, write or one of
   * the few settings objects that take it first needs it. Plain reads use statusProvider instead.
   */
  private final Lazy<AccountStatusProvider> lazyAccountStatus;
  /**
   * Queried on every accessor call, so each settings object reflects the status at the moment it
   * was built. Apart from getReturnPolicy and the static getPreferences, code here that reads
   * fields of the result does not check it for null.
   */
  private final Provider<AccountStatusResponse> statusProvider;
  private final Provider<Locale> localeProvider;
  private final Features features;
  private final CatalogIntegrationController catalogIntegrationController;
  /**
   * Only consulted by getStoreAndForwardSettings, which reads enabled() afresh on each call.
   */
  private StoreAndForwardEnabledSetting storeAndForwardEnabledSetting;

  /** We save off the last encoded TenderSettings String proto and the decoded version it represents
   * as well to help speed up frequent calls to {@link #getTenderSettings}.
   * */
  private Pair<String, TenderSettings> tenderSettingsCache;

  @Inject
  public AccountStatusSettings(Lazy<AccountStatusProvider> lazyAccountStatus,
      Provider<AccountStatusResponse> statusProvider,
      Provider<Locale> localeProvider,
      Features features,
      CatalogIntegrationController catalogIntegrationController,
      StoreAndForwardEnabledSetting storeAndForwardEnabledSetting) {
    this.lazyAccountStatus = lazyAccountStatus;
    this.statusProvider = statusProvider;
    this.localeProvider = localeProvider;
    this.features = features;
    this.catalogIntegrationController = catalogIntegrationController;
    this.storeAndForwardEnabledSetting = storeAndForwardEnabledSetting;
  }

  /**
   * Each value from latest() goes through mapIfPresentObservable, and whatever it emits becomes
   * Unit, so the stream signals availability without exposing the status itself.
   */
  public Observable<Unit> settingsAvailable() {
    return lazyAccountStatus.get()
        .latest()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .map(ignored -> Unit.INSTANCE);
  }

  /**
   * Same pipeline as settingsAvailable, but each emission is this instance, so a subscriber can
   * call accessors on it straight away.
   */
  public Observable<AccountStatusSettings> settingsAvailableRx2() {
    return lazyAccountStatus.get()
        .latest()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .map(ignored -> this);
  }

  /**
   * The fetch result goes only to the failure logger and the subscription is discarded, so the
   * call can't be cancelled or awaited here. Reads see new data only once statusProvider returns
   * it.
   */
  public void refresh() {
    lazyAccountStatus.get().fetch().subscribe(
        result -> SuccessOrFailureLogger.logFailure(result, "Status Refresh"));
  }

  // ==========================================================================
  // Accessor methods
  // ==========================================================================

  /**
   * SignatureSettings rely on account status to get skip configs from the
   * PaymentSettings or Preferences, plus information from Features. This class
   * provides a convenience for pulling those together in one place.
   */
  public SignatureSettings getSignatureSettings() {
    // Preferences come from the null-safe helper, but their Boolean fields may still be null, so
    // each one below is defaulted to false explicitly.
    Preferences preferences = getPreferences();
    PaymentSettings paymentSettings = getPaymentSettings();
    boolean canAlwaysSkip = features.isEnabled(Features.Feature.CAN_ALWAYS_SKIP_SIGNATURE);
    // Always-skip needs both the CAN_ALWAYS_SKIP_SIGNATURE feature and the preference. With the
    // feature off, it is false whatever the account stored.
    boolean alwaysSkipSignature =
        canAlwaysSkip && ((preferences.skip_signature_always == null
            ? false
            : preferences.skip_signature_always));
    boolean skipSignature = ((preferences.skip_signature == null
        ? false
        : preferences.skip_signature));
    boolean usePaperSignature = ((preferences.use_paper_signature == null
        ? false
        : preferences.use_paper_signature));
    // Paper signatures win over tap skipping: skip_signature=true with use_paper_signature=true
    // yields skipSignature=false, while use_paper_signature=false keeps the stored value.
    skipSignature = usePaperSignature ? false : skipSignature;
    // The arguments are positional booleans followed by the tip type, the small-payment skip flag
    // and the max cents, so their order must match the SignatureSettings constructor exactly.
    return new SignatureSettings(alwaysSkipSignature,
        canAlwaysSkip, skipSignature, usePaperSignature,
        preferences.for_paper_signature_always_print_customer_copy == null ? false
            : preferences.for_paper_signature_always_print_customer_copy,
        PreferencesKt.parsePaperSignatureTipType(preferences),
        paymentSettings.canSkipSignaturesForSmallPayments(),
        preferences.for_paper_signature_print_additional_auth_slip == null ? false
            : preferences.for_paper_signature_print_additional_auth_slip,
        preferences.for_paper_signature_print_itemized_auth_slip == null ? false
            : preferences.for_paper_signature_print_itemized_auth_slip,
        paymentSettings.getSkipSignatureMaxCents());
  }

  /**
   * Stores the signature settings. Only the quick tip receipt type turns on
   * {@code for_paper_signature_use_quick_tip_receipt}; {@code skip_signature} is only sent when
   * paper receipts are not used.
   */
  public void setSignatureSettings(boolean swipeSignatureAlways,
      boolean tapSignatureAlways, boolean usePaperReceipt, boolean printItemizedReceipt,
      boolean printPaperReceiptForBuyer, SignatureSettings.PaperReceiptTipType paperReceiptTipType) {
    boolean useQuickTipReceipt;
    // Only QUICK_TIP turns on the quick tip receipt, while TRADITIONAL and GRATUITY_FREE both send
    // false. Any other value throws IllegalStateException, and a null type throws
    // NullPointerException at the switch.
    switch (paperReceiptTipType) {
      case TRADITIONAL:
        useQuickTipReceipt = false;
        break;
      case QUICK_TIP:
        useQuickTipReceipt = true;
        break;
      case GRATUITY_FREE:
        useQuickTipReceipt = false;
        break;
      default:
        throw new IllegalStateException(
            String.format("Unexpected paperReceiptTipType: %s", paperReceiptTipType));
    }

    // printPaperReceiptForBuyer feeds both always_print_customer_copy and
    // print_additional_auth_slip, so this method always writes those two preferences with the same
    // value.
    PreferencesRequest.Builder builder = new PreferencesRequest.Builder()
        .skip_signature_always(swipeSignatureAlways)
        .use_paper_signature(usePaperReceipt)
        .for_paper_signature_always_print_customer_copy(printPaperReceiptForBuyer)
        .for_paper_signature_use_quick_tip_receipt(useQuickTipReceipt)
        .for_paper_signature_print_additional_auth_slip(printPaperReceiptForBuyer)
        .for_paper_signature_print_itemized_auth_slip(printItemizedReceipt);

    // With paper receipts on, skip_signature stays unset in the request, so this call sends no
    // value for it. This matches the read side, which forces skipSignature to false in that case.
    if (!usePaperReceipt) {
      builder.skip_signature(tapSignatureAlways);
    }

    lazyAccountStatus.get().maybeUpdatePreferences(builder.build());
  }

  /**
   * allow_instant_deposit is passed as read and may be null. The settings object also receives the
   * provider and the current status snapshot.
   */
  public InstantDepositsSettings getInstantDepositsSettings() {
    return new InstantDepositsSettings(
        getPreferences().allow_instant_deposit,
        features,
        lazyAccountStatus.get(),
        getStatusResponse());
  }

  public AutocompleteSettings getAutocompleteSettings() {
    return new AutocompleteSettings(getStatusResponse());
  }

  public BusinessBankingSettings getBusinessBankingSettings() {
    return new BusinessBankingSettings(getStatusResponse());
  }

  public OrderHubSettings getOrderHubSettings() {
    return new OrderHubSettings(getStatusResponse(), features);
  }

  public Preferences.OrderTicketNamingType getOrderTicketNamingType() {
    // A null naming type is reported as NAMING_TYPE_UNSET, so this method never returns null.
    Preferences.OrderTicketNamingType naming_type = getPreferences().order_ticket_naming_type;

    return naming_type == null ? Preferences.OrderTicketNamingType.NAMING_TYPE_UNSET : naming_type;
  }

  public TipSettings getTipSettings() {
    // Combines the preferences with the server's tipping block and the
    // COLLECT_TIP_BEFORE_AUTH_REQUIRED flag, and leaves the interpretation to TipSettings.from.
    return TipSettings.from(getPreferences(), getStatusResponse().tipping,
        features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED));
  }

  public Tipping getTipping() {
    return getStatusResponse().tipping;
  }

  public TutorialSettings getTutorialSettings() {
    return new TutorialSettings(getStatusResponse(), features);
  }

  public MerchantProfileSettings getMerchantProfileSettings() {
    Preferences preferences = getPreferences();
    // Wire.get treats a missing use_curated_image_for_receipt as false.
    return new MerchantProfileSettings(
        Wire.get(preferences.use_curated_image_for_receipt, false), lazyAccountStatus.get());
  }

  public MerchantRegisterSettings getMerchantRegisterSettings() {
    return new MerchantRegisterSettings(getStatusResponse());
  }

  public OnboardingSettings getOnboardingSettings() {
    return new OnboardingSettings(getStatusResponse(), features);
  }

  public DisputesSettings getDisputesSettings() {
    return new DisputesSettings(getStatusResponse(), features);
  }

  public String getReturnPolicy() {
    AccountStatusResponse status = getStatusResponse();
    // A null status yields null here instead of being dereferenced.
    return status == null ? null : status.return_policy;
  }

  public MerchantLocationSettings getMerchantLocationSettings() {
    return new MerchantLocationSettings(getStatusResponse());
  }

  public EmployeeSettings getEmployeeSettings() {
    return new EmployeeSettings(getStatusResponse());
  }

  public DeviceCredential getDeviceCredential() {
    return getStatusResponse().device_credential;
  }

  public PaymentSettings getPaymentSettings() {
    return new PaymentSettings(getStatusResponse(), features);
  }

  public GiftCardSettings getGiftCardSettings() {
    return new GiftCardSettings(getStatusResponse(), features);
  }

  public SupportUrlSettings getSupportSettings() {
    return new SupportUrlSettings(getStatusResponse(), localeProvider);
  }

  public TerminalSettings getTerminalSettings() {
    return new TerminalSettings(getStatusResponse());
  }

  public VideoUrlSettings getVideoUrlSettings() {
    return new VideoUrlSettings(getStatusResponse());
  }

  public AppointmentSettings getAppointmentSettings() {
    return new AppointmentSettings(getStatusResponse());
  }

  public FeeTypes getFeeTypes() {
    return FeeTypes.fromProto(getStatusResponse().fee_types);
  }

  public List<TaxId> getTaxIds() {
    return getStatusResponse().tax_ids;
  }

  public long getItemBatchSize() {
    return getStatusResponse().features.items_batch_size;
  }

  public UnitDetails getUnitDetails() {
    return getStatusResponse().unit_details;
  }

  public boolean canPublishMerchantProfile() {
    // Employees can never publish: even with can_publish_merchant_card set, an employee gets
    // false.
    boolean isEmployee = getEmployeeSettings().isEmployee();
    return getStatusResponse().features.can_publish_merchant_card && !isEmployee;
  }

  public List<Notification> getNotifications() {
    return getStatusResponse().notifications;
  }

  public List<String> getCanAdjustFulfillmentTimeIntegratorAllowList() {
    return getStatusResponse().can_adjust_fulfillment_time_integrator_allowlist;
  }

  public Long getServerTimeMillis() {
    // server_time is parsed with Times.parseIso8601Date into epoch millis. A missing value gives
    // null, and an unparsable one gives null after a remote warning, so callers must treat null as
    // an unknown time.
    String serverTimeString = getStatusResponse().server_time;
    if (serverTimeString == null) {
      return null;
    }
    try {
      return Times.parseIso8601Date(serverTimeString).getTime();
    } catch (ParseException e) {
      RemoteLog.w(e, "Unable to parse server_time \"" + serverTimeString + "\"");
      return null;
    }
  }

  public StoreAndForwardSettings getStoreAndForwardSettings() {
    AccountStatusResponse accountStatusResponse = getStatusResponse();
    Preferences preferences = getPreferences();
    // The single-transaction limit from preferences and the expiration from the status are passed
    // through unchecked and may be null. The three store-and-forward credentials come from the
    // same response snapshot.
    Integer expirationSeconds = getStatusResponse().store_and_forward_payment_expiration_seconds;

    return new StoreAndForwardSettings(storeAndForwardEnabledSetting.enabled(),
        preferences.store_and_forward_single_transaction_limit,
        expirationSeconds,
        lazyAccountStatus.get(),
        accountStatusResponse.store_and_forward_key,
        accountStatusResponse.store_and_forward_bill_key,
        accountStatusResponse.store_and_forward_user_credential);
  }

  //
  // Feature flags
  //

  /** If true, inclusive tax will show up as line items in cart. */
  public boolean shouldShowInclusiveTaxesInCart() {
    return features.isEnabled(Features.Feature.SHOW_INCLUSIVE_TAXES_IN_CART);
  }

  /** If true, Fee Breakdown Table will show up on Payment Receipt. */
  public boolean shouldShowFeeBreakdownTableOnReceipts() {
    return features.isEnabled(Features.Feature.SHOW_FEE_BREAKDOWN_TABLE);
  }

  public boolean shouldShowLibraryFirstPhone() {
    return features.isEnabled(Features.Feature.SHOW_ITEMS_LIBRARY_AFTER_LOGIN);
  }

  public boolean shouldUseConditionalTaxes() {
    return features.isEnabled(Features.Feature.CONDITIONAL_TAXES);
  }

  public boolean isHideModifiersOnReceiptsEnabled() {
    return features.isEnabled(Features.Feature.HIDE_MODIFIERS_ON_RECEIPTS);
  }

  public boolean isSkipModifierDetailScreenEnabled() {
    return features.isEnabled(Features.Feature.SKIP_MODIFIER_DETAIL_SCREEN);
  }

  public boolean canUseRewards() {
    return features.isEnabled(Features.Feature.REWARDS);
  }

  public boolean canUseTimecards() {
    // Comparing with Boolean.TRUE makes a null use_employee_timecards count as false instead of
    // failing on unboxing.
    return getStatusResponse().features.use_employee_timecards == Boolean.TRUE;
  }

  public boolean isEmployeeManagementEnabledForAccount() {
    // Same rule as above: a null employee_management_enabled_for_account counts as false.
    return getPreferences().employee_management_enabled_for_account == Boolean.TRUE;
  }

  /** If true, inventory plus features will be shown. */
  public boolean isInventoryPlusEnabled() {
    return features.isEnabled(Features.Feature.INVENTORY_PLUS);
  }

  /**
   * Return value of true indicates that client should NOT use the ItemsFE inventory API.
   * Return value of false indicates that client should use the ItemsFE inventory API.
   */
  public boolean isInventoryApiDisallowed() {
    return features.isEnabled(Features.Feature.DISALLOW_ITEMSFE_INVENTORY_API);
  }

  public boolean canMarkVariationAsSoldOut() {
    return features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT);
  }

  public boolean shouldUseDeviceSettings() {
    return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  public boolean shouldPerformCatalogSyncAfterTransactionOnX2() {
    return features.isEnabled(Features.Feature.PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2);
  }

  public boolean shouldLimitVariations() {
    return features.isEnabled(Features.Feature.LIMIT_VARIATIONS_PER_ITEM);
  }

  public boolean shouldUseBillAmendments() {
    Preferences preferences = getPreferences();
    // A null amended_reopens_enabled counts as false.
    return preferences.amended_reopens_enabled == null
        ? false
        : preferences.amended_reopens_enabled;
  }

  public boolean hasPosBestAvailableProductIntent() {
    AccountStatusResponse status = getStatusResponse();

    // Product intent is matched by comparing the enum constant's name with the best_available
    // string, so only that exact spelling counts.
    return status.product_intent != null
        && ProductIntent.PRODUCT_INTENT_POS.name().equals(status.product_intent.best_available);
  }

  public boolean hasTerminalBestAvailableProductIntent() {
    AccountStatusResponse status = getStatusResponse();

    return status.product_intent != null
        && ProductIntent.PRODUCT_INTENT_TERMINAL.name().equals(status.product_intent.best_available);
  }

  /**
   * True when there is no product intent, no best_available, or the UNKNOWN name. A string
   * matching no enum name makes this method and both checks above return false.
   */
  public boolean hasNoBestAvailableProductIntent() {
    AccountStatusResponse status = getStatusResponse();

    return status.product_intent == null
        || status.product_intent.best_available == null
        || ProductIntent.PRODUCT_INTENT_UNKNOWN.name().equals(status.product_intent.best_available);
  }

  public boolean shouldSyncComponentInventoryRelatedObjects() {
    // Sync needs both component-inventory flags, so either one alone returns false.
    return features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY)
        && features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R1_POS_SYNC);
  }

  public boolean shouldShowComponentInventoryReadOnlyMode() {
    return features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R1_READ_ONLY);
  }

  public boolean shouldSyncConnectCategory() {
    return features.isEnabled(Features.Feature.SYNC_CONNECT_CATEGORY);
  }

  public boolean shouldUseConnectCategories() {
    return features.isEnabled(Features.Feature.MIGRATE_CATEGORY_TO_CONNECT);
  }

  public boolean shouldUseWorkflowOnModifierSetAndCategoryList() {
    return features.isEnabled(Features.Feature.USE_WORKFLOW_ON_MODIFIER_SET_AND_CATEGORY_LIST);
  }

  public boolean shouldStopDefaultingVariationName() {
    return features.isEnabled(Features.Feature.STOP_DEFAULTING_VARIATION_NAME);
  }

  public boolean shouldUseAlternateSortForItems() {
    // Alternate sort applies only with the flag on and CountryCode.JP. Any other country, or a
    // null code, gives false.
    CountryCode countryCode = getMerchantLocationSettings().getCountryCode();
    return features.isEnabled(Features.Feature.USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS)
        && countryCode == CountryCode.JP;
  }

  //
  // End of feature flags
  //

  public List<Item.Type> supportedCatalogItemTypesExcluding(Item.Type... typesToExclude) {
    // Builds a new list on each call, in the order REGULAR, GIFT_CARD, then APPOINTMENTS_SERVICE
    // when the partially rolled out feature is shown. Example: with that feature off, excluding
    // GIFT_CARD returns [REGULAR].
    List<Item.Type> supportedItemTypes = new ArrayList<>();

    supportedItemTypes.add(Item.Type.REGULAR);

    supportedItemTypes.add(Item.Type.GIFT_CARD);

    if (catalogIntegrationController.shouldShowPartiallyRolledOutFeature()) {
      supportedItemTypes.add(Item.Type.APPOINTMENTS_SERVICE);
    }

    // An explicitly passed null array skips exclusion, and removeAll drops every matching entry.
    if (typesToExclude != null) {
      supportedItemTypes.removeAll(Arrays.asList(typesToExclude));
    }

    return supportedItemTypes;
  }

  public List<MerchantUnit> getMerchantUnits() {
    return getStatusResponse().merchant_units;
  }

  public void setTipSettings(boolean enabled, boolean showPercentages, boolean manualTipEntry,
      boolean separateTippingScreen, TipSettings.TippingCalculationPhase tippingCalculationPhase,
      List<Percentage> customPercentages) {
    // At most three custom percentages are accepted, so a list of four throws AssertionError. A
    // null list is allowed and sends null for tipping_custom_percentages.
    if (customPercentages != null && customPercentages.size() > 3) {
      throw new AssertionError("customPercentages.size() = " + customPercentages.size());
    }
    String customPercents =
        customPercentages == null ? null : TipHelper.tipsToJsonNumberArray(customPercentages);

    // tippingCalculationPhase must be non-null, since the value sent is its toString().
    String tippingCalculationPhaseString = tippingCalculationPhase.toString();
    PreferencesRequest prefs = new PreferencesRequest.Builder()
        .tipping_enabled(enabled)
        .tipping_use_custom_percentages(showPercentages)
        .tipping_use_manual_tip_entry(manualTipEntry)
        .tipping_calculation_phase(tippingCalculationPhaseString)
        .use_separate_tipping_screen(separateTippingScreen)
        .tipping_custom_percentages(customPercents)
        .build();
    lazyAccountStatus.get().maybeUpdatePreferences(prefs);
  }

  @Deprecated
  public TenderSettings getTenderSettings() {
    String encoded = getPreferences().custom_tender_options_proto;
    // A missing or empty encoded string returns null without touching the cache.
    if (encoded == null || encoded.length() == 0) {
      return null;
    }
    else if (tenderSettingsCache != null && encoded.equals(tenderSettingsCache.getFirst())) {
      return tenderSettingsCache.getSecond();
    }
    TenderSettings tenderSettings;
    try {
      // The stored string is Base64 of the TenderSettings proto, in the form setTenderSettings
      // writes.
      tenderSettings =
          TenderSettings.ADAPTER.decode(Base64.decode(encoded, Base64.DEFAULT));
      tenderSettingsCache = new Pair<>(encoded, tenderSettings);
      return tenderSettings;
    }
    catch (IOException e) {
      // Returning null lets callers fall back to the default tender types.
      Timber.tag("AccountStatusSettings").e(e,
          "Error decoding custom_tender_options_proto string, returning default tender types instead.");
      // We cache anyway, so we don't keep trying to parse something that's broken.
      tenderSettingsCache = new Pair<>(encoded, null);
      return null;
    }
  }

  public Subscriptions getSubscriptions() {
    return new Subscriptions(getStatusResponse());
  }

  public KdsPosSettings getKdsPosSettings() {
    return new KdsPosSettings(getStatusResponse(), features);
  }

  public void setTenderSettings(TenderSettings tenderSettings) {
    // NO_WRAP keeps the encoded proto on one line. The cache is not updated here, so
    // getTenderSettings decodes again once the new string shows up in preferences.
    PreferencesRequest prefs = new PreferencesRequest.Builder().custom_tender_options_proto(
        Base64.encodeToString(TenderSettings.ADAPTER.encode(tenderSettings), Base64.NO_WRAP)).build();
    lazyAccountStatus.get().maybeUpdatePreferences(prefs);
  }

  public RestaurantsSettings restaurantsSettings() {
    return new RestaurantsSettings(getStatusResponse(), features);
  }

  public TaxSettings getTaxSettings() {
    return new TaxSettings(getStatusResponse(), features);
  }

  /**
   * Nothing is cached here: each call asks the provider, so two calls within one method can see
   * different responses if the status changes in between.
   */
  private AccountStatusResponse getStatusResponse() {
    return statusProvider.get();
  }

  /**
   * Every instance read of preferences in this class goes through this null-safe path.
   */
  private Preferences getPreferences() {
    return getPreferences(getStatusResponse());
  }
}
