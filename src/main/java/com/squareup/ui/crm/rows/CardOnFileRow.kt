package com.squareup.ui.crm.rows

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.debounce.Debouncers
import com.squareup.glyph.SquareGlyphView
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import io.reactivex.Observable

/**
 * Row for one card on file; the unlink button reports the card's InstrumentSummary through
 * onUnlinkClicked().
 */
class CardOnFileRow(context: Context) : RelativeLayout(context) {
  private val nameView: TextView
  private val statusView: TextView
  private val glyphView: SquareGlyphView
  private val unlinkButton: View

  private val onUnlinkClicked = PublishRelay.create<InstrumentSummary>()

  init {
    View.inflate(context, R.layout.crm_v2_cardonfile_card_row, this)

    nameView = Views.findById(this, R.id.crm_cardonfile_card_name)
    statusView = Views.findById(this, R.id.crm_cardonfile_card_status)
    glyphView = Views.findById(this, R.id.crm_cardonfile_card_glyph)
    unlinkButton = Views.findById(this, R.id.crm_cardonfile_unlink_card_button)
  }

  fun setViewData(data: ViewData) {
    glyphView.visibility = VISIBLE
    glyphView.setImageDrawable(resources.getDrawable(data.cardIcon))
    nameView.text = data.cardNameAndNumber

    if (data.cardStatus.isNullOrEmpty()) {
      statusView.visibility = GONE
    } else {
      statusView.visibility = VISIBLE
      statusView.text = data.cardStatus
      // Both branches set the color, so a reused row never keeps red from earlier data.
      if (data.statusRed) {
        statusView.setTextColor(resources.getColor(R.color.marin_red))
      } else {
        statusView.setTextColor(resources.getColor(R.color.marin_medium_gray))
      }
    }

    // Only setup the unlinkButton if the view data is clickable.
    if (!data.clickable) {
      unlinkButton.visibility = GONE
      return
    }
    unlinkButton.visibility = VISIBLE
    // Each call replaces the listener, so a click emits the onClickedEmittable of the latest data
    // passed in.
    unlinkButton.setOnClickListener(Debouncers.debounce {
      onUnlinkClicked.accept(data.onClickedEmittable)
    })
  }

  /**
   * PublishRelay keeps no past clicks and never completes or errors; subscribers see only clicks
   * made while subscribed.
   */
  fun onUnlinkClicked(): Observable<InstrumentSummary> {
    return onUnlinkClicked
  }

  /**
   * @property cardIcon the icon for the card's brand.
   * @property cardNameAndNumber the card payment info name and number to show the merchant.
   * @property cardStatus the card status; if null or empty the view will not be visible.
   * @property statusRed if true, cardStatus will be shown in red.
   * @property clickable if true, the unlink button is shown; if false, it is hidden.
   * @property onClickedEmittable emitted by [onUnlinkClicked] when the unlink button is clicked
   */
  data class ViewData(
    val cardIcon: Int,
    val cardNameAndNumber: CharSequence,
    val cardStatus: CharSequence?,
    val statusRed: Boolean,
    val clickable: Boolean,
    val onClickedEmittable: InstrumentSummary
  )
}
