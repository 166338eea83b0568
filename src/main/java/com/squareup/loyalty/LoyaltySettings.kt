package com.squareup.loyalty

import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.server.account.status.AccrualRules
import com.squareup.server.account.status.ExpirationPolicy
import com.squareup.server.account.status.RewardTier
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * This interface provides access to a wide variety of utilities/settings for the loyalty program.
 */
interface LoyaltySettings {
  /**
   * How long the loyalty screens are visible before automatically returning to the main screen.
   */
  var loyaltyScreenTimeoutSeconds: Long
  /**
   * Converts seconds to milliseconds and narrows the result to Int. For example, the default of 60
   * seconds gives 60000.
   */
  fun getLoyaltyScreenTimeoutMillis() = TimeUnit.SECONDS.toMillis(loyaltyScreenTimeoutSeconds).toInt()

  fun rewardTiers(): List<RewardTier>?
  fun accrualRules(): AccrualRules?
  val expirationPolicy: ExpirationPolicy?

  val loyaltyTermsOfService: LoyaltyTermsOfService?

  val prefillPhoneRules: PrefillPhoneRules

  var isLoyaltyScreensEnabled: Boolean
  fun isLoyaltyScreensEnabledObservable(): Observable<Boolean>

  val merchantName: String
  fun canRedeemPoints(): Boolean
  val merchantProfileImageUrl: String?
  /** This contains the name for a single point. */
  val subunitName: String?

  val isCashAppIntegrationEnabled: Boolean

  fun isLoyaltyCardLinkedRedemptionEnabled(): Boolean

  fun setLoyaltyCardLinkedRedemptionEnabled(isEnabled: Boolean)

  fun pointsTerms(): PointsTerms

  /**
   * A qualifying purchase is a purchase where the user's contact is updated with points.
   */
  @Deprecated(message = "Use LoyaltyRulesFormatter instead so it translates for the device.")
  fun qualifyingPurchaseDescription(): String?

  /**
   * Whether loyalty events that did not change the points total are shown.
   */
  var showNonQualifyingLoyaltyEvents: Boolean

  fun shouldShowMerchantBackgroundInCheckout(): Boolean

  val isLoyaltyProgramActive: Boolean

  fun loyaltyProgramActive(): Observable<Boolean>

  fun hasLoyaltyProgram(): Boolean

  /**
   * The rules for when to prefill the phone number into the input field on the UI.
   */
  enum class PrefillPhoneRules {
    CanUseAnySource,
    CanUseThisTransactionsSmsReceipt,
    CanNeverPrefill
  }

  companion object {
    /**
     * Sixty seconds, which getLoyaltyScreenTimeoutMillis turns into 60000.
     */
    const val DEFAULT_LOYALTY_SCREEN_TIMEOUT_SECONDS = 60L
  }
}
