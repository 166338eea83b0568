package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;

import java.util.List;

/** A menu category, from COGS or from Connect V2. */
public interface CatalogModelCategory<T> extends CatalogModelObject<T> {
  String getName();

  int getOrdinal();

  String getAbbreviation();

  /** The abbreviation, or an abbreviation of the name when none is set. */
  String getAbbreviationOrAbbreviatedName();

  String getColor();

  /** The category as a COGS MenuCategory message. */
  MenuCategory getMenuCategory();

  List<String> searchKeywords();

  interface Builder<T> extends CatalogModelObject.Builder<T> {
    Builder<T> setName(String name);

    Builder<T> setOrdinal(int ordinal);

    Builder<T> setColor(String color);

    Builder<T> setAbbreviation(String abbreviation);

    String getName();

    int getOrdinal();

    String getAbbreviation();

    String getColor();
  }
}
