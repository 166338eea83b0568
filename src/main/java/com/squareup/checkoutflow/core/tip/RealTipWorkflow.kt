/*
 * Runs the buyer tip step of checkout as a workflow with two states: it starts on quick tip
 * choices and can switch to free-form custom entry, and each state renders its own screen. Screen
 * events become actions that either change the state or send an output to the parent: a tip
 * entered, an exit, or a language selection. Both screens build their title and subtitle from the
 * current tip, and a zero tip counts as no tip. The state is written to a snapshot as a parcel, so
 * a custom amount that is still being typed can be restored.
 */
package com.squareup.checkoutflow.core.tip

import android.os.Parcel
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName.TIP_SELECTED_ZERO
import com.squareup.checkoutflow.core.tip.TipOutput.ExitTip
import com.squareup.checkoutflow.core.tip.TipOutput.SelectingLanguage
import com.squareup.checkoutflow.core.tip.TipOutput.TipEntered
import com.squareup.checkoutflow.core.tip.TipScreen.Event.BuyerLanguageClicked
import com.squareup.checkoutflow.core.tip.TipScreen.Event.CustomTipClicked
import com.squareup.checkoutflow.core.tip.TipScreen.Event.ExitTipClicked
import com.squareup.checkoutflow.core.tip.TipScreen.Event.TipSelected
import com.squareup.checkoutflow.core.tip.TipState.CustomTip
import com.squareup.checkoutflow.core.tip.TipState.QuickTip
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection.HasTip
import com.squareup.dagger.ActivityScope
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.requireMoney
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the TipWorkflow implementation in the activity scope.
 */
@ContributesBinding(ActivityScope::class, boundType = TipWorkflow::class)
internal class RealTipWorkflow @Inject constructor(
  private val currencyCode: CurrencyCode,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val analytics: Analytics,
  private val textCreator: BuyerActionBarTextCreator
) :
  StatefulWorkflow<TipProps, TipState, TipOutput, Screen<*, *>>(), TipWorkflow {

  override fun initialState(
    props: TipProps,
    snapshot: Snapshot?
  ): TipState =
    // Restores the parcelled state written by snapshotState; an empty snapshot starts over.
    snapshot?.bytes()?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      // unmarshall copies the raw snapshot bytes into the parcel and leaves the read position at
      // their end.
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Rewinding is required; without it readParcelable would start reading past the data.
      parcel.setDataPosition(0)
      // The not-null assertion throws if the parcel holds no TipState, instead of quietly falling
      // back to QuickTip.
      val restored = parcel.readParcelable<TipState>(Snapshot::class.java.classLoader)!!
      // The parcel goes back to the pool only after the state has been read out of it.
      parcel.recycle()
      restored
    } ?: QuickTip

  /**
   * Writes the parcelable TipState that initialState reads back.
   */
  override fun snapshotState(state: TipState): Snapshot = state.toSnapshot()

  override fun render(
    props: TipProps,
    state: TipState,
    context: RenderContext
  ): Screen<*, *> {
    return when (state) {
      is QuickTip -> {
        // The quick tip title and subtitle always use a zero tip, so they show the no-tip wording
        // while options are on screen.
        TipScreen(
          currencyCode,
          props.amountDue,
          props.autoGratuity is AutoGratuity.HasAutoGratuity,
          props.isUsingCustomAmounts,
          props.buyerLocale,
          textCreator.createTitle(
            props.buyerLocale,
            props.amountDue,
            getTipSelection(Money(0L, currencyCode))
          ),
          textCreator.createSubtitle(
              props.buyerLocale,
              props.autoGratuity,
              props.cardLinkedDiscountedAmount,
              getTipSelection(Money(0L, currencyCode)),
              props.amountDue,
              countryCode = props.countryCode
          ),
          props.tipOptions
        ) { event ->
          context.actionSink.send(
            when (event) {
              is TipSelected -> {
                // A zero choice logs a tap instead of the suggested-tip event, so "no tip" is
                // counted apart; either way the chosen money and percentage are output unchanged.
                if (event.money.amount != 0L) {
                  analytics.logEvent(SuggestedTipEvent(event.money.toString()))
                } else analytics.logTap(TIP_SELECTED_ZERO)
                action { setOutput(TipEntered(event.money, event.percentage)) }
              }
              // Custom entry starts with empty text, which the CustomTip branch renders as a zero
              // tip.
              CustomTipClicked -> action { this.state = CustomTip("") }
              ExitTipClicked -> action { setOutput(ExitTip) }
              BuyerLanguageClicked -> action { setOutput(SelectingLanguage) }
            }
          )
        }.asLegacyScreen()
      }
      is CustomTip -> {
        // Only the parsed amount is kept, and it is re-tagged with this workflow's currency code,
        // so the output tip always uses the injected currency.
        val tipMoney = if (state.tipInput.isEmpty()) Money(0L, currencyCode) else Money(
          moneyLocaleHelper.requireMoney(state.tipInput).amount,
          currencyCode
        )
        TipInputScreen(
          currencyCode,
          props.amountDue,
          props.customTipMaxMoney,
          props.buyerLocale,
          textCreator.createTitle(
            props.buyerLocale,
            props.amountDue,
            getTipSelection(tipMoney)
          ),
          textCreator.createSubtitle(
              buyerLocale = props.buyerLocale,
              autoGratuity = props.autoGratuity,
              cardLinkedDiscountedAmount = props.cardLinkedDiscountedAmount,
              tipSelection = getTipSelection(tipMoney),
              amountDue = props.amountDue,
              countryCode = props.countryCode
            ),
          context.renderEditText1(state.tipInput, "tip") {
            // Each edit replaces the state with the new text, so the next render parses the tip
            // again.
            action { this.state = CustomTip(it) } },
          {
            // Going back returns to the quick choices and discards the typed text.
            context.actionSink.send(action { this.state = QuickTip })
          },
          {
            // The rate is the tip over the amount due; for example, 150 on 1000 gives 0.15.
            val percentage = Percentage.fromRate(
              tipMoney.amount.toDouble() / props.amountDue.amount
            )

            context.actionSink.send(
              action {
                // Logging runs inside the action, so it happens only when the action is applied,
                // right before the output.
                analytics.logEvent(CustomTipEvent(tipMoney.toString()))
                setOutput(TipEntered(tipMoney, percentage))
              }
            )
          }
        ).asLegacyScreen()
      }
    }
  }

  /**
   * Only a positive amount counts as a tip; zero or any lower amount maps to NoTip.
   */
  private fun getTipSelection(tipAmount: Money): TipSelection = when {
    tipAmount.amount > 0L -> HasTip(tipAmount)
    else -> TipSelection.NoTip
  }
}
