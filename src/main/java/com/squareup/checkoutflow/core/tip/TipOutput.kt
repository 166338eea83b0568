package com.squareup.checkoutflow.core.tip

import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/**
 * The output of the Tip [Workflow] upon completion.
 */
public sealed class TipOutput {

  /**
   * @param amount the selected tip amount
   * @param percentage the selected percentage, or null for a custom tip amount
   */
  data class TipEntered(
    val amount: Money,
    val percentage: Percentage?
  ) : TipOutput()

  /** User has elected to change the [Language]. **/
  object SelectingLanguage : TipOutput()

  /**
   * Carries no amount or percentage, unlike [TipEntered].
   */
  object ExitTip : TipOutput()
}
