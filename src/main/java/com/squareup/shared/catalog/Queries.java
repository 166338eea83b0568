package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.Surcharge;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.wire.WireEnum;

import java.util.Arrays;
import java.util.List;

/** A collection of some commonly used methods for queries. */
public class Queries {
  private static final String ITEM_TYPES = "%item_types%";
  private static final String SURCHARGE_TYPES = "%surcharge_types%";

  /**
   * Converts a cursor containing the result of a count(*) statement into a integer. Automatically
   * closes the cursor once the value has been read.
   */
  public static int intFromCountCursor(SQLCursor cursor) {
    try {
      // An empty cursor counts as 0. The cursor is closed on every path.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
    }
  }

  /**
   * Zero-pads the ordinal to eight digits, so that ordering by the string value matches ordering
   * by the number.
   */
  public static String fixedLengthOrdinal(int ordinal) {
    // For example, 42 becomes "00000042". Values wider than eight digits are printed in full, so
    // string order matches numeric order only for 0 to 99999999.
    return String.format("%08d", ordinal);
  }

  /** Returns {@code count} "?" placeholders separated by commas. */
  public static String groupPlaceholder(int count) {
    // For example, 3 gives "?,?,?" and 0 gives an empty string. A negative count throws when the
    // array is created.
    String[] placeholders = new String[count];
    Arrays.fill(placeholders, "?");
    return StringUtils.join(placeholders, ",", 0, placeholders.length);
  }

  /** A query helper that transforms a raw query of ItemTypes to the required values. */
  public static SQLCursor rawQueryWithItemTypes(
      SQLDatabase database, String query, List<Item.Type> types, String... args) {
    String[] params = buildParamsWithTypes(types, args);

    // The type values are bound after all args, so the %item_types% marker must follow every other
    // "?" in the query text.
    return database.rawQuery(query.replace(ITEM_TYPES, Queries.groupPlaceholder(types.size())), params);
  }

  /** A query helper that transforms a raw query of SurchargeTypes to the required values. */
  public static SQLCursor rawQueryWithSurchargeTypes(
      SQLDatabase database, String query, List<Surcharge.Type> types, String... args) {
    String[] params = buildParamsWithTypes(types, args);

    // Same ordering rule as above, with the %surcharge_types% marker.
    return database.rawQuery(query.replace(SURCHARGE_TYPES, Queries.groupPlaceholder(types.size())), params);
  }

  /**
   * Given a list of WireEnum, map those values to integers and add to an array after the preceding
   * string args.
   */
  public static String[] buildParamsWithTypes(List<? extends WireEnum> types, String... args) {
    // A null args array counts as empty. For example, args ["a"] with types of value 2 and 5 gives
    // ["a", "2", "5"].
    String[] params = new String[types.size() + (args == null ? 0 : args.length)];
    int index = 0;
    if (args != null) {
      for (String arg : args) {
        params[index++] = arg;
      }
    }

    for (WireEnum type : types) {
      params[index++] = Integer.toString(type.getValue());
    }

    return params;
  }
}
