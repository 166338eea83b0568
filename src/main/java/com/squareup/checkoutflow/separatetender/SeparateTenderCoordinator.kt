/*
 * Drives the separate-tender screen's view from each SeparateTenderData rendering. On construction
 * it finds the action bar and the recycler view, gives the list a vertical layout and attaches the
 * adapter. Each showRendering call points the back handler and the action bar's up button at the
 * rendering's cancel callback, sets the title and hands the rendering to the adapter. Factory
 * builds one coordinator per view, each with a fresh adapter.
 */
package com.squareup.checkoutflow.separatetender

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class SeparateTenderCoordinator internal constructor(
  private val view: View,
  private val adapter: SeparateTenderAdapter
) : LayoutRunner<SeparateTenderData> {

  private lateinit var actionBar: MarinActionBar

  private lateinit var recyclerView: RecyclerView

  init {
    // This must run first, because the lateinit fields are read right after it.
    bindViews(view)

    recyclerView.layoutManager = LinearLayoutManager(view.context).apply {
      orientation = LinearLayoutManager.VERTICAL
    }
    recyclerView.adapter = adapter
  }

  override fun showRendering(rendering: SeparateTenderData, viewEnvironment: ViewEnvironment) {
    // This is reset on every rendering so that back invokes the current rendering's callback, not
    // a stale one.
    view.setBackHandler { rendering.onCancelSelected.invoke() }
    updateActionBar(rendering)
    adapter.setTenders(rendering)
  }

  private fun updateActionBar(rendering: SeparateTenderData) {
    actionBar.setConfig(
      actionBar.config
          .buildUpon()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, rendering.title)
          .showUpButton { rendering.onCancelSelected.invoke() }
          .build()
    )
  }

  private fun bindViews(view: View) {
    actionBar = ActionBarView.findIn(view)
    recyclerView = Views.findById(view, R.id.split_tender_amount_recycler_view)
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val moneyLocaleHelper: MoneyLocaleHelper
  ) {
    fun create(view: View) =
      SeparateTenderCoordinator(
          view, SeparateTenderAdapter(moneyFormatter, moneyLocaleHelper)
      )
  }
}
