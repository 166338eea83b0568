/*
 * Injected in init; once inflated, it finds the action bar and the amount field, sets the field up
 * with the money helper, and forwards each edit to the presenter as Money or null. It takes the
 * presenter after that setup and drops it on detach; the presenter sets the action bar through
 * setActionBarConfig.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.WholeUnitMoneyHelper
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.SelectableEditText
import javax.inject.Inject

/** The coupon's amount, in whole units of the seller's currency. */
class AddCouponView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: AddCouponScreen.Presenter
  @Inject lateinit var wholeUnitMoneyHelper: WholeUnitMoneyHelper

  private lateinit var actionBar: MarinActionBar

  init {
    Components.component(context, AddCouponScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    val amount = findViewById<SelectableEditText>(R.id.crm_add_coupon_amount)
    // The field is configured before the listener is added.
    wholeUnitMoneyHelper.configure(amount)
    amount.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable) {
        // Every edit is sent, including one that empties the field; the presenter discards blank
        // or zero amounts.
        presenter.onAmountChanged(wholeUnitMoneyHelper.extractMoney(s))
      }
    })
    // This comes last because the presenter's load sets the action bar config, which needs
    // actionBar already assigned.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
  }
}
