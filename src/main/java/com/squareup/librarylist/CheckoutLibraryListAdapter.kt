/*
 * Maps one flat range of list positions onto four kinds of row, in this order: category
 * placeholders, item suggestions, cursor-backed library entries and an optional create-new row.
 * update() replaces all four sources at once, closes a replaced cursor and notifies observers.
 * getCount, getItem and the is* predicates then work out each row's kind from the sizes of those
 * sources. getView reuses or inflates a LibraryItemListNohoRow and hands it to a bind method along
 * with the formatters and flags the adapter holds. The enabled state for both list clicks and row
 * appearance comes from ItemDisabledController.
 */
package com.squareup.librarylist

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.itemsuggestions.ItemSuggestion
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.prices.DiscountRulesLibraryCursor
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Views

/**
 * Powers the library list that appears when choosing items for a sale.
 *
 * Rows are laid out as category placeholders, then item suggestions, then cursor entries,
 * then an optional "create new" button.
 */
class CheckoutLibraryListAdapter(
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val durationFormatter: DurationFormatter,
  private val currencyCode: CurrencyCode,
  private val isTextTile: Boolean,
  private val itemDisabledController: ItemDisabledController,
  private val res: Res,
  private val catalogIntegrationController: CatalogIntegrationController,
  private val features: Features
) : BaseAdapter() {

  /**
   * The adapter owns this cursor. update() closes it when a different cursor replaces it, and
   * getItem moves its position as a side effect.
   */
  private var cursor: LibraryCursor? = null
  /**
   * Placeholders come first in the list, so a position below this list's size indexes into it
   * directly.
   */
  private var categoryPlaceholders: List<LegacyLibraryListConfiguration.Placeholder> = emptyList()
  private var itemSuggestions: List<ItemSuggestion> = emptyList()
  private var showCreateNew = false

  /**
   * Decides per row whether the row can be clicked. The same answer drives isEnabled and the
   * enabled look set in bindCatalogItemRow.
   */
  interface ItemDisabledController {
    /**
     * @param entry Can be null for, eg, category placeholders.
     */
    fun isItemDisabled(entry: LibraryEntry?): Boolean
  }

  /**
   * Before the first update() there is no cursor, so checkNotNull throws an IllegalStateException
   * with this message.
   */
  val currentFilter: String
    get() {
      checkNotNull(cursor) { "The adapter must have a cursor before calling getCurrentFilter()" }
      return cursor!!.searchFilter
    }

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // Recycled views are assumed to come from this adapter, so the cast to LibraryItemListNohoRow
    // holds. New rows are inflated from the library row layout.
    val row = if (convertView != null) {
      convertView as LibraryItemListNohoRow
    } else {
      Views.inflate(
          R.layout.library_panel_list_noho_row,
          parent
      ) as LibraryItemListNohoRow
    }

    when {
      (getItem(position) != null) -> bindCatalogItemRow(position, row)
      (isCategoryPlaceholder(position)) -> bindCategoryPlaceholder(position, row)
      (isItemSuggestion(position)) -> bindItemSuggestionRow(position, row)
      (isCreateNewItemButton(position)) -> bindCreateNewRow(row)
      else -> error("Expected non-null item at position $position")
    }

    return row
  }

  private fun bindCategoryPlaceholder(
    position: Int,
    view: LibraryItemListNohoRow
  ) {
    // No offset is needed here: getView only reaches this method when position is below
    // categoryPlaceholders.size.
    when (val placeholder = categoryPlaceholders[position]) {
      Placeholder.REWARDS_FLOW -> bindRewardsRow(view)
      Placeholder.ALL_DISCOUNTS -> bindDiscountsRow(view)
      Placeholder.ALL_ITEMS -> bindAllItemsRow(view)
      Placeholder.ALL_SERVICES -> bindAllServicesRow(view)
      Placeholder.ALL_GIFT_CARDS -> bindAllGiftCardsRow(view)
      Placeholder.CUSTOM_AMOUNT -> bindCustomAmountRow(view)
      else -> error("Unknown category placeholder: $placeholder")
    }
  }

  /**
   * Sets every row source and then notifies, so the list never sees a count built from old and new
   * sources mixed together.
   */
  fun update(
    newCursor: LibraryCursor,
    categoryPlaceholders: List<LegacyLibraryListConfiguration.Placeholder>,
    itemSuggestions: List<ItemSuggestion>,
    showCreateNew: Boolean
  ) {
    this.categoryPlaceholders = categoryPlaceholders
    this.itemSuggestions = itemSuggestions
    this.showCreateNew = showCreateNew
    // Passing the same cursor again keeps it open. An old cursor is closed only when it is
    // replaced and not already closed.
    if (newCursor !== cursor && cursor != null && !cursor!!.isClosed) {
      cursor!!.close()
    }
    cursor = newCursor
    notifyDataSetChanged()
  }

  /**
   * Placeholder rows start at position 0, so the list position is used directly as the index.
   */
  fun getPlaceholder(position: Int): Placeholder {
    return categoryPlaceholders[position]
  }

  /**
   * Suggestions come after the placeholders. With 2 placeholders, position 3 maps to
   * itemSuggestions[1].
   */
  fun getItemSuggestion(position: Int): ItemSuggestion {
    check(isItemSuggestion(position)) { "$position is not a valid item suggestion position." }
    val rawPosition = getItemSuggestionPosition(position)
    return itemSuggestions[rawPosition]
  }

  private fun getItemSuggestionPosition(rawPosition: Int): Int {
    return rawPosition - categoryPlaceholders.size
  }

  /*
   * Returns null for placeholder, item suggestion and "create new" rows.
   */
  override fun getItem(position: Int): LibraryEntry? {
    // The non-cursor kinds are checked first, so the cursor is only moved for positions inside the
    // entry range.
    if (isCategoryPlaceholder(position)) {
      return null
    }
    if (isCreateNewItemButton(position)) {
      return null
    }
    if (isItemSuggestion(position)) {
      return null
    }

    // Moving the cursor here is what bindCatalogItemRow relies on when it reads discount data from
    // the cursor's current row.
    cursor?.moveToPosition(getRegularItemPosition(position))
    return cursor?.libraryEntry
  }

  /**
   * With 2 placeholders and 3 suggestions, list position 5 is cursor row 0.
   */
  private fun getRegularItemPosition(rawPosition: Int): Int {
    return rawPosition - categoryPlaceholders.size - itemSuggestions.size
  }

  /**
   * For example, 2 placeholders, 3 suggestions, 10 cursor rows and create-new on give 16 rows: 0-1
   * placeholders, 2-4 suggestions, 5-14 entries and 15 create-new.
   */
  override fun getCount(): Int {
    return categoryPlaceholders.size + itemSuggestions.size + cursorCount + if (showCreateNew) 1 else 0
  }

  /**
   * A missing or closed cursor counts as zero rows, so getCount still works before update() and
   * after the cursor is closed.
   */
  private val cursorCount: Int
    get() = if (cursor != null && !cursor!!.isClosed) cursor!!.count else 0

  /*
   * getItem may return null here; the controller is expected to handle it.
   */
  override fun isEnabled(position: Int): Boolean {
    // Calling getItem here also moves the shared cursor to this row.
    return !itemDisabledController.isItemDisabled(getItem(position))
  }

  private fun isCategoryPlaceholder(position: Int): Boolean =
      position < categoryPlaceholders.size

  /**
   * Covers the half-open range [placeholders, placeholders + suggestions). With 2 placeholders and
   * 3 suggestions, that is positions 2 to 4.
   */
  fun isItemSuggestion(position: Int): Boolean {
    val firstCursorRow = categoryPlaceholders.size
    val lastCursorRow = firstCursorRow + itemSuggestions.size
    return itemSuggestions.isNotEmpty() && firstCursorRow <= position && position <= lastCursorRow - 1
  }

  /**
   * Create-new is always the last row, so its position depends on getCount.
   */
  fun isCreateNewItemButton(position: Int): Boolean =
      showCreateNew && position == count - 1

  private fun bindCatalogItemRow(
    position: Int,
    view: LibraryItemListNohoRow
  ) {
    // The getItem call also leaves the cursor on this row, which discountDescription() below reads
    // from.
    val entry = getItem(position) ?: error("Unable to get LibraryEntry")
    if (cursor is DiscountRulesLibraryCursor) {
      val discountCursor = cursor as DiscountRulesLibraryCursor
      val discountDescription = discountCursor.discountDescription()

      view.bindDiscountItem(
          entry, itemPhotos, priceFormatter, percentageFormatter, currencyCode, isTextTile,
          discountDescription, res
      )
    } else {
      view.bindCatalogItem(
          entry,
          itemPhotos,
          priceFormatter,
          percentageFormatter,
          durationFormatter,
          currencyCode,
          /* isSelectable= */true,
          isTextTile,
          res,
          features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT)
      )
    }
    // The row's look is set to match what isEnabled reports for this position.
    view.isEnabled = !itemDisabledController.isItemDisabled(entry)
  }

  private fun bindAllItemsRow(view: LibraryItemListNohoRow) {
    val icon = ItemPlaceholderDrawable.forAllItems(view.resources)
    // The label widens to include services only when the catalog integration controller enables
    // the partially rolled-out feature.
    val text = if (catalogIntegrationController.shouldShowPartiallyRolledOutFeature()) {
      R.string.item_library_all_items_and_services
    } else {
      R.string.item_library_all_items
    }

    view.bindPlaceholderItem(icon, text, null, ChevronVisibility.VISIBLE, isTextTile)
  }

  private fun bindAllServicesRow(view: LibraryItemListNohoRow) {
    val icon = ItemPlaceholderDrawable.forAllServices(view.resources)
    val text = R.string.item_library_all_services
    view.bindPlaceholderItem(icon, text, null, ChevronVisibility.VISIBLE, isTextTile)
  }

  private fun bindDiscountsRow(view: LibraryItemListNohoRow) {
    val icon = ItemPlaceholderDrawable.forDiscount(view.context)
    val text = R.string.item_library_all_discounts
    view.bindPlaceholderItem(icon, text, null, ChevronVisibility.VISIBLE, isTextTile)
  }

  private fun bindRewardsRow(view: LibraryItemListNohoRow) {
    val icon = ItemPlaceholderDrawable.forReward(view.resources)
    val text = R.string.item_library_redeem_rewards
    // Rewards and gift card rows hide the chevron. The other placeholder rows show it.
    view.bindPlaceholderItem(icon, text, null, ChevronVisibility.GONE, isTextTile)
  }

  private fun bindCustomAmountRow(view: LibraryItemListNohoRow) {
    val icon = ItemPlaceholderDrawable.forCustomAmount(currencyCode, view.context)
    val text = R.string.item_library_custom_amount
    view.bindPlaceholderItem(icon, text, null, ChevronVisibility.VISIBLE, isTextTile)
  }

  private fun bindAllGiftCardsRow(view: LibraryItemListNohoRow) {
    val icon = ItemPlaceholderDrawable.forGiftCard(null, view.resources)
    val text = R.string.item_library_all_gift_cards
    view.bindPlaceholderItem(icon, text, null, ChevronVisibility.GONE, isTextTile)
  }

  private fun bindCreateNewRow(view: LibraryItemListNohoRow) {
    // Create-new is bound as an action item, so the row shows its label in the action color with a
    // plus icon.
    view.bindActionItem(R.drawable.library_list_create_new_plus_icon, R.string.item_library_create_new, isTextTile)
  }

  private fun bindItemSuggestionRow(
    position: Int,
    view: LibraryItemListNohoRow
  ) {
    // getItemSuggestion checks the position and removes the placeholder offset.
    val suggestion = getItemSuggestion(position)
    view.bindItemSuggestion(
        suggestion.iconUrl,
        suggestion.name,
        suggestion.price,
        suggestion.currencyCode,
        isTextTile,
        priceFormatter
    )
  }

  /**
   * These IDs change whenever rows are inserted before a position, so they cannot identify an
   * entry across updates.
   */
  override fun getItemId(position: Int): Long {
    // Item IDs are positions, so they are NOT stable.
    return position.toLong()
  }
}
