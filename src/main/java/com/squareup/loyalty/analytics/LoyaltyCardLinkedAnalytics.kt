/*
 * Turns loyalty card-linked redemption moments into eventstream events and logs them through the
 * injected Analytics. These moments are the rewards screen being shown, rewards being declined, a
 * redemption being attempted, succeeding or failing, and no rewards being available. Each public
 * log method turns reward lists or the selected reward into JSON with the injected Gson and
 * converts balances to decimal strings. It then builds one private AppEvent data class and passes
 * it to logEvent. Every event uses the same catalog name and carries a fixed description naming
 * the moment. The class keeps no state between calls, so the methods can be called in any order.
 */
package com.squareup.loyalty.analytics

import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import java.io.Serializable
import javax.inject.Inject

/**
 * Logs loyalty card-linked redemption events to eventstream.
 */
class LoyaltyCardLinkedAnalytics @Inject constructor(
  private val eventStreamAnalytics: Analytics,
  private val gson: Gson
) {

  /**
   * Holds the catalog name shared by all six event classes and the description text each event
   * sends, so editing a string here changes what is emitted.
   */
  companion object {
    private const val LOYALTY_CARD_LINKED_REDEMPTION_CATALOG = "loyalty_card_linked_redemption"
    private const val REWARDS_AVAILABLE_SCREEN_SHOWN = "Rewards Available Screen Shown"
    private const val REWARD_REDEMPTION_ATTEMPTED = "Reward Redemption Attempted"
    private const val REWARD_REDEMPTION_SUCCEEDED = "Reward Redemption Succeeded"
    private const val SOMETHING_WENT_WRONG_FAILURE_TO_REDEEM_POINTS =
      "Something Went Wrong: Failure to Redeem Points"
    private const val NO_REWARDS_AVAILABLE = "No Rewards Available"
    private const val NO_THANKS_TO_AVAILABLE_REWARDS = "No Thanks to Available Rewards"

    // Sent as the post-transaction balance when none is known yet.
    private const val UNAVAILABLE_POST_TRANSACTION_BALANCE_MAGIC_NUMBER = -99999L
  }

  /**
   * The post-transaction balance is not known when a redemption is attempted, so it is fixed to
   * the sentinel as a Long, while the success and failure events send a real balance as a String.
   */
  private data class RewardRedemptionAttempted(
    val loyalty_card_linked_redemption_reward_info: String,
    val loyalty_card_linked_redemption_selected_reward: String,
    val loyalty_card_linked_redemption_pre_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_program_token: String?,
    val loyalty_card_linked_redemption_loyalty_account_token: String?,
  ) : AppEvent(LOYALTY_CARD_LINKED_REDEMPTION_CATALOG) {
    /**
     * Declared in the body, not the constructor, so Kotlin leaves it out of this data class's
     * equals, hashCode, toString and copy.
     */
    val loyalty_card_linked_redemption_description: String = REWARD_REDEMPTION_ATTEMPTED
    val loyalty_card_linked_redemption_post_txn_loyalty_balance: Long =
      UNAVAILABLE_POST_TRANSACTION_BALANCE_MAGIC_NUMBER
  }

  /**
   * Carries only the selected reward, without the full reward list, plus both balances as strings.
   */
  private data class RewardRedemptionSucceeded(
    val loyalty_card_linked_redemption_selected_reward: String,
    val loyalty_card_linked_redemption_pre_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_post_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_program_token: String?,
    val loyalty_card_linked_redemption_loyalty_account_token: String?,
  ) : AppEvent(LOYALTY_CARD_LINKED_REDEMPTION_CATALOG) {
    val loyalty_card_linked_redemption_description: String = REWARD_REDEMPTION_SUCCEEDED
  }

  /**
   * Has the same fields as the success event and differs only in its description.
   */
  private data class RewardRedemptionWentWrongFailedToRedeemPoints(
    val loyalty_card_linked_redemption_selected_reward: String,
    val loyalty_card_linked_redemption_pre_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_post_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_program_token: String?,
    val loyalty_card_linked_redemption_loyalty_account_token: String?,
  ) : AppEvent(LOYALTY_CARD_LINKED_REDEMPTION_CATALOG) {
    val loyalty_card_linked_redemption_description: String =
      SOMETHING_WENT_WRONG_FAILURE_TO_REDEEM_POINTS
  }

  /**
   * The screen is shown before any redemption, so the post-transaction balance is always the
   * sentinel.
   */
  private data class ScreenShown(
    val loyalty_card_linked_redemption_reward_info: String,
    val loyalty_card_linked_redemption_pre_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_program_token: String?,
    val loyalty_card_linked_redemption_loyalty_account_token: String?
  ) : AppEvent(LOYALTY_CARD_LINKED_REDEMPTION_CATALOG) {
    val loyalty_card_linked_redemption_description: String = REWARDS_AVAILABLE_SCREEN_SHOWN
    /**
     * Because this property has an initializer and no constructor parameter, callers cannot
     * override the sentinel.
     */
    val loyalty_card_linked_redemption_post_txn_loyalty_balance: Long =
      UNAVAILABLE_POST_TRANSACTION_BALANCE_MAGIC_NUMBER
  }

  /**
   * Carries no reward information at all, only balances and tokens.
   */
  private data class NoRewardsAvailable(
    val loyalty_card_linked_redemption_pre_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_post_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_program_token: String?,
    val loyalty_card_linked_redemption_loyalty_account_token: String?,
  ) : AppEvent(LOYALTY_CARD_LINKED_REDEMPTION_CATALOG) {
    val loyalty_card_linked_redemption_description: String = NO_REWARDS_AVAILABLE
  }

  private data class NoThanksToRewards(
    val loyalty_card_linked_redemption_reward_info: String,
    val loyalty_card_linked_redemption_pre_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_post_txn_loyalty_balance: String,
    val loyalty_card_linked_redemption_program_token: String?,
    val loyalty_card_linked_redemption_loyalty_account_token: String?
  ) : AppEvent(LOYALTY_CARD_LINKED_REDEMPTION_CATALOG) {
    val loyalty_card_linked_redemption_description: String = NO_THANKS_TO_AVAILABLE_REWARDS
  }

  /**
   * Gson writes this with its property names, so a reward with token abc and 150 points becomes
   * {"reward_token":"abc","points_required":150}.
   */
  data class AnalyticsReward(
    val reward_token: String,
    val points_required: Long,
  ) : Serializable

  fun logScreenShown(
    rewards: List<AnalyticsReward>,
    preTransactionBalance: Long,
    programToken: String?,
    accountToken: String?,
  ) {
    // A list becomes a JSON array string, and an empty list gives "[]".
    val rewardsInfo = gson.toJson(rewards)
    // Balances are sent as strings, so 1200L is logged as "1200".
    eventStreamAnalytics.logEvent(
      ScreenShown(
        rewardsInfo,
        preTransactionBalance.toString(),
        programToken,
        loyalty_card_linked_redemption_loyalty_account_token = accountToken
      )
    )
  }

  /**
   * Used when rewards were offered but declined; it records both balances along with the offered
   * list.
   */
  fun logNoThanks(
    rewards: List<AnalyticsReward>,
    preTransactionBalance: Long,
    postTransactionBalance: Long,
    programToken: String?,
    accountToken: String?,
  ) {
    eventStreamAnalytics.logEvent(
      NoThanksToRewards(
        gson.toJson(rewards),
        preTransactionBalance.toString(),
        postTransactionBalance.toString(),
        programToken,
        loyalty_card_linked_redemption_loyalty_account_token = accountToken
      )
    )
  }

  /**
   * Sends the full offered list and the chosen reward as two separate JSON strings; the post
   * balance comes from the event's sentinel.
   */
  fun logRedemptionAttempted(
    rewards: List<AnalyticsReward>,
    selectedReward: AnalyticsReward,
    preTransactionBalance: Long,
    programToken: String?,
    accountToken: String?,
  ) {
    eventStreamAnalytics.logEvent(
      RewardRedemptionAttempted(
        gson.toJson(rewards),
        gson.toJson(selectedReward),
        preTransactionBalance.toString(),
        programToken,
        loyalty_card_linked_redemption_loyalty_account_token = accountToken
      )
    )
  }

  /**
   * Records the chosen reward with the balances before and after redemption, each converted with
   * toString.
   */
  fun logRedemptionSucceeded(
    selectedReward: AnalyticsReward,
    preTransactionBalance: Long,
    postTransactionBalance: Long,
    programToken: String?,
    accountToken: String?,
  ) {
    eventStreamAnalytics.logEvent(
      RewardRedemptionSucceeded(
        gson.toJson(selectedReward),
        preTransactionBalance.toString(),
        postTransactionBalance.toString(),
        programToken,
        loyalty_card_linked_redemption_loyalty_account_token = accountToken
      )
    )
  }

  /**
   * Takes the same arguments as logRedemptionSucceeded; the only difference is the failure
   * description on the event.
   */
  fun logRedemptionFailedToRedeemPoints(
    selectedReward: AnalyticsReward,
    preTransactionBalance: Long,
    postTransactionBalance: Long,
    programToken: String?,
    accountToken: String?,
  ) {
    eventStreamAnalytics.logEvent(
      RewardRedemptionWentWrongFailedToRedeemPoints(
        gson.toJson(selectedReward),
        preTransactionBalance.toString(),
        postTransactionBalance.toString(),
        programToken,
        loyalty_card_linked_redemption_loyalty_account_token = accountToken
      )
    )
  }

  /**
   * Needs no rewards argument because this event has no reward fields.
   */
  fun logNoRewardsAvailable(
    preTransactionBalance: Long,
    postTransactionBalance: Long,
    programToken: String?,
    accountToken: String?,
  ) {
    eventStreamAnalytics.logEvent(
      NoRewardsAvailable(
        preTransactionBalance.toString(),
        postTransactionBalance.toString(),
        programToken,
        loyalty_card_linked_redemption_loyalty_account_token = accountToken
      )
    )
  }
}
