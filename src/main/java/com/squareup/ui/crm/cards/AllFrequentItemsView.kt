/*
 * Injected in init. Once inflated, it looks up the action bar and the list container and only then
 * takes the presenter, because the presenter's load calls setActionBarConfig and setItems, which
 * use those lateinit fields. It drops the presenter on detach.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** One line per frequently bought item. */
class AllFrequentItemsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: AllFrequentItemsScreen.Presenter

  private lateinit var actionBar: MarinActionBar
  private lateinit var items: ViewGroup

  init {
    Components.component(context, AllFrequentItemsScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    items = findViewById(R.id.crm_all_frequent_items)
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
  }

  fun setItems(names: List<String>) {
    // Clearing first keeps a repeated load from doubling the rows.
    items.removeAllViews()
    names.forEach { name -> items.addView(TextView(context).apply { text = name }) }
  }
}
