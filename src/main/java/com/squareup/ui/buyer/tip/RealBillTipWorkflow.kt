/*
 * Shows the shared tip workflow and lets the buyer switch to a language picker and back, using the
 * screenState field to choose which child renders. A language picked there replaces buyerLocale,
 * which feeds the tip props on the next render. An entered tip is written onto the transaction's
 * tipping payment before TipEntered is emitted, and exiting emits Exit. State survives restarts as
 * parcelled snapshot bytes. A reader worker runs for as long as this workflow renders.
 */
package com.squareup.ui.buyer.tip

import android.os.Parcel
import com.squareup.buyer.language.BuyerLanguageSelectionOutput.Canceled
import com.squareup.buyer.language.BuyerLanguageSelectionOutput.LanguageSelected
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.buyer.language.GlobalStateBuyerLanguageSelectionWorkflow
import com.squareup.checkoutflow.core.tip.TipOutput.ExitTip
import com.squareup.checkoutflow.core.tip.TipOutput.SelectingLanguage
import com.squareup.checkoutflow.core.tip.TipOutput.TipEntered
import com.squareup.checkoutflow.core.tip.TipProps
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.payment.Transaction
import com.squareup.ui.buyer.tip.BillTipScreenState.LanguageSelection
import com.squareup.ui.buyer.tip.BillTipScreenState.SelectTip
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

internal class RealBillTipWorkflow @Inject constructor(
  private val transaction: Transaction,
  private val tipReaderWorker: TipReaderHandlerWorker,
  private val tipWorkflow: TipWorkflow,
  private val buyerLanguageWorkflow: GlobalStateBuyerLanguageSelectionWorkflow,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val countryCodeProvider: MerchantCountryCodeProvider
) : StatefulWorkflow<Unit, BillTipState, BillTipResult, Screen<*, *>>(),
  BillTipWorkflow {

  /**
   * Resumes the saved step and locales when a non-empty snapshot exists; otherwise starts on tip
   * selection with the override's current locales.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): BillTipState {
    // Restore the parcelled state when the snapshot holds any bytes.
    snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it must be rewound or
          // the read below finds nothing.
          parcel.setDataPosition(0)
          // The !! throws if the parcel holds a null instead of a BillTipState.
          val restored = parcel.readParcelable<BillTipState>(Snapshot::class.java.classLoader)!!
          parcel.recycle()
          return restored
        }
    return BillTipState(
        buyerLocaleOverride.deviceLocale,
        buyerLocaleOverride.buyerLocale,
        SelectTip
    )
  }

  /**
   * Writes the state as the parcelled bytes that initialState reads back.
   */
  override fun snapshotState(state: BillTipState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    props: Unit,
    state: BillTipState,
    context: RenderContext
  ): Screen<*, *> {
    // Declared on every render so the worker keeps running in both steps.
    context.runningWorker(tipReaderWorker)

    return when (state.screenState) {
      is LanguageSelection -> context.renderChild(buyerLanguageWorkflow, Unit) {
        when (it) {
          is LanguageSelected -> action {
            // A picked language becomes the buyer locale, and the flow returns to tip selection.
            this.state = this.state.copy(buyerLocale = it.locale, screenState = SelectTip)
          }
          is Canceled -> action {
            // Cancelling returns to tip selection and keeps the earlier buyer locale.
            this.state = this.state.copy(screenState = SelectTip)
          }
        }
      }
      is SelectTip -> {
        context.renderChild(tipWorkflow, createTipProps(state.buyerLocale)) {
          when (it) {
            is TipEntered -> {
              // Runs when the child emits, before the action is applied, so the tip is on the
              // payment by the time the parent sees TipEntered.
              transaction.requireTippingPayment().setTip(it.amount, it.percentage)
              action {
                setOutput(BillTipResult.TipEntered)
              }
            }
            is SelectingLanguage -> action {
              this.state = this.state.copy(screenState = LanguageSelection)
            }
            is ExitTip -> action {
              setOutput(BillTipResult.Exit)
            }
          }
        }
      }
    }
  }

  private fun createTipProps(buyerLocale: Locale): TipProps {
    // Uses the existing payment's tender amount when there is one, otherwise the transaction's
    // amount due.
    val amountDue = if (transaction.hasPayment()) {
      transaction.requirePayment().tenderAmount
    } else {
      transaction.amountDue
    }
    val payment = transaction.requireTippingPayment()
    return TipProps(
        amountDue = amountDue,
        autoGratuity = transaction.takeIf { it.hasAutoGratuity() }
            ?.let { AutoGratuity.HasAutoGratuity(it.autoGratuityAmountDue) }
            ?: AutoGratuity.NoAutoGratuity,
        cardLinkedDiscountedAmount = transaction.asBillPayment()
            ?.postAuthDiscountedAmount
            ?.let { CardLinkedDiscountedAmount.Discount(it) }
            ?: CardLinkedDiscountedAmount.NoDiscount,
        isUsingCustomAmounts = transaction.tipSettings.isUsingCustomAmounts,
        buyerLocale = buyerLocale,
        tipOptions = payment.tipOptions,
        customTipMaxMoney = payment.customTipMaxMoney,
        countryCode = countryCodeProvider.countryCode
    )
  }
}
