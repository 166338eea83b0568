/*
 * Supplies an OnlineStoreRestrictions in which every Boolean member reports false, both item
 * checks return a Failure, and the notification stream emits false, bound through Anvil's
 * ContributesBinding in LoggedInScope. It keeps no state and needs no call order, so callers may
 * read any member at any time and always get the same answers.
 */
package com.squareup.onlinestore.restrictions

import com.squareup.dagger.LoggedInScope
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/** Restrictions that disable every online checkout feature and reject every item. */
@ContributesBinding(LoggedInScope::class)
class NoOpOnlineStoreRestrictions @Inject constructor() : OnlineStoreRestrictions {
  override val isOnlineCheckoutCheckoutFlowV2Enabled = false
  override val isCheckoutCartToOrderConversionEnabled = false
  override val isMultiLocationEnabled = false

  /**
   * Ignores the item and its variations entirely; the Failure carries an empty list, so callers
   * reading its contents find nothing there.
   */
  override fun validateOnlineCheckoutForItem(
    item: CatalogItem,
    variations: List<CatalogItemVariation>
  ): OnlineCheckoutItemValidationResult =
      OnlineCheckoutItemValidationResult.Failure(emptyList())

  /**
   * Same result as the catalog overload, whatever names are passed, including an empty list.
   */
  override fun validateOnlineCheckoutForItem(variationNames: List<String>): OnlineCheckoutItemValidationResult =
      OnlineCheckoutItemValidationResult.Failure(emptyList())

  override val isCheckoutLinksBuyButtonEnabled = false
  override val isCreateLinkFlowV2Enabled = false
  override val isOnlineCheckoutTenderOptionEnabled = false
  override val isCheckoutFlowSplitQrAndPaymentLinkEnabled = false
  override val isQrCodeTenderOptionEnabled = false
  override val isCustomerFacingNameEnabled = false
  override val isOnlineCheckoutPayLinksEnabled = false
  override val isShareCheckoutLinkViaSmsEnabled = false

  override fun manageDtcSettings() = false
  override fun showPrintQrCode() = false
  override val isDtcSettingsSalesTaxEnabled = false
  override val isOnlineCheckoutSettingsEntryEnabled = false
  override val isOnlineCheckoutSettingsItemLinksEnabled = false
  override val isOnlineCheckoutSettingsDonationsEnabled = false
  override val isDiscountsForCartLinksEnabled = false
  /**
   * Observable.just emits false once and then completes, so subscribers get one value and no later
   * changes.
   */
  override val socPaymentStatusNotificationEnabled: Observable<Boolean> = Observable.just(false)
}
