package com.squareup.librarylist;

import com.squareup.util.Device;

/**
 * What the checkout library list shows: a filter and, for a single category, which one. It is
 * stored as JSON so that the list opens again where it was left.
 */
public class CheckoutLibraryListState {
  public final LibraryListState.Filter filter;
  public final String currentCategoryId;
  public final String currentCategoryName;
  public final String currentCategoryAbbreviation;
  public final String currentCategoryColor;

  public CheckoutLibraryListState(LibraryListState.Filter filter) {
    this(filter, null, null, null, null);
  }

  public CheckoutLibraryListState(LibraryListState.Filter filter, String currentCategoryId,
      String currentCategoryName, String currentCategoryAbbreviation, String currentCategoryColor) {
    this.filter = filter;
    this.currentCategoryId = currentCategoryId;
    this.currentCategoryName = currentCategoryName;
    this.currentCategoryAbbreviation = currentCategoryAbbreviation;
    this.currentCategoryColor = currentCategoryColor;
  }

  /** Tablets start on the category list, phones on all items. */
  public static CheckoutLibraryListState getDefaultHolder(Device device) {
    return new CheckoutLibraryListState(device.isTablet()
        ? LibraryListState.Filter.ALL_CATEGORIES
        : LibraryListState.Filter.ALL_ITEMS);
  }
}
