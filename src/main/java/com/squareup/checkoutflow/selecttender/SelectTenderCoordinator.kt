/*
 * Binds the select tender layout to a stream of screens and re-applies each new
 * SelectTenderScreenData to the views. The Factory supplies the money formatter and resources.
 * attach looks up the three views once, then subscribes, and the subscription is disposed when the
 * view detaches.
 */
package com.squareup.checkoutflow.selecttender

import android.view.View
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketTextView
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.disposeOnDetach
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener

class SelectTenderCoordinator(
  screens: Observable<Screen<*, *>>,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : Coordinator() {
  /**
   * The cast assumes every screen in the stream carries SelectTenderScreenData. Any other data
   * type throws ClassCastException.
   */
  private val data = screens.map { it.data as SelectTenderScreenData }

  private lateinit var title: MarketTextView
  private lateinit var upButton: SquareGlyphView
  private lateinit var splitTenderButton: MarketButton

  override fun attach(view: View) {
    bindViews(view)

    // The views must be bound before this subscribe, because update writes through the lateinit
    // fields.
    data.subscribe { update(view, it) }
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    data: SelectTenderScreenData
  ) {
    // The back key and the up button both call onBackPressed, so both leave the flow the same way.
    view.setBackHandler { data.onBackPressed(Unit) }

    upButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        data.onBackPressed(Unit)
      }
    })

    // A disabled button gets no clicks, so the listener below only fires when split tender is
    // allowed.
    splitTenderButton.isEnabled = data.splitTenderEnabled
    splitTenderButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        data.onSplitTenderPressed(Unit)
      }
    })

    title.text = res.phrase(R.string.select_tender_title)
        .put("amount", moneyFormatter.format(data.amountDue))
        .format()
        .toString()
  }

  private fun bindViews(view: View) {
    title = view.findViewById(R.id.title)
    upButton = view.findViewById(R.id.select_payment_up_button)
    splitTenderButton = view.findViewById(R.id.split_tender_button)
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun create(screens: Observable<Screen<*, *>>): SelectTenderCoordinator {
      return SelectTenderCoordinator(screens, moneyFormatter, res)
    }
  }
}
