/*
 * Runs the split-tender flow. State picks which screen is shown: custom amount entry, a custom
 * even-split picker, or a dialog confirming cancellation of a completed tender. Render turns that
 * screen into a layer map, and UI callbacks send the private action classes below. Those actions
 * either change screen and amounts in state or emit a SeparateTenderResult to the parent.
 * Confirming a cancellation moves the tender from completed to cancelled, adds its amount back
 * into the amounts, and emits a result while staying on the amount screen. State survives through
 * a parcelable snapshot.
 */
package com.squareup.checkoutflow.separatetender

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.CancelSplitTender
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.ConfirmCanceledSingleSplitTender
import com.squareup.checkoutflow.separatetender.SeparateTenderResult.CustomSplitEntered
import com.squareup.checkoutflow.separatetender.SeparateTenderState.SeparateTenderScreen.ConfirmCancelSeparate
import com.squareup.checkoutflow.separatetender.SeparateTenderState.SeparateTenderScreen.CustomAmountSplit
import com.squareup.checkoutflow.separatetender.SeparateTenderState.SeparateTenderScreen.CustomEvenSplit
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyMath
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the SeparateTenderV2Workflow for the activity scope; each render returns a map from
 * PosLayering to the one legacy screen currently shown.
 */
@ContributesBinding(ActivityScope::class, SeparateTenderV2Workflow::class)
class RealSeparateTenderV2Workflow @Inject constructor(
  private val analytics: Analytics,
  private val currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>,
  private val moneyLocaleHelper: MoneyLocaleHelper
) : StatefulWorkflow<SeparateTenderInput, SeparateTenderState, SeparateTenderResult,
  Map<PosLayering, Screen<*, *>>>(), SeparateTenderV2Workflow {
  companion object {
    /**
     * Key passed to renderEditText1 so the amount field keeps its identity across renders.
     */
    private const val CUSTOM_AMOUNT_CHANGED_KEY = "CUSTOM_AMOUNT_CHANGED"
  }

  override fun initialState(
    props: SeparateTenderInput,
    snapshot: Snapshot?
  ): SeparateTenderState {
    // A saved snapshot wins over props, so restored state ignores any newer props; a fresh start
    // copies props and begins with no cancelled tenders.
    return snapshot?.toParcelable<SeparateTenderState>()
      ?: SeparateTenderState(
        amountRemaining = props.amountRemaining,
        maxSplits = props.maxSplits,
        amountEntered = props.amountEntered,
        billAmount = props.billAmount,
        maxSplitAmount = props.maxSplitAmount,
        completedTenders = props.completedTenders,
        cancelledTenders = emptyList()
      )
  }

  override fun render(
    props: SeparateTenderInput,
    state: SeparateTenderState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The edit row's enabled flag is true only for a positive entered amount; for example, 0 cents
    // sets it to false.
    val customSplitEnabled = state.amountEntered.amount > 0

    return when (val screen = state.screen) {
      CustomAmountSplit -> {
        val sink = context.actionSink
        // The title shows maxSplitAmount and the help banner fills in amountRemaining and
        // billAmount. The field shows the entered amount only when it is positive, otherwise null
        // so the formatted-zero hint appears. Each text change is scrubbed and parsed into a
        // CustomAmountChanged action.
        val splitTenderData = SeparateTenderData(
          title = moneyFormatter.format(state.maxSplitAmount).toString(),
          helpBannerData = SeparateTenderData.HelpBannerData(
            helpTextModel = PhraseModel(R.string.split_tender_amount_remaining_help_text)
              .with(
                "amount_remaining",
                moneyFormatter.format(state.amountRemaining).toString()
              ).with(
                "total",
                moneyFormatter.format(state.billAmount).toString()
              )
          ),
          editTenderRowData = SeparateTenderData.EditTenderRowData(
            enabled = customSplitEnabled,
            hint = moneyFormatter.format(
              moneyLocaleHelper.extractMoney("0")
            ).toString(),
            amountHandler = context.renderEditText1(
              state.amountEntered.takeIf { MoneyMath.isPositive(it) }
                ?.let { moneyFormatter.format(it).toString() },
              CUSTOM_AMOUNT_CHANGED_KEY
            ) { amount ->
              CustomAmountAction.CustomAmountChanged(
                MaxMoneyScrubber(
                  moneyLocaleHelper,
                  moneyFormatter,
                  state.maxSplitAmount
                ).scrub(amount)
                  .let {
                    // Text is scrubbed by a MaxMoneyScrubber built with maxSplitAmount. A null
                    // result is read as "0", and text that still fails to parse becomes zero in
                    // the injected currency.
                    moneyLocaleHelper.extractMoney(
                      it ?: "0"
                    ) ?: MoneyBuilder.of(0L, currencyCode)
                  }
              )
            },
            nextClickListener = {
              sink.send(
                CustomAmountAction.CustomAmountDoneSelected(
                  analytics = analytics
                )
              )
            }
          ),
          evenSplitsTenderRowData = SeparateTenderData.EvenSplitsTenderRowData(
            maxSplits = state.maxSplits,
            customSplitClickListener = {
              sink.send(CustomAmountAction.CustomSplitSelected)
            },
            evenSplitClickListener = { numberOfSplits ->
              sink.send(
                CustomAmountAction.EvenSplitSelected(analytics, numberOfSplits)
              )
            }
          ),
          completedTendersData = state.completedTenders
            .map { completedTenderData ->
              SeparateTenderData.CompletedTenderData(completedTenderData) {
                // Each completed tender row captures its own data, so tapping it opens the cancel
                // dialog for that specific tender.
                sink.send(CustomAmountAction.TenderToCancelSelected(completedTenderData))
              }
            },
          onCancelSelected = {
            sink.send(
              CustomAmountAction.CancelSelected(analytics)
            )
          }
        )

        // The custom amount screen is wrapped as a legacy screen on the CARD layer.
        splitTenderData.asLegacyScreen().toPosLayer(CARD)
      }

      // The even-split picker is offered up to state.maxSplits, using maxSplitAmount as the amount
      // left to divide.
      CustomEvenSplit -> {
        val sink = context.actionSink
        SeparateTenderCustomEvenSplitScreenData(
          billAmountRemaining = state.maxSplitAmount,
          maxSplits = state.maxSplits,
          onCancelSelected = {
            sink.send(CustomEvenSplitAction.CancelSelected)
          },
          onEvenSplitSelected = { numberOfSplits ->
            sink.send(
              CustomEvenSplitAction.EvenSplitSelected(analytics, numberOfSplits)
            )
          }
        )
          .asLegacyScreen()
          .toPosLayer(CARD)
      }

      is ConfirmCancelSeparate -> {
        // The dialog captures the tender carried by the ConfirmCancelSeparate screen, so Confirm
        // cancels exactly the tender that was tapped.
        val sink = context.actionSink
        SeparateTenderCancelScreenData(
          onConfirmedCancelTender = {
            sink.send(
              ConfirmCancelSeparateAction.Confirm(screen.tenderToCancel)
            )
          },
          onCanceledCancelTender = {
            sink.send(ConfirmCancelSeparateAction.Cancel)
          }
        )
          .asLegacyScreen()
          .toPosLayer(DIALOG)
      }
    }
  }

  /**
   * Parcels the whole state; initialState reads this back with toParcelable.
   */
  override fun snapshotState(state: SeparateTenderState): Snapshot = state.toSnapshot()

  /**
   * Actions sent from the custom amount screen.
   */
  private sealed class CustomAmountAction
    : WorkflowAction<SeparateTenderInput, SeparateTenderState, SeparateTenderResult>() {
    // Only switches screens; nothing is emitted and the amounts stay unchanged.
    object CustomSplitSelected : CustomAmountAction() {
      override fun Updater.apply() {
        state = state.copy(
          screen = CustomEvenSplit
        )
      }
    }

    data class CustomAmountChanged(
      private val newAmount: Money
    ) : CustomAmountAction() {

      override fun Updater.apply() {
        // Remaining is derived from maxSplitAmount rather than the previous remaining, so repeated
        // edits don't accumulate; for example, a max of 3000 cents with 1200 entered gives 1800
        // remaining.
        val newAmountRemaining = MoneyMath.subtract(state.maxSplitAmount, newAmount)

        state = state.copy(
          screen = CustomAmountSplit,
          amountRemaining = newAmountRemaining,
          amountEntered = newAmount
        )
      }
    }

    data class CancelSelected(
      private val analytics: Analytics
    ) : CustomAmountAction() {
      override fun Updater.apply() {
        // Logs the dismissal before emitting, then reports the cancelled tenders so the parent
        // learns which tenders were voided during this session.
        analytics.logAction(
          RegisterActionName.SPLIT_TENDER_DISMISS_SPLIT
        )
        setOutput(
          CancelSplitTender(
            cancelledTenders = state.cancelledTenders
          )
        )
      }
    }

    data class CustomAmountDoneSelected(
      private val analytics: Analytics
    ) : CustomAmountAction() {
      override fun Updater.apply() {
        // Logs the custom split, then emits the amount already held in state; state itself is left
        // unchanged.
        analytics.logAction(
          RegisterActionName.SPLIT_TENDER_CUSTOM_SPLIT
        )
        setOutput(
          CustomSplitEntered(
            cancelledTenders = state.cancelledTenders,
            splitAmount = state.amountEntered
          )
        )
      }
    }

    data class TenderToCancelSelected(
      private val cancelledTender: SeparateTenderCompletedTenderData
    ) : CustomAmountAction() {
      override fun Updater.apply() {

        // Only opens the confirmation dialog; the tender stays completed until Confirm runs.
        state = state.copy(
          screen = ConfirmCancelSeparate(cancelledTender)
        )
      }
    }

    data class EvenSplitSelected(
      private val analytics: Analytics,
      private val numberOfSplits: Long
    ) : CustomAmountAction() {
      override fun Updater.apply() {
        // Splits above maxSplits throw IllegalStateException; with maxSplits 4, a request for 5
        // throws. No lower bound is checked here.
        if (numberOfSplits > state.maxSplits) {
          error("Tried to enter $numberOfSplits when max is ${state.maxSplits}")
        }

        val numberOfSplitsEntered = numberOfSplits
        // Analytics is logged before the result is emitted.
        analytics.logEvent(SplitTenderEvenSplitEvent(numberOfSplitsEntered))
        setOutput(
          SeparateTenderResult.EvenSplitSelected(
            cancelledTenders = state.cancelledTenders,
            numberOfSplits = numberOfSplits
          )
        )
      }
    }
  }

  /**
   * Actions sent from the custom even-split picker.
   */
  private sealed class CustomEvenSplitAction
    : WorkflowAction<SeparateTenderInput, SeparateTenderState, SeparateTenderResult>() {
    // Returns to the custom amount screen without changing any amounts.
    object CancelSelected : CustomEvenSplitAction() {
      override fun Updater.apply() {
        state = state.copy(
          screen = CustomAmountSplit
        )
      }
    }

    // Same check, logging and output as the even-split action on the custom amount screen, but
    // reached from the picker.
    data class EvenSplitSelected(
      private val analytics: Analytics,
      private val numberOfSplits: Long
    ) : CustomEvenSplitAction() {
      override fun Updater.apply() {
        if (numberOfSplits > state.maxSplits) {
          error("Tried to enter $numberOfSplits when max is ${state.maxSplits}")
        }

        val numberOfSplitsEntered = numberOfSplits
        analytics.logEvent(SplitTenderEvenSplitEvent(numberOfSplitsEntered))
        setOutput(
          SeparateTenderResult.EvenSplitSelected(
            cancelledTenders = state.cancelledTenders,
            numberOfSplits = numberOfSplits
          )
        )
      }
    }
  }

  /**
   * Actions sent from the cancel-tender confirmation dialog.
   */
  private sealed class ConfirmCancelSeparateAction
    : WorkflowAction<SeparateTenderInput, SeparateTenderState, SeparateTenderResult>() {

    data class Confirm(
      private val tenderToCancel: SeparateTenderCompletedTenderData
    ) : ConfirmCancelSeparateAction() {

      override fun Updater.apply() {
        // List minus removes the first element equal to the tender, and plus appends it, so the
        // tender moves from one list to the other.
        val newCompleted = state.completedTenders - tenderToCancel
        val newCancelled = state.cancelledTenders + tenderToCancel

        // The cancelled tender's amount is added back to both totals; for example, 1000 remaining
        // and 1000 max with a 500 tender become 1500 each. amountEntered is left as it was.
        val newAmountRemaining = MoneyMath.sum(state.amountRemaining, tenderToCancel.amount)
        val newMaxSplitAmount = MoneyMath.sum(state.maxSplitAmount, tenderToCancel.amount)

        state = state.copy(
          screen = CustomAmountSplit,
          completedTenders = newCompleted,
          cancelledTenders = newCancelled,
          amountRemaining = newAmountRemaining,
          maxSplitAmount = newMaxSplitAmount
        )

        // Reads state after the update, so the emitted list already includes the tender just
        // cancelled; state changes and output happen in this one action.
        setOutput(
          ConfirmCanceledSingleSplitTender(
            cancelledTenders = state.cancelledTenders,
            tenderCancelled = tenderToCancel
          )
        )
      }
    }

    // Dismisses the dialog and returns to the amount screen with the tender still completed.
    object Cancel : ConfirmCancelSeparateAction() {
      override fun Updater.apply() {
        state = state.copy(
          screen = CustomAmountSplit
        )
      }
    }
  }
}
