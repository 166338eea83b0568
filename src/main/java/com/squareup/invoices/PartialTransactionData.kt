package com.squareup.invoices

import androidx.annotation.DrawableRes
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.common.Money

/** A payment or refund on an invoice as its row shows it: icon, status and amount. */
data class PartialTransactionData(
  val icon: Icon,
  val statusText: CharSequence,
  val amount: Money?
) {
  /** A glyph (cash, other tenders) or a picture (card brands, bank transfers). */
  sealed class Icon {
    data class GlyphWrapper(val glyph: GlyphTypeface.Glyph) : Icon()

    data class DrawableResourceWrapper(@DrawableRes val drawable: Int) : Icon()
  }
}
