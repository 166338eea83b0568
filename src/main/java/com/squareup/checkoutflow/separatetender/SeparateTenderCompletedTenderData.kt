package com.squareup.checkoutflow.separatetender

import android.os.Parcelable
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * A tender already taken on the split bill, as the split screen lists it.
 */
@Parcelize
data class SeparateTenderCompletedTenderData(
  val amount: Money,
  val clientId: String,
  val shortTenderMessage: String?,
  val tenderTypeGlyph: GlyphTypeface.Glyph?
) : Parcelable
