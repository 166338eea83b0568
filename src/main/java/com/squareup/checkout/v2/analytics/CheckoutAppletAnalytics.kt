package com.squareup.checkout.v2.analytics

/**
 * Events reported from the checkout applet. Each method records one user action or one change in
 * the sale's state. transactionBecameChargeable and transactionBecameUnchargeable describe the
 * transitions into and out of a chargeable state. The search, tab and page methods take the
 * current term, tab or element type as it is when the event happens.
 */
interface CheckoutAppletAnalytics {
  /**
   * A customer is added to the sale.
   * @param contactToken the token of the added contact.
   */
  fun addCustomerToSale(contactToken: String)

  /**
   * User taps the Add button in the Item Configuration Editor.
   */
  fun addItemFromConfigurationEditor()

  /**
   * User chooses Add Item from the favorites grid
   */
  fun addItemToFavoritesGrid()

  /**
   * User taps the Charge button in the Quick Amount Entry Screen, or the Charge button on the Sale
   * Screen.
   */
  fun chargeTapped()

  /**
   * The customer row in the cart is tapped.
   */
  fun customerRowInCartTapped()

  /**
   * Called when the library UI transitions to a new view.
   * @param currentView the new current view being viewed by the user.
   */
  fun libraryViewUpdated(currentView: LibraryListElementType)

  /**
   * Long Press to start the edit mode in the favorites grid.
   */
  fun longPressToEditFavorites()

  /**
   * User moves item in the favorites grid.
   */
  fun moveItemInFavoritesGrid()

  /**
   * Called when Quick Add Discount is tapped.
   */
  fun quickAddCreateDiscount()

  /**
   * Called when Quick Add Item is tapped.
   */
  fun quickAddCreateItem()

  /**
   * Called when Quick Add Service is tapped.
   */
  fun quickAddCreateService()

  /**
   * Called when Quick Add is tapped and the Customize Favorites button is tapped.
   */
  fun quickAddCustomizeFavorites()

  /**
   * User removes item from the favorites grid.
   */
  fun removeItemFromFavoritesGrid()

  /**
   * The Review Sale button is tapped.
   */
  fun reviewSaleTapped()

  /**
   * Search can be accessed from the TYPE_All tab under the Items category.
   */
  fun searchTapped()

  /**
   * Called when the search term is updated while searching for items
   * as a part of this flow.
   *
   * @param searchTerm the current value of the search term.
   */
  fun searchTermChanged(searchTerm: String)

  /**
   * Called when the user taps an item while in a page inside the res.
   * Then they're taken to a configuration editor for that item and can complete
   * the flow to add that item to the current transaction.
   * @param elementType item's element type.
   * @param sourcePageIdentifier the origin source page.
   */
  fun tapItemInPage(
    elementType: LibraryListElementType,
    sourcePageIdentifier: SourcePageIdentifier
  )

  /**
   * Called when a tab is tapped.
   * @param tabType the type of library list this tab represents.
   */
  fun tapTab(tabType: TabType)

  /**
   * An empty, unpaid transaction becomes chargeable, generally by adding an item to an empty cart.
   */
  fun transactionBecameChargeable()

  /**
   * A transaction that was chargeable becomes unchargeable,
   * generally by removing all the items from a cart.
   */
  fun transactionBecameUnchargeable()
}
