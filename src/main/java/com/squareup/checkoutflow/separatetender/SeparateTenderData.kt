package com.squareup.checkoutflow.separatetender

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The split screen: a custom amount row, an even splits row and the tenders taken so far.
 *
 * @param title the most one tender can take, as the action bar shows it.
 */
data class SeparateTenderData(
  val title: String,
  val helpBannerData: HelpBannerData,
  val editTenderRowData: EditTenderRowData,
  val evenSplitsTenderRowData: EvenSplitsTenderRowData,
  val completedTendersData: List<CompletedTenderData>,
  val onCancelSelected: () -> Unit
) : LayerRendering {

  /** How much the bill still has due, of how much. */
  data class HelpBannerData(val helpTextModel: TextModel<CharSequence>)

  /** The custom amount field, and its next button, on when an amount is entered. */
  data class EditTenderRowData(
    val enabled: Boolean,
    val hint: String,
    val amountHandler: WorkflowEditableText,
    val nextClickListener: () -> Unit
  )

  /** Split evenly into up to [maxSplits] tenders, or into a custom number. */
  data class EvenSplitsTenderRowData(
    val maxSplits: Long,
    val customSplitClickListener: () -> Unit,
    val evenSplitClickListener: (Long) -> Unit
  )

  /** A tender taken; [cancelClickListener] asks to cancel it. */
  data class CompletedTenderData(
    val tender: SeparateTenderCompletedTenderData,
    val cancelClickListener: () -> Unit
  )
}
