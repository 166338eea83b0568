/*
 * Models the tabs of an order-entry screen as a closed set of Parcelable variants, so a tab and
 * its per-tab state can be saved and restored. Every variant passes a display name and an enabled
 * flag to the base class, and enabled defaults to true.
 */
package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.ListScrollPosition
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed class OrderEntryTab(
  open val name: TextModel<CharSequence>,
  open val isEnabled: Boolean
) : Parcelable {

  /**
   * The name is built from nameString wrapped in FixedText, so callers cannot pass a
   * resource-based name here.
   */
  @Parcelize
  data class Favorite(
    val nameString: String,
    val identifier: String,
    val scrollPosition: ListScrollPosition = ListScrollPosition(),
    override val isEnabled: Boolean = true
  ) : OrderEntryTab(FixedText(nameString), isEnabled)

  /**
   * Keeps the search term, which is null when there is none, and the top-level scroll position.
   */
  @Parcelize
  data class Library(
    val currentSearchTerm: String? = null,
    val topLevelListPosition: ListScrollPosition = ListScrollPosition(),
    override val name: TextModel<CharSequence> = ResourceString(R.string.checkout_common_library),
    override val isEnabled: Boolean = true
  ) : OrderEntryTab(name, isEnabled)

  @Parcelize
  data class Keypad(
    override val name: TextModel<CharSequence> = ResourceString(R.string.checkout_common_keypad),
    override val isEnabled: Boolean = true
  ) : OrderEntryTab(name, isEnabled)

  /**
   * Unlike Library and Keypad, this variant has no default name, so the caller must supply one.
   */
  @Parcelize
  data class CustomTab(
    override val name: TextModel<CharSequence>,
    val identifier: String,
    override val isEnabled: Boolean = true
  ) : OrderEntryTab(name, isEnabled)
}
