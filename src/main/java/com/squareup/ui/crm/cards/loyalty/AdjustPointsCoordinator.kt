/*
 * Wires the adjust-points card when it attaches. The reason radio group and the amount field both
 * report to the runner. A combined stream of the runner's current adjustment and loading state
 * then redraws the action bar, the projected balance and the error bar. Only the reason group for
 * the chosen direction stays visible. The reasonChosen flag lives in the coordinator, and
 * updateBar reads it only when the combined stream emits.
 */
package com.squareup.ui.crm.cards.loyalty

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.IncrementPointsReason
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen.AdjustPointsLoadingState
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen.Runner.AdjustmentType
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.ui.setBackHandler
import shadow.com.squareup.coordinators.Coordinator

/**
 * Takes how many points to add or remove and why; the balance after it shows as it is typed, and
 * save stays off until a reason and a non-zero amount are given.
 */
class AdjustPointsCoordinator(
  private val runner: AdjustPointsScreen.Runner,
  private val loyaltySettings: LoyaltySettings,
  private val res: Res,
  private val errorsBarPresenter: ErrorsBarPresenter,
  private val pointsTermsFormatter: PointsTermsFormatter
) : Coordinator() {
  /**
   * Becomes true when the first reason is checked and is never set back to false here; it gates
   * Save together with a positive amount.
   */
  private var reasonChosen = false

  override fun attach(view: View) {
    super.attach(view)
    // The direction chosen on the balance screen; it decides which reason group is hidden, the
    // title of the bar and the sign applied to the balance.
    val adding = runner.adjustmentType == AdjustmentType.ADD
    val actionBar = ActionBarView.findIn(view)
    val amount = Views.findById<EditText>(view, R.id.crm_adjust_points_amount)
    val newBalance = Views.findById<TextView>(view, R.id.crm_adjust_points_new_balance)
    val reasons = Views.findById<RadioGroup>(view, R.id.crm_adjust_points_reasons)
    // Hides the opposite direction's reasons: when adding, the decrement group goes, so only
    // increment reasons can be checked.
    Views.findById<View>(view, if (adding) R.id.crm_adjust_points_decrement_reasons else R.id.crm_adjust_points_increment_reasons)
        .visibility = View.GONE
    Views.findById<View>(view, R.id.crm_adjust_points_sms_disclaimer).visibility =
        if (runner.shouldShowSmsDisclaimer()) View.VISIBLE else View.GONE

    // Rebuilds the whole bar config on every emission. Save is enabled only with a reason, an
    // amount above 0 and no load in flight. For example, 5 points with a reason while LOADING
    // stays disabled until the state changes.
    fun updateBar(adjustment: Int, state: AdjustPointsLoadingState) = actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.BACK_ARROW,
                res.getString(if (adding) R.string.crm_loyalty_add_points else R.string.crm_loyalty_remove_points)
            )
            .showUpButton { runner.closeAdjustPointsScreen() }
            .setPrimaryButtonText(res.getString(R.string.save))
            .setPrimaryButtonEnabled(
                reasonChosen && adjustment > 0 && state != AdjustPointsLoadingState.LOADING
            )
            .showPrimaryButton { runner.saveAdjustmentAmount() }
            .build()
    )

    view.setBackHandler { runner.closeAdjustPointsScreen() }
    // Checking any radio button counts as choosing a reason, including the first check.
    reasons.setOnCheckedChangeListener { _, id ->
      reasonChosen = true
      // Any id other than the four listed falls to SuspiciousActivity, so a new radio button
      // without its own branch here is saved as that reason.
      runner.setAdjustReason(
          when (id) {
            R.id.crm_adjust_points_complimentary -> IncrementPointsReason.ComplimentaryPoints
            R.id.crm_adjust_points_missed -> IncrementPointsReason.MissedPointsInTransaction
            R.id.crm_adjust_points_accidental -> DecrementPointsReason.PointsAccidentallyAwarded
            R.id.crm_adjust_points_refunded -> DecrementPointsReason.TransactionRefunded
            else -> DecrementPointsReason.SuspiciousActivity
          }
      )
      // Enters the current amount again after the reason, so the bar can be rebuilt with
      // reasonChosen now set. Empty or non-numeric text counts as 0.
      runner.enterAdjustment(amount.text.toString().toIntOrNull() ?: 0)
    }
    amount.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        // Every edit reports the parsed amount. Blank text, text that isn't an integer and values
        // too large for Int all become 0.
        runner.enterAdjustment(s.toString().toIntOrNull() ?: 0)
      }
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    })

    // combineLatest emits nothing until both runner streams have emitted once, so the bar and the
    // balance are not drawn until then.
    io.reactivex.Observable.combineLatest(
        runner.currentAdjustment(), runner.adjustPointsLoadingState(),
        io.reactivex.functions.BiFunction { a: Int, s: AdjustPointsLoadingState -> a to s }
    ).subscribeWith(view) { (adjustment, state) ->
      updateBar(adjustment, state)
      // Projected balance: with 100 points, adding 20 shows 120 and removing 20 shows 80.
      var balance = runner.loyaltyStatusPoints + if (adding) adjustment else -adjustment
      // Clamps the result at 0 when the balance may not go negative: 10 points minus 25 shows 0
      // instead of -15. Only the shown value is clamped; the amount given to the runner is
      // unchanged.
      if (balance < 0 && !runner.canGoNegative()) balance = 0
      newBalance.text = pointsTermsFormatter.pointsWithSuffix(balance)
      // The error is keyed by ERROR_TAG, so any later emission that isn't ERROR removes that same
      // entry.
      if (state == AdjustPointsLoadingState.ERROR) {
        errorsBarPresenter.addError(ERROR_TAG, res.getString(R.string.crm_loyalty_adjust_points_failed))
      } else {
        errorsBarPresenter.removeError(ERROR_TAG)
      }
    }
  }

  private companion object {
    /**
     * addError and removeError must both use this string for the removal to find the entry.
     */
    const val ERROR_TAG = "adjust points"
  }
}
