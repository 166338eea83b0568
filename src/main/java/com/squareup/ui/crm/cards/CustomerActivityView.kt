/*
 * Shows one tappable row per customer event plus a load-more control, and forwards taps to the
 * injected presenter. The view injects itself from the screen's component when it is constructed.
 * It binds to the presenter once its children are found in onFinishInflate, and unbinds when it
 * leaves the window. Between those points the presenter drives it through setActionBarConfig and
 * setEvents.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.rolodex.Event
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** The customer's events, one row each, and "load more" while there are more. */
class CustomerActivityView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: CustomerActivityScreen.Presenter

  private lateinit var actionBar: MarinActionBar
  private lateinit var events: ViewGroup
  private lateinit var loadMore: View

  init {
    Components.component(context, CustomerActivityScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    events = findViewById(R.id.crm_customer_activity_events)
    loadMore = findViewById(R.id.crm_customer_activity_load_more)
    loadMore.setOnClickListener { presenter.onLoadMoreClicked() }
    // Binding comes last because the presenter may call setActionBarConfig or setEvents right
    // away. Those read lateinit fields, which throw if they are not yet set.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
  }

  /** Each event with its subtitle line. */
  fun setEvents(rows: List<Pair<Event, String>>, hasMore: Boolean) {
    // Every call rebuilds the whole list, so the caller must pass the full set of rows each time,
    // not just new ones. An empty list leaves no rows, and only the load-more control shows, if
    // hasMore is true.
    events.removeAllViews()
    rows.forEach { (event, subtitle) ->
      val row = LayoutInflater.from(context).inflate(R.layout.crm_cards_row, events, false)
      row.findViewById<TextView>(R.id.crm_cards_row_title).text = presenter.title(event)
      row.findViewById<TextView>(R.id.crm_cards_row_subtitle).text = subtitle
      row.setOnClickListener { presenter.onEventClicked(event) }
      events.addView(row)
    }
    loadMore.visibility = if (hasMore) View.VISIBLE else View.GONE
  }
}
