/*
 * Supplies LoyaltySettings values for when there is no loyalty program: every capability check
 * returns false, optional data is null, the merchant name is empty, and the observables emit one
 * value and then complete. The var properties are plain fields, so assigned values read back, but
 * nothing else here reacts to them.
 */
package com.squareup.loyalty

import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.server.account.status.AccrualRules
import com.squareup.server.account.status.ExpirationPolicy
import com.squareup.server.account.status.RewardTier
import io.reactivex.Observable
import javax.inject.Inject

class NoLoyaltySettings @Inject constructor() : LoyaltySettings {
  override val merchantName: String = ""
  override val subunitName: String? = null
  override val merchantProfileImageUrl: String? = null
  /**
   * PointsTermsFormatter's injected constructor calls this, so that formatter cannot be built from
   * this class.
   */
  override fun pointsTerms(): PointsTerms = throw UnsupportedOperationException(
      "NoLoyaltySettings.class shouldn't be used")

  override fun shouldShowMerchantBackgroundInCheckout() = false
  override fun isLoyaltyCardLinkedRedemptionEnabled() = false
  /**
   * The value is discarded, so isLoyaltyCardLinkedRedemptionEnabled stays false.
   */
  override fun setLoyaltyCardLinkedRedemptionEnabled(isEnabled: Boolean) = Unit
  override fun loyaltyProgramActive(): Observable<Boolean> = Observable.just(isLoyaltyProgramActive)
  override var isLoyaltyScreensEnabled: Boolean = false
  /**
   * Emits false even after isLoyaltyScreensEnabled has been set to true.
   */
  override fun isLoyaltyScreensEnabledObservable() = Observable.just(false)
  override var loyaltyScreenTimeoutSeconds: Long = 0
  override fun hasLoyaltyProgram() = false
  override fun canRedeemPoints() = false
  override fun rewardTiers(): List<RewardTier>? = null
  override var showNonQualifyingLoyaltyEvents: Boolean = false
  override val loyaltyTermsOfService: LoyaltyTermsOfService? = null
  override fun qualifyingPurchaseDescription(): String? = null
  override fun accrualRules(): AccrualRules? = null
  override val expirationPolicy: ExpirationPolicy? = null
  override var isCashAppIntegrationEnabled: Boolean = false
  override val prefillPhoneRules: LoyaltySettings.PrefillPhoneRules
    get() = LoyaltySettings.PrefillPhoneRules.CanUseAnySource
  override val isLoyaltyProgramActive: Boolean = false
}
