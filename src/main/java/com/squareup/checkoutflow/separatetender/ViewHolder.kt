/*
 * Holds the row views of the split screen's list and fills them from the pieces of
 * SeparateTenderData. Each holder looks up its child views once, when it is built. Its bind method
 * then copies in text and sets fresh click listeners, so a recycled row shows and acts on only the
 * newest data. Every click handler is wrapped with Debouncers.debounceRunnable before it is
 * attached.
 */
package com.squareup.checkoutflow.separatetender

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.checkoutflow.separatetender.SeparateTenderData.CompletedTenderData
import com.squareup.checkoutflow.separatetender.SeparateTenderData.EditTenderRowData
import com.squareup.checkoutflow.separatetender.SeparateTenderData.EvenSplitsTenderRowData
import com.squareup.checkoutflow.separatetender.SeparateTenderData.HelpBannerData
import com.squareup.debounce.Debouncers
import com.squareup.glyph.SquareGlyphView
import com.squareup.money.MoneyLocaleHelper
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.text.setWorkflowText

/** The rows of [SeparateTenderAdapter]. */
internal sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  class HelpBannerRowViewHolder(view: View) : ViewHolder(view) {
    private val helpText: TextView = Views.findById(view, R.id.split_tender_help_text)

    fun bind(data: HelpBannerData) {
      // evaluate turns the text model into displayable text, using the row's context for its
      // resources.
      helpText.text = data.helpTextModel.evaluate(itemView.context)
    }
  }

  /** A money field for a custom amount and its next button. */
  class EditTenderRowViewHolder(
    view: View,
    moneyLocaleHelper: MoneyLocaleHelper
  ) : ViewHolder(view) {
    private val amount: SelectableEditText = Views.findById(view, R.id.split_tender_custom_amount)
    private val next: View = Views.findById(view, R.id.split_tender_button)

    init {
      // The amount field is configured for money entry once, at construction. bind only changes
      // its hint and text, so this setup holds across rebinds.
      moneyLocaleHelper.configure(amount)
    }

    fun bind(data: EditTenderRowData) {
      amount.hint = data.hint
      amount.setWorkflowText(data.amountHandler)
      next.isEnabled = data.enabled
      next.setOnClickListener(Debouncers.debounceRunnable { data.nextClickListener() })
    }
  }

  /** A button per even split from two up to [QUICK_SPLITS] ways (never above maxSplits), then other. */
  class EvenSplitsTenderRowViewHolder(view: View) : ViewHolder(view) {
    private val row = view as LinearLayout

    fun bind(data: EvenSplitsTenderRowData) {
      // The buttons are rebuilt on each bind. Without removeAllViews, a recycled row would keep
      // its earlier buttons and add new ones beside them.
      row.removeAllViews()
      // For example, maxSplits 3 gives buttons for 2 and 3 ways, and maxSplits 10 stops at 4 ways.
      // A maxSplits below 2 leaves the range empty, so only the custom button is shown.
      for (ways in 2L..minOf(data.maxSplits, QUICK_SPLITS)) {
        addButton(
            Phrase.from(row.context.getString(R.string.split_tender_even_split_ways))
                .put("number", ways.toString())
                .format()
        ) { data.evenSplitClickListener(ways) }
      }
      // The custom split button is added on every bind, after any even-split buttons.
      addButton(row.context.getString(R.string.split_tender_custom_even_split)) {
        data.customSplitClickListener()
      }
    }

    private fun addButton(text: CharSequence, onClick: () -> Unit) {
      // A width of 0 with weight 1 shares the row's width equally among all buttons added in this
      // bind.
      row.addView(
          Button(row.context).apply {
            this.text = text
            setOnClickListener(Debouncers.debounceRunnable(onClick))
          },
          LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
      )
    }

    private companion object {
      const val QUICK_SPLITS = 4L
    }
  }

  class CompletedTenderHeaderViewHolder(view: View) : ViewHolder(view)

  class CompletedTenderViewHolder(
    private val moneyFormatter: Formatter<Money>,
    view: View
  ) : ViewHolder(view) {
    private val glyph: SquareGlyphView = Views.findById(view, R.id.split_tender_completed_glyph)
    private val amount: TextView = Views.findById(view, R.id.split_tender_completed_amount)
    private val message: TextView = Views.findById(view, R.id.split_tender_completed_message)
    private val cancel: View = Views.findById(view, R.id.split_tender_completed_cancel)

    fun bind(data: CompletedTenderData) {
      val tender = data.tender
      // A tender without a glyph hides the view rather than clearing it, so a previously set glyph
      // stays in place but is not shown.
      glyph.visibility = if (tender.tenderTypeGlyph == null) View.GONE else View.VISIBLE
      tender.tenderTypeGlyph?.let(glyph::setGlyph)
      amount.text = moneyFormatter.format(tender.amount)
      // shortTenderMessage may be null, which leaves the message text empty.
      message.text = tender.shortTenderMessage
      cancel.setOnClickListener(Debouncers.debounceRunnable { data.cancelClickListener() })
    }
  }
}
