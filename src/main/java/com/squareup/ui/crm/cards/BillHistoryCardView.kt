/*
 * Frames one bill inside a customer card. The view injects its presenter when built and finds the
 * action bar and the embedded bill view once inflated. It then gives itself to the presenter,
 * which sets the bar and drives the bill view through billHistoryView(). Detaching drops the view
 * from the presenter.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.activity.billhistory.BillHistoryView
import javax.inject.Inject

/** The customer card's frame around a bill: the action bar and the bill's own view. */
class BillHistoryCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: BillHistoryScreen.Presenter

  private lateinit var actionBar: MarinActionBar
  private lateinit var billHistory: BillHistoryView

  init {
    Components.component(context, BillHistoryScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    billHistory = findViewById(R.id.crm_bill_history_view)
    // Both lateinit fields are set first, because reading either before it is assigned throws.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
  }

  fun billHistoryView(): BillHistoryView = billHistory
}
