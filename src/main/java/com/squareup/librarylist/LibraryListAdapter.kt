/*
 * Supplies a list view with rows that start with fixed placeholder entries, such as all items,
 * discounts or custom amount, followed by entries read from a catalog cursor. A nested factory
 * passes in the injected formatters and the tile mode, and the caller provides a controller that
 * decides which entries are disabled. Rows appear only after update hands over a cursor and
 * placeholder list; update also closes the previous cursor and refreshes the list. getView reuses
 * or inflates a row, then binds either a catalog entry, styled by cursor kind and entry type, or a
 * placeholder row with its own drawable, label and chevron.
 */
package com.squareup.librarylist

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.prices.DiscountRulesLibraryCursor
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Views
import javax.inject.Inject

class LibraryListAdapter(
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val durationFormatter: DurationFormatter,
  private val currencyCode: CurrencyCode,
  private val isTextTile: Boolean,
  private val itemDisabledController: ItemDisabledController,
  private val res: Res,
  private val features: Features
) : BaseAdapter() {
  /**
   * Called for every position, so placeholder rows reach it with a null entry, because getItem
   * returns null for them.
   */
  interface ItemDisabledController {
    fun isItemDisabled(entry: LibraryEntry?): Boolean
  }

  class Factory @Inject constructor(
    private val itemPhotos: ItemPhoto.Factory,
    private val priceFormatter: PerUnitFormatter,
    @ForPercentage private val percentageFormatter: Formatter<Percentage>,
    @LongDuration private val durationFormatter: DurationFormatter,
    private val currencyCode: CurrencyCode,
    private val tileAppearanceSettings: TileAppearanceSettings,
    private val res: Res,
    private val features: Features
  ) {
    /**
     * The text tile mode is read once here, so a later settings change only shows up in a newly
     * built adapter.
     */
    fun build(itemDisabledController: ItemDisabledController): LibraryListAdapter {
      return LibraryListAdapter(
        itemPhotos,
        priceFormatter,
        percentageFormatter,
        durationFormatter,
        currencyCode,
        tileAppearanceSettings.isTextTileMode,
        itemDisabledController,
        res,
        features
      )
    }
  }

  /**
   * getItem moves this cursor, so later reads of it, like the discount description, reflect the
   * last position looked up.
   */
  private var cursor: LibraryCursor? = null

  private var placeholders: List<LegacyLibraryListConfiguration.Placeholder> = emptyList()

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // A recycled view is cast without a check, so every row this adapter receives must be a
    // LibraryItemListNohoRow.
    val view = if (convertView == null) Views.inflate(
      R.layout.library_panel_list_noho_row,
      parent
    ) as LibraryItemListNohoRow else convertView as LibraryItemListNohoRow

    // A null item marks a position below placeholders.size, so the index into placeholders below
    // stays in range.
    if (getItem(position) != null) {
      bindCatalogItemRow(position, view)
    } else {
      val placeholder: LegacyLibraryListConfiguration.Placeholder = placeholders[position]
      // A placeholder value not listed here leaves the row showing whatever it was last bound to.
      when (placeholder) {
        Placeholder.ALL_DISCOUNTS -> bindDiscountsRow(view)
        Placeholder.ALL_GIFT_CARDS -> bindGiftCardsRow(view)
        Placeholder.ALL_ITEMS -> bindAllItemsRow(view)
        Placeholder.ALL_SERVICES -> bindAllServicesRow(view)
        Placeholder.ALL_SURCHARGES -> bindAllSurchargesRow(view)
        Placeholder.REWARDS_FLOW -> bindRewardsRow(view)
        Placeholder.CUSTOM_AMOUNT -> bindCustomAmountRow(view)
        else -> {
        }
      }
    }

    return view
  }

  fun update(
    newCursor: LibraryCursor,
    categoryPlaceholders: List<LegacyLibraryListConfiguration.Placeholder>
  ) {
    placeholders = categoryPlaceholders
    // The old cursor is closed only when it is a different instance and still open, so passing the
    // same cursor again keeps it usable.
    if (cursor !== newCursor && cursor != null && !cursor!!.isClosed) {
      cursor!!.close()
    }
    cursor = newCursor
    // Makes the list call getCount and getView again with the new placeholders and cursor.
    notifyDataSetChanged()
  }

  fun getPlaceholder(position: Int): Placeholder {
    return placeholders[position]
  }

  // Placeholder rows come first, followed by the cursor's entries.
  override fun getItem(position: Int): LibraryEntry? {
    // With 3 placeholders, position 1 returns null, while position 5 moves the cursor to row 2 and
    // returns its entry.
    if (position < placeholders.size) {
      return null
    }

    cursor?.moveToPosition(position - placeholders.size)

    return cursor?.libraryEntry
  }

  override fun getCount(): Int {
    // A missing or closed cursor adds no rows, so only the placeholders are counted.
    return placeholders.size + if (cursor != null && !cursor!!.isClosed()) {
      cursor!!.count
    } else {
      0
    }
  }

  override fun getItemId(position: Int): Long {
    // The id is just the position, so it refers to different entries after update changes the
    // placeholders or cursor.
    return position.toLong()
  }

  override fun isEnabled(position: Int): Boolean {
    return !itemDisabledController.isItemDisabled(getItem(position))
  }

  private fun bindCatalogItemRow(
    position: Int,
    view: LibraryItemListNohoRow
  ) {
    val entry: LibraryEntry? = getItem(position)

    // Reached only when the cursor has no entry at the mapped position.
    if (entry == null) {
      throw IllegalStateException("Unable to get LibraryEntry")
    }

    // A discount-rules cursor wins over the entry type check; its description is read at the row
    // getItem just moved it to.
    if (cursor is DiscountRulesLibraryCursor) {
      val discountCursor: DiscountRulesLibraryCursor = cursor as DiscountRulesLibraryCursor
      view.bindDiscountItem(
        entry,
        itemPhotos,
        priceFormatter,
        percentageFormatter,
        currencyCode,
        isTextTile,
        discountCursor.discountDescription(),
        res
      )
    } else if (entry.type === CatalogModelObjectType.SURCHARGE) {
      view.bindSurchargeItem(
        entry,
        priceFormatter,
        percentageFormatter,
        currencyCode,
        isTextTile,
        ItemPlaceholderDrawable.forAllSurcharges(view.resources),
        res
      )
    } else {
      // The last argument lets the row show sold-out variations only while that feature flag is
      // on.
      view.bindCatalogItem(
        entry,
        itemPhotos,
        priceFormatter,
        percentageFormatter,
        durationFormatter,
        currencyCode,
        true,
        isTextTile,
        res,
        features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT)
      )
    }
    // Applies the same controller decision as isEnabled to the view itself, so it can look
    // disabled as well as reject clicks.
    view.isEnabled = !itemDisabledController.isItemDisabled(entry)
  }

  private fun bindAllItemsRow(view: LibraryItemListNohoRow) {
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forAllItems(view.resources),
      R.string.item_library_all_items,
      null,
      ChevronVisibility.VISIBLE,
      isTextTile
    )
  }

  private fun bindAllSurchargesRow(view: LibraryItemListNohoRow) {
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forAllSurcharges(view.resources),
      R.string.item_library_all_surcharges,
      null,
      ChevronVisibility.VISIBLE,
      isTextTile
    )
  }

  private fun bindAllServicesRow(view: LibraryItemListNohoRow) {
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forAllServices(view.resources),
      R.string.item_library_all_services,
      null,
      ChevronVisibility.VISIBLE,
      isTextTile
    )
  }

  private fun bindDiscountsRow(view: LibraryItemListNohoRow) {
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forDiscount(view.context),
      R.string.item_library_all_discounts,
      null,
      ChevronVisibility.VISIBLE,
      isTextTile
    )
  }

  private fun bindRewardsRow(view: LibraryItemListNohoRow) {
    // The rewards row hides its chevron, as does the gift cards row; the other placeholder rows
    // show one.
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forReward(view.resources),
      R.string.item_library_redeem_rewards,
      null,
      ChevronVisibility.GONE,
      isTextTile
    )
  }

  private fun bindCustomAmountRow(view: LibraryItemListNohoRow) {
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forCustomAmount(currencyCode, view.context),
      R.string.item_library_custom_amount,
      null,
      ChevronVisibility.VISIBLE,
      isTextTile
    )
  }

  private fun bindGiftCardsRow(view: LibraryItemListNohoRow) {
    view.bindPlaceholderItem(
      ItemPlaceholderDrawable.forGiftCard(null, view.resources),
      R.string.item_library_all_gift_cards,
      null,
      ChevronVisibility.GONE,
      isTextTile
    )
  }
}
