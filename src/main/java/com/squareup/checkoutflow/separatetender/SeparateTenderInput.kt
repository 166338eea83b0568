package com.squareup.checkoutflow.separatetender

import com.squareup.protos.common.Money

/**
 * What the split screens start from.
 *
 * @param amountEntered the amount of the tender being split off, as the custom amount field shows it.
 * @param amountRemaining what the split bill still has due after [amountEntered].
 * @param maxSplitAmount what the split bill still has due, the most one tender can take.
 * @param maxSplits the most tenders the remaining amount can be split into.
 * @param billAmount the whole bill.
 * @param completedTenders the tenders already taken on the bill.
 */
data class SeparateTenderInput(
  val amountEntered: Money,
  val amountRemaining: Money,
  val maxSplitAmount: Money,
  val maxSplits: Long,
  val billAmount: Money,
  val completedTenders: List<SeparateTenderCompletedTenderData>
)
