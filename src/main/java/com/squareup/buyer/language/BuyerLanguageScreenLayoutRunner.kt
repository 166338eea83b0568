/*
 * Binds the buyer language selection layout to a BuyerLanguageScreen rendering and turns taps into
 * calls to that rendering's callbacks. The companion registers the layout for this screen type
 * with a below-spot hint and builds one runner for each inflated view. On each new rendering,
 * showRendering updates the title, the four language labels and all click and back handlers.
 */
package com.squareup.buyer.language

import android.view.View
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class BuyerLanguageScreenLayoutRunner(private val view: View) :
  LayoutRunner<BuyerLanguageScreen> {

  companion object :
    AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      BuyerLanguageScreen::class,
      R.layout.buyer_language_select_view,
      ScreenHint(spot = Spots.BELOW),
      runnerConstructor = { view -> BuyerLanguageScreenLayoutRunner(view) }
    )

  private val upGlyph: View = view.findViewById(R.id.buyer_actionbar_up_glyph)
  private val selectEnglish: TextView = view.findViewById(R.id.buyer_select_canada_english)
  private val selectFrench: TextView = view.findViewById(R.id.buyer_select_canada_french)
  private val selectSpanish: TextView = view.findViewById(R.id.buyer_select_spanish)
  private val selectJapanese: TextView = view.findViewById(R.id.buyer_select_japanese)
  private val title: MessageView = view.findViewById(R.id.buyer_choose_language_prompt)

  override fun showRendering(
    rendering: BuyerLanguageScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are set again on every rendering so they call the latest rendering's callbacks, not
    // ones captured earlier; the up glyph and system back both lead to goBack.
    upGlyph.onClickDebounced { rendering.goBack() }
    view.setBackHandler { rendering.goBack() }

    title.text = rendering.title.evaluate(view.context)

    configureTextView(selectEnglish, rendering.englishDisplay, rendering)
    configureTextView(selectFrench, rendering.canadianFrenchDisplay, rendering)
    configureTextView(selectSpanish, rendering.usSpanishDisplay, rendering)
    configureTextView(selectJapanese, rendering.japaneseDisplay, rendering)
  }

  /**
   * Shows the entry's display text and, on a debounced click, passes that entry's locale to
   * onLocaleSelected.
   */
  private fun configureTextView(
    textView: TextView,
    localeAndDisplayText: LocaleAndDisplayText,
    rendering: BuyerLanguageScreen
  ) {
    textView.text = localeAndDisplayText.displayText
    textView.onClickDebounced { rendering.onLocaleSelected(localeAndDisplayText.locale) }
  }
}
