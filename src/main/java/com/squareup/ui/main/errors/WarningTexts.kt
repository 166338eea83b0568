/*
 * Resolves a reader warning's title and message: a localized string first, otherwise a string
 * resource, with -1 as no resource giving empty text. write and read carry the parameters through
 * a Parcel as a fixed sequence of values, with enum fields as ordinals and -1 for null.
 */
package com.squareup.ui.main.errors

import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters

/** The title and message of a reader's warning, and its texts, glyph and link in a parcel. */
internal object WarningTexts {
  fun title(res: Resources, p: ReaderWarningParameters): CharSequence = text(res, p.localizedTitle, p.titleId)

  fun message(res: Resources, p: ReaderWarningParameters): CharSequence = text(res, p.localizedMessage, p.messageId)

  private fun text(res: Resources, localized: String?, id: Int): CharSequence =
    localized ?: if (id == -1) "" else res.getString(id)

  fun write(p: ReaderWarningParameters, dest: Parcel) {
    dest.writeString(p.localizedTitle)
    dest.writeInt(p.titleId)
    dest.writeString(p.localizedMessage)
    dest.writeInt(p.messageId)
    dest.writeString(p.url)
    dest.writeInt(p.glyph?.ordinal ?: -1)
    dest.writeInt(p.warningType?.ordinal ?: -1)
  }

  /**
   * Reads in exactly the order write wrote, so moving or adding a field on one side only shifts
   * every later read; a stored ordinal of 2 becomes values()[2].
   */
  fun read(source: Parcel): ReaderWarningParameters = ReaderWarningParameters.Builder()
      .localizedTitle(source.readString())
      .titleId(source.readInt())
      .localizedMessage(source.readString())
      .messageId(source.readInt())
      .url(source.readString())
      .glyph(source.readInt().let { if (it == -1) null else com.squareup.glyph.GlyphTypeface.Glyph.values()[it] })
      .warningType(source.readInt().let { if (it == -1) null else com.squareup.cardreader.ui.api.ReaderWarningType.values()[it] })
      .build()
}
