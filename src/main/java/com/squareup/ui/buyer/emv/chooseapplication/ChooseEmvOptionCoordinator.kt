/*
 * Fills the option picker when its view attaches. It reads the ChooseEmvOptionScreen from the
 * view's context and the EMV scope runner from the view's component. It then sets the title, the
 * amount, one button per option and a cancel button, with text from the buyer-locale resources. A
 * button passes the screen's kind and the option's index to the runner, and cancel calls
 * cancelPayment().
 */
package com.squareup.ui.buyer.emv.chooseapplication

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.emv.EmvScopeComponent
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionScreen.Kind
import shadow.com.squareup.coordinators.Coordinator

/**
 * Shows the buyer, in the buyer's language, the amount and the options of a
 * [ChooseEmvOptionScreen]; the one picked goes to the chip payment's runner, and cancel ends the
 * chip payment.
 */
class ChooseEmvOptionCoordinator(
  @Suppress("UNUSED_PARAMETER") buyerScopeRunner: BuyerScopeRunner,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val buyerAmountTextProvider: BuyerAmountTextProvider
) : Coordinator() {
  override fun attach(view: View) {
    // The screen key carries the kind and option list, so nothing here depends on the
    // coordinator's constructor arguments.
    val screen = ContainerTreeKey.get<ChooseEmvOptionScreen>(view.context)
    val runner = Components.component(view, EmvScopeComponent::class.java).scopeRunner()
    // The title, account labels and cancel text use the buyer's locale resources rather than the
    // context's.
    val res = buyerLocaleOverride.buyerRes
    view.findViewById<TextView>(R.id.choose_emv_option_title).text = res.getString(
        if (screen.kind == Kind.APPLICATION) R.string.emv_choose_application else R.string.emv_choose_account
    )
    view.findViewById<TextView>(R.id.choose_emv_option_amount).text =
      buyerAmountTextProvider.getFormattedTotalAmount()
    val list = view.findViewById<LinearLayout>(R.id.choose_emv_option_list)
    // Clearing first keeps a second attach from stacking a new set of buttons under the old one.
    list.removeAllViews()
    // Buttons are added in list order and send their position, so tapping the third button reports
    // index 2 with the screen's kind.
    screen.options.forEachIndexed { index, option ->
      list.addView(Button(view.context).apply {
        // ACCOUNT options are enum names turned into localized labels; APPLICATION options are
        // shown as they arrive.
        text = if (screen.kind == Kind.ACCOUNT) res.getString(accountLabel(option)) else option
        setOnClickListener { runner.onEmvOptionChosen(screen.kind, index) }
      })
    }
    view.findViewById<Button>(R.id.choose_emv_option_cancel).apply {
      text = res.getString(R.string.cancel)
      setOnClickListener { runner.cancelPayment() }
    }
  }

  /**
   * valueOf throws IllegalArgumentException for a string that is not a CrPaymentAccountType
   * constant name, so ACCOUNT options must hold exact names. A known constant other than savings,
   * debit or credit gets the default label.
   */
  private fun accountLabel(name: String): Int = when (CrPaymentAccountType.valueOf(name)) {
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS -> R.string.emv_account_selection_savings
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT -> R.string.emv_account_selection_debit
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT -> R.string.emv_account_selection_credit
    else -> R.string.emv_account_selection_default
  }
}
