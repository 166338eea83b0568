/*
 * Declares what callers query to decide which online checkout, link, QR code, settings and
 * notification features are available, plus two checks of whether an item can be sold through
 * online checkout. Most members are plain Boolean reads. The two validation overloads differ only
 * in taking catalog objects or bare variation names.
 */
package com.squareup.onlinestore.restrictions

import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import io.reactivex.Observable

interface OnlineStoreRestrictions {
  val isOnlineCheckoutCheckoutFlowV2Enabled: Boolean
  val isCheckoutCartToOrderConversionEnabled: Boolean
  val isMultiLocationEnabled: Boolean

  /**
   * Checks whether the given item and its variations can be sold through online checkout.
   */
  fun validateOnlineCheckoutForItem(
    item: CatalogItem,
    variations: List<CatalogItemVariation>,
  ): OnlineCheckoutItemValidationResult

  /**
   * Checks whether the given variation names can be sold through online checkout.
   */
  fun validateOnlineCheckoutForItem(
    variationNames: List<String>,
  ): OnlineCheckoutItemValidationResult

  val isCheckoutLinksBuyButtonEnabled: Boolean
  val isCreateLinkFlowV2Enabled: Boolean

  val isOnlineCheckoutTenderOptionEnabled: Boolean
  val isCheckoutFlowSplitQrAndPaymentLinkEnabled: Boolean

  val isQrCodeTenderOptionEnabled: Boolean
  val isCustomerFacingNameEnabled: Boolean
  val isOnlineCheckoutPayLinksEnabled: Boolean

  val isShareCheckoutLinkViaSmsEnabled: Boolean
  fun manageDtcSettings(): Boolean
  fun showPrintQrCode(): Boolean
  val isDtcSettingsSalesTaxEnabled: Boolean
  val isOnlineCheckoutSettingsEntryEnabled: Boolean
  val isOnlineCheckoutSettingsItemLinksEnabled: Boolean

  val isOnlineCheckoutSettingsDonationsEnabled: Boolean
  val isDiscountsForCartLinksEnabled: Boolean
  /**
   * Unlike the other flags this is a stream, so it can deliver more than one value over time; the
   * no-op implementation emits a single false.
   */
  val socPaymentStatusNotificationEnabled: Observable<Boolean>
}
