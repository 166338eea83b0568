package com.squareup.orderentry.pages

import com.squareup.glyph.GlyphTypeface
import javax.inject.Provider

/**
 * Contains the info needed to display a sub-grid page on the OrderEntry grid.
 */
data class LegacyOrderEntryPage(
  private val contentDescription: Provider<CharSequence>,
  private val name: Provider<String>,
  val glyph: GlyphTypeface.Glyph?,
  val key: LegacyOrderEntryPageKey,
  val favoritesPageId: String?
) {
  init {
    // The name provider is read once here at construction, so it must already return its final
    // value; a page needs either a glyph or a non-blank name.
    require(glyph != null || name.get().isNotBlank()) {
      "Either glyph or name needs to be set."
    }
  }

  /** Is the current page a favorites grid page? */
  val isVisibleInEditMode: Boolean
    get() = key.isFavoritesGrid

  fun hasGlyph(): Boolean = glyph != null
  /**
   * A null or blank id both count as having no favorites page id.
   */
  fun hasFavoritesPageId(): Boolean = favoritesPageId?.isNotBlank() == true
  fun getContentDescription(): CharSequence = contentDescription.get()
  fun getName(): String = name.get()
}
