/*
 * Builds the text telling a customer how points are earned, chosen from the accrual rules in
 * LoyaltySettings. Visit rules win over spend-rate rules, which win over item rules. When none is
 * set, the configured qualifying purchase description is used. The text can optionally be wrapped
 * in a phrase that also mentions redeeming for rewards.
 */
package com.squareup.loyalty

import com.squareup.money.Shorter
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.AccrualRules
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

open class LoyaltyRulesFormatter @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val res: Res,
  @Shorter private val moneyFormatter: Formatter<Money>
) {
  /**
   * The res parameter shadows the injected one, so every phrase built here comes from the
   * argument.
   */
  open fun loyaltyProgramRequirements(
    res: Res,
    includeRedeemCopy: Boolean = false
  ): String {
    val rules: AccrualRules? = loyaltySettings.accrualRules()

    val visitRules = rules?.visit_rules
    val spendRateRules = rules?.spend_rate_rules

    // The first non-null rule wins: with both visit and spend-rate rules present, the spend-rate
    // rule is ignored.
    val requirements = when {
      visitRules != null -> {
        val resId =
          if (visitRules.minimum_spend != null)
            R.string.loyalty_rule_visit_with_minimum
          else
            R.string.loyalty_rule_visit
        // Throws if a visit rule has no points; without a minimum spend the plain visit string is
        // used.
        formatRequirement(res, this, resId, visitRules.points!!, visitRules.minimum_spend)
      }
      spendRateRules != null -> {
        formatRequirement(res, this, R.string.loyalty_rule_spend, spendRateRules.points!!, spendRateRules.spend)
      }
      rules?.item_rules != null -> {
        pointsTermsFormatter.plural(R.string.loyalty_rule_item, res)
      }
      else -> {
        // A null description gives an empty string.
        loyaltySettings.qualifyingPurchaseDescription().orEmpty()
      }
    }
    return if(includeRedeemCopy) {
      res.phrase(R.string.loyalty_rule_and_redeem_for_rewards)
          .put("points_rule", requirements)
          .put(
              "redeem_for_rewards",
              pointsTermsFormatter.plural(R.string.loyalty_rule_redeem_for_rewards, res)
          )
          .format()
          .toString()
    } else {
      requirements
    }
  }

  /**
   * Both call sites pass this as formatter; points.toInt() keeps only the low 32 bits for values
   * outside the Int range.
   */
  private fun formatRequirement(
    res: Res,
    formatter: LoyaltyRulesFormatter,
    resId: Int,
    points: Long,
    minimumSpend: Money?
  ) =
    res.phrase(resId)
      .put("points", formatter.pointsTermsFormatter.formatNumber(points))
      .putOptional("points_terminology", formatter.pointsTermsFormatter.getTerm(points.toInt()))
      .putOptional("minimum_amount", formatter.moneyFormatter.format(minimumSpend))
      .format()
      .toString()

  /**
   * Uses the injected Res and leaves out the redeem copy.
   */
  open fun loyaltyProgramRequirements(): String {
    return loyaltyProgramRequirements(res)
  }
}
