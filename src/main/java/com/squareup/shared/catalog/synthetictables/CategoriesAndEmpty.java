package com.squareup.shared.catalog.synthetictables;

/**
 * The categories of the library that hold items, and whether the library lists nothing at all.
 * The caller owns the cursor and closes it.
 */
public final class CategoriesAndEmpty {
  public final LibraryCursor categoryCursor;
  public final boolean isLibraryEmpty;

  public CategoriesAndEmpty(LibraryCursor categoryCursor, boolean isLibraryEmpty) {
    this.categoryCursor = categoryCursor;
    this.isLibraryEmpty = isLibraryEmpty;
  }
}
