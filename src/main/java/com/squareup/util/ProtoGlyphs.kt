package com.squareup.util

import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.protos.common.CurrencyCode

/** Glyphs chosen by the values of protos. */
object ProtoGlyphs {
  /** The cash glyph for [currencyCode]: its currency's sign, or the general currency sign. */
  @JvmStatic fun cash(currencyCode: CurrencyCode?): Glyph = when (currencyCode) {
    CurrencyCode.USD, CurrencyCode.CAD, CurrencyCode.AUD, CurrencyCode.NZD, CurrencyCode.HKD,
    CurrencyCode.SGD -> Glyph.CASH_DOLLAR
    CurrencyCode.EUR -> Glyph.CASH_EURO
    CurrencyCode.GBP -> Glyph.CASH_POUND
    CurrencyCode.JPY, CurrencyCode.CNY -> Glyph.CASH_YEN
    else -> Glyph.CASH
  }
}
