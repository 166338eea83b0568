/*
 * Collects tutorial event names as const strings, so code that posts an event and code that waits
 * for it compare against one shared value; matching is by exact string, including case and
 * spacing.
 */
package com.squareup.orderentry

/**
 * A const val is inlined into callers at compile time, so changing a value needs every user
 * rebuilt; each value here is distinct, so no two events can be mistaken for each other.
 */
object OrderEntryTutorialEvents {
  const val ADJUST_INVENTORY_SCREEN_DISMISSED = "Adjust Inventory Screen Dismissed"
  const val ADJUST_INVENTORY_SCREEN_SHOWN = "Adjust Inventory Screen Shown"
  const val ALL_ITEMS_SCREEN_SHOWN = "All Items Screen Shown"
  const val APPLETS_DRAWER_CLOSED = "Applets Drawer Closed"
  const val APPLETS_DRAWER_OPENED = "Applets Drawer Opened"
  const val CART_DISCOUNTS_SCREEN_DISMISSED = "Cart Discounts Screen Dismissed"
  const val CART_DISCOUNTS_SCREEN_SHOWN = "Cart Discounts Screen Shown"
  const val CART_TAXES_SCREEN_DISMISSED = "Cart Taxes Screen Dismissed"
  const val CART_TAXES_SCREEN_SHOWN = "Cart Taxes Screen Shown"
  const val CHOOSE_CUSTOMER_DISMISSED = "Choose Customer Dismissed"
  const val CHOOSE_CUSTOMER_SHOWN = "Choose Customer Shown"
  const val CONFIGURE_ITEM_IN_CART_DISMISSED = "Configure Item In Cart Dismissed"
  const val CONFIGURE_ITEM_IN_CART_SHOWN = "Configure Item In Cart Shown"
  const val CUSTOM_TAB_DISPLAYED = "Custom Tab Displayed"
  const val EDIT_CATEGORY_SCREEN_DISMISSED = "Edit Category Screen Dismissed"
  /**
   * The constant name mentions the new category button but its value does not, so listeners must
   * compare against this value, not a string built from the name.
   */
  const val EDIT_CATEGORY_SCREEN_NEW_CATEGORY_BUTTON_SHOWN = "Edit Category Screen Shown"
  /**
   * These two values drop the word Screen that the constant names carry.
   */
  const val EDIT_DISCOUNT_SCREEN_DISMISSED = "Edit Discount Dismissed"
  const val EDIT_DISCOUNT_SCREEN_SHOWN = "Edit Discount Shown"
  const val EDIT_FULFILLMENT_DISMISSED = "Edit Fulfillment Dismissed"
  const val EDIT_FULFILLMENT_SHOWN = "Edit Fulfillment Shown"
  const val EDIT_ITEM_LABEL_SCREEN_DISMISSED = "Edit Item Label Screen Dismissed"
  const val EDIT_ITEM_LABEL_SCREEN_SHOWN = "Edit Item Label Screen Shown"
  const val EDIT_SERVICE_CHARGE_DISMISSED = "Edit Service Charge Dismissed"
  const val EDIT_SERVICE_CHARGE_SHOWN = "Edit Service Charge Shown"
  /**
   * The value adds Tab, which the name leaves out.
   */
  const val FAVORITES_DISPLAYED = "Favorites Tab Displayed"
  const val FAVORITES_GRID_DONE_EDITING_TAPPED = "Favorites Grid Done Editing Tapped"
  const val FAVORITES_GRID_DRAG_AND_DROP_ITEM = "Favorites Grid Drag and Drop Item"
  const val FAVORITES_GRID_EMPTY_TILE_SELECTED = "Favorites Grid Empty Tile Selected"
  const val FAVORITES_GRID_TILES_LOADED = "Favorites Grid Tiles Loaded"
  const val ITEMS_APPLET_LOADED = "Items Applet Loaded"
  const val ITEM_CHANGES_DISCARDED = "Item Changes Discarded"
  const val ITEM_CREATE_CLICKED = "Item Create Clicked"
  const val ITEM_LIST_SCREEN_DISMISSED = "Item List Screen Dismissed"
  const val ITEM_LIST_SCREEN_SHOWN = "Item List Screen Shown"
  const val ITEM_VARIATION_SCREEN_DISMISSED = "Item Variation Screen Dismissed"
  const val ITEM_VARIATION_SCREEN_SHOWN = "Item Variation Screen Shown"
  /**
   * The value spells KeyPad with a capital P, unlike the constant name.
   */
  const val KEYPAD_DISPLAYED = "KeyPad Displayed"
  const val LIBRARY_DISPLAYED = "Library Displayed"
  const val LIBRARY_ITEM_PICKER_DISMISSED = "Library Item Picker Dismissed"
  const val LIBRARY_ITEM_PICKER_SHOWN = "Library Item Picker Shown"
  /**
   * This value is lower case after the first word, unlike the other entries.
   */
  const val ON_EDIT_MODE = "On home edit mode"
  const val ON_HOME_READY_TO_ACCEPT_CARD = "On OrderEntryScreen and ready for card"
  /**
   * The value refers to MasterDetailTicketScreen rather than to open tickets home.
   */
  const val OPEN_TICKETS_HOME_SHOWN = "Shown MasterDetailTicketScreen"
  const val PRICE_ENTRY_SCREEN_DISMISSED = "Price Entry Screen Dismissed"
  const val PRICE_ENTRY_SCREEN_SHOWN = "Price Entry Screen Shown"
  const val REDEEM_REWARDS_DISMISSED = "Redeem Rewards Dismissed"
  const val REDEEM_REWARDS_SHOWN = "Redeem Rewards Shown"
  const val REVIEW_SALE_DISMISSED = "Review Sale Dismissed"
  const val REVIEW_SALE_TAPPED = "Review Sale Tapped"
  /**
   * The values for the section list events carry an Items prefix that the names lack.
   */
  const val SECTION_LIST_ADD_BUTTON_TAPPED = "Items Section List Add Button Tapped"
  const val SECTION_LIST_ADD_BUTTON_SHOWN = "Items Section List Add Button Shown"
  const val SECTION_LIST_SEARCH_ENDED = "Items Section List Search Ended"
  const val SECTION_LIST_SEARCH_STARTED = "Items Section List Search Started"
  /**
   * Bare SHOWN is the event for OrderEntryScreen itself.
   */
  const val SHOWN = "Shown OrderEntryScreen"
  const val SHOW_CUSTOMER_DISMISSED = "Show Customer Dismissed"
  const val SHOW_CUSTOMER_SHOWN = "Show Customer Shown"
  const val ITEMS_APPLET_SECTION_TAPPED = "Items Applet Section Tapped"
}
