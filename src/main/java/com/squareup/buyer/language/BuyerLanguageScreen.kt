package com.squareup.buyer.language

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * Render the buyer language selection screen.
 *
 * @property title Object behind the title text view. Note it's the model, not the static
 * resource text.
 */
data class BuyerLanguageScreen(
  val title: TextModel<CharSequence>,
  val englishDisplay: LocaleAndDisplayText,
  val canadianFrenchDisplay: LocaleAndDisplayText,
  val usSpanishDisplay: LocaleAndDisplayText,
  val japaneseDisplay: LocaleAndDisplayText,
  val onLocaleSelected: (Locale) -> Unit,
  val goBack: () -> Unit
) : LayerRendering
