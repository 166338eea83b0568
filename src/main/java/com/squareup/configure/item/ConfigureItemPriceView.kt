/*
 * Shows the price screen's money field and passes its buttons to the presenter. The view injects
 * itself in init, so the presenter and helpers are set before inflation finishes. onFinishInflate
 * finds the field, sets it up for the locale and wires cancel and done. Attaching registers the
 * view with the presenter and fills the field; detaching drops it.
 */
package com.squareup.configure.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.money.PriceLocaleHelper
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import com.squareup.widgets.SelectableEditText
import javax.inject.Inject

/** The price field of [ConfigureItemPriceScreen], with its cancel and done buttons. */
class ConfigureItemPriceView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: ConfigureItemPriceScreen.Presenter
  @Inject lateinit var priceLocaleHelper: PriceLocaleHelper
  @Inject lateinit var perUnitFormatter: PerUnitFormatter

  private lateinit var priceField: SelectableEditText

  init {
    Components.component(context, ConfigureItemPriceScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    priceField = findById(R.id.configure_item_price_field)
    priceLocaleHelper.configure(priceField)
    findById<android.view.View>(R.id.configure_item_price_cancel).setOnClickListener { presenter.onCancel() }
    findById<android.view.View>(R.id.configure_item_price_done).setOnClickListener {
      // Done parses the field's text into money and hands that to the presenter, which stores it
      // as the variable price or the override.
      presenter.onDone(priceLocaleHelper.extractMoney(priceField.text.toString()))
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
    // This runs after takeView on every attach, so the field shows the presenter's current price
    // each time the view returns.
    priceField.setText(perUnitFormatter.format(presenter.price))
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
