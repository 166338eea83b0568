package com.squareup.refund

import com.squareup.glyph.GlyphTypeface
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen to be rendered by the Card present refund view layer.
 * @param onBackPressed Callback that closes the screen.
 * @param refundAmount TextModel that contains the currency formatted String of the total amount to refund.
 * @param message TextModel containing a String to be shown as a message (e.g. instructions to the user)
 * @param title TextModel containing a String to be shown as a title.
 * @param glyph Image to be shown before the title and message to relay pertinent information to the user
 * @param amount TextModel containing a currency formatted String to be shown to tell the user how much they will be refunding.
 */
data class CardPresentRefundScreen(
  val glyph: GlyphTypeface.Glyph,
  val title: TextModel<CharSequence?>,
  val message: TextModel<CharSequence?>,
  val refundAmount: TextModel<CharSequence?>,
  val amount: TextModel<CharSequence?>,
  val onBackPressed: () -> Unit
) : LayerRendering
