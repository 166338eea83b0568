/*
 * Shows the cash-payment screen: Binding ties PayCashScreen to the pay_cash layout, and Factory
 * builds one runner for each inflated view. The constructor looks up the action bar, tender button
 * and amount field once and sets up the field's input. After that, showRendering is called with
 * each new rendering and reapplies the text, hint and callbacks from it.
 */
package com.squareup.checkoutflow.core.cash

import android.text.method.DigitsKeyListener
import android.view.View
import android.view.View.OnFocusChangeListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyLocaleHelper
import com.squareup.noho.NohoEditText
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class PayCashLayoutRunner(
  private val view: View,
  private val moneyLocaleHelper: MoneyLocaleHelper
) : LayoutRunner<PayCashScreen> {
  private val actionBarView: ActionBarView = view.findViewById(R.id.stable_action_bar)
  private val tenderButton: View = view.findViewById(R.id.pay_cash_tender_button)
  private val payCashAmount: NohoEditText = view.findViewById(R.id.pay_cash_amount)

  init {
    // Only digits, the dollar sign, period and comma can be typed, so a value such as "$1,234.50"
    // can be entered, before the locale helper is configured on the field.
    payCashAmount.keyListener = DigitsKeyListener.getInstance("\$0123456789.,")

    moneyLocaleHelper
        .configure(payCashAmount)
        .setEnforceCursorAtEndOfDigits(true)
  }

  override fun showRendering(
    rendering: PayCashScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again for every rendering, so back always calls the latest rendering's onBack, not one
    // captured earlier.
    view.setBackHandler { rendering.onBack() }
    actionBarView.presenter.setConfig(actionBarConfig(rendering))

    // A null onTenderClicked disables the button and also clears its listener, so a callback from
    // an older rendering cannot fire after tendering stops being allowed.
    rendering.onTenderClicked.let {
      if (it == null) {
        tenderButton.isEnabled = false
        tenderButton.setOnClickListener(null)
      } else {
        tenderButton.isEnabled = true
        tenderButton.setOnClickListener { _ -> it() }
      }
    }

    payCashAmount.setWorkflowText(rendering.enteredAmount)
    payCashAmount.hint = rendering.hint.evaluate(view.context)

    // Hide the keyboard UI when focus is removed.
    payCashAmount.onFocusChangeListener = OnFocusChangeListener { v: View, hasFocus: Boolean ->
      if (!hasFocus) {
        Views.hideSoftKeyboard(v)
      }
    }
  }

  /**
   * The up button and the system back handler both call onBack, so both exits behave the same; the
   * primary button is hidden.
   */
  private fun actionBarConfig(rendering: PayCashScreen): MarinActionBar.Config {
    return MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.BACK_ARROW,
            rendering.title.evaluate(view.context)
                .toString()
        )
        .hidePrimaryButton()
        .setBackground(R.drawable.noho_white_border_bottom_light_gray_1px)
        .showUpButton { rendering.onBack() }
        .build()
  }

  /**
   * Holds the injected locale helper so that Binding can create runners through factory::create
   * with only the inflated view.
   */
  class Factory @Inject constructor(
    private val moneyLocaleHelper: MoneyLocaleHelper
  ) {
    fun create(view: View) = PayCashLayoutRunner(view, moneyLocaleHelper)
  }

  /**
   * The screen hint starts phones with the soft keyboard hidden.
   */
  class Binding(factory: Factory) :
    AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
        PayCashScreen::class,
        R.layout.pay_cash,
        hint = ScreenHint(phoneSoftInputMode = SoftInputMode.HIDDEN),
        runnerConstructor = factory::create
    )
}
