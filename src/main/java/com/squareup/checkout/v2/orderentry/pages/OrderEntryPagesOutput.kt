/*
 * Defines the closed set of outputs the order-entry pages can emit: page and tab selection
 * changes, library and favorites updates, requests to launch flows, and favorites-page editing
 * actions. Each case is either a singleton object when it needs no data or a data class carrying
 * the ids, items or grid positions needed to act on it. Because the base class is sealed, a when
 * over it can be exhaustive, so adding a case makes every such exhaustive when need a new branch.
 * Data-class cases compare by value, so two outputs with equal fields are equal.
 */
package com.squareup.checkout.v2.orderentry.pages

import com.squareup.checkout.v2.data.barcodescanner.Barcode
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.customer.model.CustomerData
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibrarySkuLookupResult
import com.squareup.checkout.v2.data.pages.model.CompoundTileId
import com.squareup.checkout.v2.data.pages.model.FavoritesPageMember
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab
import com.squareup.checkout.v2.data.pages.model.TileGridPosition
import com.squareup.common.toolbar.dialog.model.PopoverAnchor
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money

sealed class OrderEntryPagesOutput {
    /**
     * Emitted whenever the current page changes.
     */
    data class PageSelectionChanged(
        val oldTabSelection: OrderEntryTab?,
        val newTabSelection: OrderEntryTab,
        val newPageIndex: Int
    ) : OrderEntryPagesOutput()

    /**
     * Emitted whenever the current tab changes.
     */
    data class TabSelectionChanged(
        val oldTabSelection: OrderEntryTab?,
        val newTabSelection: OrderEntryTab,
        val newTabIndex: Int
    ) : OrderEntryPagesOutput()

    /**
     * Carries the whole updated tab value rather than a diff, and FavoriteTabUpdated does the same
     * for the favorites tab.
     */
    data class LibraryUpdated(val library: OrderEntryTab.Library) : OrderEntryPagesOutput()
    data class FavoriteTabUpdated(val favoriteTab: OrderEntryTab.Favorite) : OrderEntryPagesOutput()

    /**
     * Both fields have defaults, so LaunchCreateNewDialogFlow() means no anchor and customizing
     * favorites turned off.
     */
    data class LaunchCreateNewDialogFlow(
        val popoverAnchor: PopoverAnchor? = null,
        val isCustomizeFavoritesEnabled: Boolean = false
    ) : OrderEntryPagesOutput()

    /**
     * With the default null, the create-item flow is requested without a library item to prefill
     * from.
     */
    data class LaunchCreateNewItemFlow(val prepopulateWith: LibraryItem? = null) :
        OrderEntryPagesOutput()

    object LaunchCreateNewDiscountFlow : OrderEntryPagesOutput()
    object LaunchCreateNewServiceFlow : OrderEntryPagesOutput()

    /**
     * Built with only itemId, this carries BackingId.UnknownId as the variation and a null scanned
     * price.
     */
    data class LaunchAddItemToCart(
        val itemId: BackingId,
        val variationId: BackingId = BackingId.UnknownId,
        val scannedPrice: Money? = null
    ) : OrderEntryPagesOutput()

    data class LaunchAddCustomerToCart(val customerContact: Contact) : OrderEntryPagesOutput()
    data class LaunchApplyDiscountToCart(val discountId: BackingId) : OrderEntryPagesOutput()
    data class LaunchApplyServiceChargeToCart(val serviceChargeId: BackingId) :
        OrderEntryPagesOutput()
    data class LaunchAddItemToCartForLongTap(val libraryItem: LibraryItem) : OrderEntryPagesOutput()

    object LaunchGiftCardsFlow : OrderEntryPagesOutput()
    data class LaunchRewardsFlow(val customerData: CustomerData) : OrderEntryPagesOutput()

    data class LaunchNoSkuResults(val barcode: Barcode) : OrderEntryPagesOutput()

    /**
     * The type itself does not require the list to be non-empty or to hold more than one result.
     */
    data class LaunchDuplicateSkuResults(
        val duplicateSkuResults: List<LibrarySkuLookupResult>
    ) : OrderEntryPagesOutput()

    data class LaunchViewItemsInCategory(
        val categoryId: BackingId,
        val categoryName: String
    ) : OrderEntryPagesOutput()

    object LaunchViewAllItems : OrderEntryPagesOutput()

    object LaunchViewAllServices : OrderEntryPagesOutput()
    object LaunchViewAllDiscounts : OrderEntryPagesOutput()
    object LaunchViewAllServiceCharges : OrderEntryPagesOutput()

    object FavoritesEditModeEnabled : OrderEntryPagesOutput()

    /**
     * The page id and grid position together name the empty slot that the picked item is meant
     * for.
     */
    data class LaunchItemPickerForFavoriteTile(
        val pageId: BackingId,
        val gridPosition: TileGridPosition
    ) : OrderEntryPagesOutput()

    object AddEmptyFavoritesPage : OrderEntryPagesOutput()
    data class AddTileToFavoritesPage(
        val pageId: BackingId,
        val selectedItem: LibraryItem,
        val gridPosition: TileGridPosition
    ) : OrderEntryPagesOutput()

    /**
     * The source tile is named only by its compound id, while the destination is given as a page
     * id and a grid position.
     */
    data class MoveFavoritesPageTile(
        val tileId: CompoundTileId,
        val toPageId: BackingId,
        val toPosition: TileGridPosition
    ) : OrderEntryPagesOutput()

    data class RemoveFavoritesTileFromPage(
        val pageId: BackingId,
        val tileMember: FavoritesPageMember
    ) : OrderEntryPagesOutput()

    data class LaunchEditPageName(
        val pageId: BackingId,
        val currentName: String
    ) : OrderEntryPagesOutput()

    data class FavoritesTileGrabbedForDrag(val tileId: CompoundTileId) : OrderEntryPagesOutput()

    /**
     * As an object it carries no tile id, unlike FavoritesTileGrabbedForDrag, so it does not say
     * which drag was cancelled.
     */
    object FavoritesDragAndDropCancelled : OrderEntryPagesOutput()
}
