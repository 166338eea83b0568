/*
 * Combines the four customer management settings with transaction state, device type, feature
 * flags and the Reader SDK flag to answer what the checkout may show. Every getter recomputes from
 * these sources on each call and caches nothing. The setters only write the underlying setting
 * locally. The card-on-file answers form a chain: feature allowed, then save-card on, then
 * post-transaction or EMV.
 */
package com.squareup.crm.settings.customermanagement

import com.squareup.IsReaderSdkApp
import com.squareup.api.ApiTransactionState
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.util.Device
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
internal class RealCustomerManagementSettings @Inject constructor(
  private val apiTransactionState: ApiTransactionState,
  private val device: Device,
  private val features: Features,
  private val beforeCheckoutEnabled: CustomerManagementBeforeCheckoutSetting,
  private val afterCheckoutEnabled: CustomerManagementAfterCheckoutSetting,
  private val saveCardEnabled: CustomerManagementUseCardOnFileSetting,
  private val saveCardPostTransactionEnabled: CustomerManagementSaveCardPostTransactionSetting,
  @IsReaderSdkApp private val isReaderSdk: Boolean
) : CustomerManagementSettings {

  /**
   * This is the first gate in the add-customer and card-on-file getters. When customers are
   * unsupported, every one of them reports false, whatever the stored toggles hold.
   */
  override val isAllowed: Boolean
    get() = apiTransactionState.customersSupported()

  override fun shouldDisplaySettingSectionOn(): Boolean {
    return isBeforeCheckoutEnabled || isAfterCheckoutEnabled
        || isSaveCardEnabled || isSaveCardPostTransactionEnabled
  }

  override fun isAddCustomerToSaleEnabled(): Boolean {
    return isBeforeCheckoutEnabled || isAfterCheckoutEnabled
  }

  override val isBeforeCheckoutEnabled: Boolean
    get() = isAllowed && beforeCheckoutEnabled.value

  /**
   * Writes with no check of isAllowed, so a stored true can still read back as false from the
   * getter.
   */
  override fun setBeforeCheckoutEnabled(value: Boolean) {
    beforeCheckoutEnabled.setValueLocally(value)
  }

  // Never offered in the Reader SDK app.
  override val isAfterCheckoutEnabled: Boolean
    get() = isAllowed && !isReaderSdk && afterCheckoutEnabled.value

  override fun setAfterCheckoutEnabled(value: Boolean) {
    afterCheckoutEnabled.setValueLocally(value)
  }

  override val isSaveCardEnabled: Boolean
    get() = isCardOnFileFeatureEnabled() && saveCardEnabled.value

  override fun setSaveCardEnabled(value: Boolean) {
    saveCardEnabled.setValueLocally(value)
  }

  override val isSaveCardPostTransactionEnabled: Boolean
    get() = isCardOnFileEnabled() && !isReaderSdk && saveCardPostTransactionEnabled.value

  /**
   * Because the getter also needs isCardOnFileEnabled, enabling this alone has no effect while the
   * save-card setting is off.
   */
  override fun setSaveCardPostTransactionEnabled(value: Boolean) {
    saveCardPostTransactionEnabled.setValueLocally(value)
  }

  // Is the feature allowed and also turned on?
  override fun isCardOnFileEnabled(): Boolean {
    // Both terms require the feature to be allowed. For example, with the feature allowed and the
    // save-card toggle true, this returns true. If the toggle is false, it returns false.
    return isCardOnFileFeatureEnabled() && isSaveCardEnabled
  }

  // Is the feature allowed to be enabled by this client?
  override fun isCardOnFileFeatureEnabled(): Boolean {
    // On a tablet, the mobile flag is ignored. On a phone, both USE_CARD_ON_FILE and
    // USE_CARD_ON_FILE_ON_MOBILE must be on. For example, on a phone with only USE_CARD_ON_FILE
    // on, the result is false.
    return isAllowed
        && features.isEnabled(Features.Feature.USE_CARD_ON_FILE)
        && if (device.isTablet) true else features.isEnabled(
      Features.Feature.USE_CARD_ON_FILE_ON_MOBILE
    )
  }

  /**
   * Adds the CARD_ON_FILE_DIP_POST_PAYMENT flag on top of the full card-on-file chain, including
   * the save-card toggle.
   */
  override fun isEmvCardOnFileFeatureEnabled(): Boolean {
    return isCardOnFileEnabled() &&
        features.isEnabled(Features.Feature.CARD_ON_FILE_DIP_POST_PAYMENT)
  }

  override fun showCardButtonEnabledForTenderType(
    isMagStripeTenderInFlight: Boolean,
    isEmvTenderInFlight: Boolean
  ): Boolean {
    // A magstripe tender shows the card button regardless of any setting. An EMV tender shows it
    // only when EMV card-on-file is enabled. For example, EMV in flight with the dip flag off
    // returns false.
    return isMagStripeTenderInFlight || (isEmvTenderInFlight && isEmvCardOnFileFeatureEnabled())
  }
}
