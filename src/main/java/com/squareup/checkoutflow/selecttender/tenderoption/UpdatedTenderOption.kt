package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.analytics.RegisterTapName
import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * A tender option that brings its own workflow. The select method screen asks its strategies for
 * the row's title, whether it is enabled and an optional value shown beside it; selecting the row
 * logs [tapName] and launches [workflow].
 */
class UpdatedTenderOption(
  val tapName: RegisterTapName,
  val titleStrategy: (DisplayData) -> String,
  val isEnabledStrategy: (DisplayData) -> Boolean,
  val workflow: Workflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>,
  val valueStrategy: (DisplayData) -> TenderOptionValue? = { null }
) {

  /** Selecting an option launches its workflow. */
  fun onTenderSelected(): TenderSelectedAction = TenderSelectedAction.LaunchWorkflow

  /**
   * What the strategies decide on.
   */
  data class DisplayData(
    val amountToCollect: Money,
    val isSplitTender: Boolean,
    val isConnectedToInternet: Boolean,
    val isInOfflineMode: Boolean,
    val isTakingPaymentForInvoice: Boolean,
    val cashAppBuyerDisplay: String?,
    val transactionMaximum: Money,
    val transactionMinimum: Money,
    val offlineModeSupported: Boolean
  )

  /**
   * Shown on the option's row beside its title: a plain label, or the text of a primary action.
   */
  sealed class TenderOptionValue {
    abstract val text: String

    data class TenderOptionLabelValue(override val text: String) : TenderOptionValue()
    data class TenderOptionActionValue(override val text: String) : TenderOptionValue()
  }

  /**
   * What selecting the option does: launch its workflow, or hand a result straight back.
   */
  sealed class TenderSelectedAction {
    object LaunchWorkflow : TenderSelectedAction()
    data class HandleResult(val result: TenderOptionResult) : TenderSelectedAction()
  }
}
